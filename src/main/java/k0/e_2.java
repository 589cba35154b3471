package k0;

import V.h_2;

import Y.v_2;

public interface e_2
{
    public v_2 a( final v_2 resource, final h_2 options );
}
