/*
 * No-argument function-reference wrapper passed to fetchCode as its fail callback; invoking it
 * runs BillingActivity.onBillingError, hiding progress and showing the purchase-error toast, then
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class RedeemFailCallback extends FunctionReferenceImpl implements Function0
{
    RedeemFailCallback( final Object receiver )
    {
        super( 0, receiver, BillingActivity.class, "onCodeFail", "onCodeFail()V", 0 );
    }

    public final void invoke2()
    {
        BillingActivity.onBillingError( ( BillingActivity )receiver );
    }

    @Override
    public Object invoke(){
        invoke2();
        return Unit.INSTANCE;
    }

}
