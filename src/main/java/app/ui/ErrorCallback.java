/*
 * No-argument function-reference wrapper passed to fetchCode as the error callback; invoking it
 * runs BillingActivity.onError, which hides progress and shows the redeem-error toast, then
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class ErrorCallback extends FunctionReferenceImpl implements Function0
{
    ErrorCallback( final Object receiver )
    {
        super( 0, receiver, BillingActivity.class, "onError", "onError()V", 0 );
    }

    public final void invoke2()
    {
        BillingActivity.onError( ( BillingActivity )receiver );
    }

    @Override
    public Object invoke(){
        invoke2();
        return Unit.INSTANCE;
    }

}
