/*
 * Turns a Glide bitmap resource into a byte resource by compressing the bitmap with a chosen
 * format and quality.
 */
package k0;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceTranscoder
{
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;

    public BitmapBytesTranscoder()
    {
        // The no-argument form encodes as JPEG at quality 100, the top of the 0 to 100 scale.
        this( Bitmap.CompressFormat.JPEG, 100 );
    }

    public BitmapBytesTranscoder( final Bitmap.CompressFormat format, final int quality )
    {
        super();
        this.compressFormat = format;
        this.quality = quality;
    }

    @Override
    public Resource transcode( final Resource resource, final Options options )
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final Bitmap bitmap = ( Bitmap )resource.get();
        bitmap.compress( compressFormat, quality, baos );
        // The compressed bytes are already in the stream, so the input resource is recycled before
        // the result is built, and callers must not use it afterwards.
        resource.recycle();
        return new com.bumptech.glide.load.resource.bytes.BytesResource( baos.toByteArray() );
    }

}
