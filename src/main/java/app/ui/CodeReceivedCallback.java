/*
 * One-argument function-reference wrapper around a BillingActivity, handed to
 * SerialCodeRepository.fetchCode as the received-code callback; it forwards the code to
 * onCodeReceived, which runs redeemSerialCode.
 */
package app.ui;

import kotlin.Unit;

import com.aldano.model.SerialCode;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class CodeReceivedCallback extends FunctionReferenceImpl implements Function1
{
    CodeReceivedCallback( final Object receiver )
    {
        super( 1, receiver, BillingActivity.class, "onCodeReceived", "onCodeReceived(Lcom/aldano/model/SerialCode;)V", 0 );
    }

    public final void invoke( final SerialCode serialCode )
    {
        Intrinsics.checkNotNullParameter( serialCode, "p0" );
        BillingActivity.onCodeReceived( ( BillingActivity )receiver, serialCode );
    }

    /**
     * Generic entry point: casts the argument to SerialCode, then the typed overload rejects null
     * before forwarding; returns Unit.
     */
    @Override
    public Object invoke( final Object p0 ){
        invoke( ( SerialCode )p0 );
        return Unit.INSTANCE;
    }

}
