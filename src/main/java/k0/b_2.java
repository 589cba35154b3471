package k0;

import V.h_2;

import Y.v_2;

import android.content.res.Resources;

import f0.B_2;

import s0.j_2;

public class b_2 implements e_2
{
    private final Resources a;

    public b_2( final Resources resources )
    {
        this.a = ( Resources )j_2.d( ( Object )resources );
    }

    @Override
    public v_2 a( final v_2 resource, final h_2 options )
    {
        return B_2.f( a, resource );
    }

}
