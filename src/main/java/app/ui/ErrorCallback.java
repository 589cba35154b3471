package app.ui;

import c4.q_2;

import net.util.function.a_2;

import k4.j_2;

final class ErrorCallback extends j_2 implements a_2
{
    ErrorCallback( final Object receiver )
    {
        super( 0, receiver, BillingActivity.class, "onError", "onError()V", 0 );
    }

    public final void invoke2()
    {
        BillingActivity.onError( ( BillingActivity )m );
    }

    @Override
    public Object a(){
        invoke2();
        return q_2.a;
    }

}
