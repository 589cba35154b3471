/*
 * No-argument function-reference wrapper around a BillingActivity, passed to updateCode as its
 * success callback; invoking it runs onCodeUpdated, which hides progress and shows a toast, then
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class CodeUpdatedCallback extends FunctionReferenceImpl implements Function0
{
    CodeUpdatedCallback( final Object receiver )
    {
        super( 0, receiver, BillingActivity.class, "onCodeUpdated", "onCodeUpdated()V", 0 );
    }

    public final void invoke2()
    {
        BillingActivity.onCodeUpdated( ( BillingActivity )receiver );
    }

    @Override
    public Object invoke(){
        invoke2();
        return Unit.INSTANCE;
    }

}
