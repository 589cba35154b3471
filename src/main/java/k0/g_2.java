package k0;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class g_2 implements e_2
{
    private static final g_2 a = new g_2();

    public g_2()
    {
        super();
    }

    public static e_2 b()
    {
        return a;
    }

    @Override
    public Resource a( final Resource resource, final Options options )
    {
        return resource;
    }

}
