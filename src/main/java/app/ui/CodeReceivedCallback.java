package app.ui;

import c4.q_2;

import com.aldano.model.SerialCode;

import net.util.function.l_2;

import k4.j_2;
import k4.k_2;

final class CodeReceivedCallback extends j_2 implements l_2
{
    CodeReceivedCallback( final Object receiver )
    {
        super( 1, receiver, BillingActivity.class, "onCodeReceived", "onCodeReceived(Lcom/aldano/model/SerialCode;)V", 0 );
    }

    public final void invoke( final SerialCode serialCode )
    {
        k_2.e( serialCode, "p0" );
        BillingActivity.onCodeReceived( ( BillingActivity )m, serialCode );
    }

    @Override
    public Object c( final Object p0 ){
        invoke( ( SerialCode )p0 );
        return q_2.a;
    }

}
