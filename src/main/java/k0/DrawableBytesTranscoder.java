/*
 * Encodes a drawable resource to bytes by handing it to one of two delegate transcoders chosen by
 * the drawable's runtime class. Bitmap drawables go to the bitmap encoder and GIF drawables to the
 * GIF one. The bitmap pool is used only to wrap a BitmapDrawable's bitmap as a bitmap resource for
 * the first delegate.
 */
package k0;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder
{
    private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;
    private final ResourceTranscoder bitmapBytesTranscoder;
    private final ResourceTranscoder gifDrawableBytesTranscoder;

    public DrawableBytesTranscoder( final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, final ResourceTranscoder bitmapBytesTranscoder, final ResourceTranscoder gifDrawableBytesTranscoder )
    {
        super();
        this.bitmapPool = bitmapPool;
        this.bitmapBytesTranscoder = bitmapBytesTranscoder;
        this.gifDrawableBytesTranscoder = gifDrawableBytesTranscoder;
    }

    @Override
    public Resource transcode( final Resource resource, final Options options )
    {
        final Drawable drawable = ( Drawable )resource.get();
        if( drawable instanceof BitmapDrawable )
        {
            // The drawable's bitmap is wrapped in a pool-backed BitmapResource because the bitmap
            // delegate takes a bitmap resource, not a drawable one.
            return bitmapBytesTranscoder.transcode( com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain( ( ( BitmapDrawable )drawable ).getBitmap(), bitmapPool ), options );
        }
        if( drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable )
        {
            return gifDrawableBytesTranscoder.transcode( resource, options );
        }
        // Any other drawable type yields null, which callers must be ready to receive.
        return null;
    }

}
