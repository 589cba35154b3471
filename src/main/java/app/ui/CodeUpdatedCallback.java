package app.ui;

import c4.q_2;

import net.util.function.a_2;

import k4.j_2;

final class CodeUpdatedCallback extends j_2 implements a_2
{
    CodeUpdatedCallback( final Object receiver )
    {
        super( 0, receiver, BillingActivity.class, "onCodeUpdated", "onCodeUpdated()V", 0 );
    }

    public final void invoke2()
    {
        BillingActivity.onCodeUpdated( ( BillingActivity )m );
    }

    @Override
    public Object a(){
        invoke2();
        return q_2.a;
    }

}
