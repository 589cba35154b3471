package k0;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class g_2 implements ResourceTranscoder
{
    private static final g_2 INSTANCE = new g_2();

    public g_2()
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
