/*
 * Wraps a Glide bitmap resource as a BitmapDrawable resource tied to the given Resources.
 */
package k0;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import android.content.res.Resources;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.util.Preconditions;

public class BitmapDrawableTranscoder implements ResourceTranscoder
{
    private final Resources resources;

    public BitmapDrawableTranscoder( final Resources resources )
    {
        // Preconditions.checkNotNull throws at construction when resources is null, not at the
        // first transcode.
        this.resources = Preconditions.checkNotNull( resources );
    }

    @Override
    public Resource transcode( final Resource resource, final Options options )
    {
        // The drawable is created lazily from the wrapped bitmap resource when it is first
        // requested.
        return LazyBitmapDrawableResource.obtain( resources, resource );
    }

}
