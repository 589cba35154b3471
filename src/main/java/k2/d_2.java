package k2;

import g1.l_2;

import t2.r_2;

public final class d_2 extends a_2
{
    private r_2 a;
    private boolean b;
    private final M1.a_2 c = new b_2( this );

    public d_2( final J2.a_2 deferredProvider )
    {
        super();
        deferredProvider.a( provider ->
        {
            e( provider );
        });
    }

    private void e( final J2.b_2 provider )
    {
        synchronized( this )
        {
            android.support.v4.media.session.b_2.a( provider.get() );
        }
    }

    @Override
    public synchronized g1.i_2 a()
    {
        return l_2.d( new I1.b_2( "AppCheck is not available" ) );
    }

    @Override
    public synchronized void b()
    {
        b = true;
    }

    @Override
    public synchronized void c( final r_2 listener )
    {
        a = listener;
    }

}
