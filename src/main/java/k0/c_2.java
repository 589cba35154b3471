package k0;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class c_2 implements ResourceTranscoder
{
    private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool a;
    private final ResourceTranscoder b;
    private final ResourceTranscoder c;

    public c_2( final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, final ResourceTranscoder bitmapTranscoder, final ResourceTranscoder drawableTranscoder )
    {
        super();
        this.a = bitmapPool;
        this.b = bitmapTranscoder;
        this.c = drawableTranscoder;
    }

    @Override
    public Resource transcode( final Resource resource, final Options options )
    {
        final Drawable drawable = ( Drawable )resource.get();
        if( drawable instanceof BitmapDrawable )
        {
            return b.transcode( com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain( ( ( BitmapDrawable )drawable ).getBitmap(), a ), options );
        }
        if( drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable )
        {
            return c.transcode( b( resource ), options );
        }
        return null;
    }

    // Returns the resource unchanged under a narrower type.
    private static Resource b( final Resource value )
    {
        return value;
    }
}
