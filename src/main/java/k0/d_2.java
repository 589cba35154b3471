package k0;

import V.h_2;

import Y.v_2;

import java.nio.ByteBuffer;

public class d_2 implements e_2
{
    @Override
    public v_2 a( final v_2 resource, final h_2 options )
    {
        final ByteBuffer buffer = ( ( j0.c_2 )resource.get() ).c();
        return new g0.b_2( s0.a_2.d( buffer ) );
    }

}
