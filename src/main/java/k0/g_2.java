package k0;

import V.h_2;

import Y.v_2;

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
    public v_2 a( final v_2 resource, final h_2 options )
    {
        return resource;
    }

}
