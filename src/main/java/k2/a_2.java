package k2;

import t2.r_2;

public abstract class a_2
{
    public
    a_2()
    {
    }

    public abstract g1.i_2 a();

    public abstract void b();

    public abstract void c( final r_2 listener );
}
