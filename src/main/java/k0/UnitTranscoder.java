/*
 * A transcoder that returns its input resource unchanged, for when the source and target types are
 * the same.
 */
package k0;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class UnitTranscoder implements ResourceTranscoder
{
    /**
     * One shared instance serves every get() call, since the transcoder holds no state.
     */
    private static final UnitTranscoder INSTANCE = new UnitTranscoder();

    public UnitTranscoder()
    {
        super();
    }

    public static ResourceTranscoder get()
    {
        return INSTANCE;
    }

    @Override
    public Resource transcode( final Resource resource, final Options options )
    {
        return resource;
    }

}
