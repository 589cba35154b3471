/*
 * Turns a GIF drawable resource into a byte resource holding the GIF's data.
 */
package k0;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.nio.ByteBuffer;

public class GifDrawableBytesTranscoder implements ResourceTranscoder
{
    @Override
    public Resource transcode( final Resource resource, final Options options )
    {
        // The drawable's buffer holds its source bytes, and ByteBufferUtil.toBytes turns them into
        // an array, so the frames are not re-encoded.
        final ByteBuffer buffer = ( ( com.bumptech.glide.load.resource.gif.GifDrawable )resource.get() ).getBuffer();
        return new com.bumptech.glide.load.resource.bytes.BytesResource( com.bumptech.glide.util.ByteBufferUtil.toBytes( buffer ) );
    }

}
