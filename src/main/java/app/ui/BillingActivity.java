package app.ui;

import S.a_2;
import S.b_2;
import S.e_2;
import S.f_2;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.data.SerialCodeRepository;
import app.screens.OptionsDialogFragment;
import app.setup.PreferencesManager;
import app.setup.RemoteConfigManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.aldano.AldanoApplication;
import com.aldano.model.SerialCode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k4.k_2;

public abstract class BillingActivity extends AppCompatActivity implements f_2, OptionsDialogFragment.Listener, a_2, e_2
{
    private BillingClient billingClient;
    private List skuDetails;

    private final void showErrorMessage()
    {
        Toast.makeText( this, this.getString( 2131820628 ), 0 ).show();
    }

    private static final void onPurchaseQueryResult( final BillingActivity billingActivity, final BillingResult p0, final List list )
    {
        k_2.e( billingActivity, "this$0" );
        k_2.e( p0, "p" );
        if( list != null && ! list.isEmpty() )
        {
            billingActivity.showRedeemSuccess( false );
        }
    }

    @Override
    public void z()
    {
        startBillingConnection();
    }

    private final void queryPurchasesAsync()
    {
        BillingClient client = this.billingClient;
        if( client == null )
        {
            k_2.o( "billingClient" );
            client = null;
        }
        client.f( "inapp", this );
    }

    private final void showPurchaseError()
    {
        this.hideProgress();
        Toast.makeText( this, this.getString( 2131820636 ), 0 ).show();
    }

    private final void redeemSerialCode( final SerialCode serialCode )
    {
        if( serialCode.getUsages() < 1 )
        {
            this.hideProgress();
            Toast.makeText( this, this.getString( 2131820590 ), 0 ).show();
        }
        else
        {
            serialCode.setUsages( serialCode.getUsages() - 1 );
            SerialCodeRepository.COMPANION.updateCode( serialCode, new CodeUpdatedCallback( this ), new CodeFailCallback( this ) );
            PreferencesManager.INSTANCE.unlockUser( this );
        }
    }

    private final void showCodeInvalid()
    {
        this.hideProgress();
        Toast.makeText( this, this.getString( 2131820758 ), 0 ).show();
    }

    private final void showRedeemError()
    {
        this.hideProgress();
        Toast.makeText( this, this.getString( 2131820628 ), 0 ).show();
    }

    private final void showRedeemSuccess( final boolean b )
    {
        PreferencesManager.INSTANCE.unlockUser( this );
        if( b )
        {
            Toast.makeText( this, this.getString( 2131820758 ), 0 ).show();
        }
    }

    public static final void onBillingError( final BillingActivity billingActivity )
    {
        billingActivity.showPurchaseError();
    }

    public static final void onCodeReceived( final BillingActivity billingActivity, final SerialCode serialCode )
    {
        billingActivity.redeemSerialCode( serialCode );
    }

    public static final void onCodeUpdated( final BillingActivity billingActivity )
    {
        billingActivity.showCodeInvalid();
    }

    public static final void onError( final BillingActivity billingActivity )
    {
        billingActivity.showRedeemError();
    }

    private final void startBillingConnection()
    {
        BillingClient client = BillingClient.newBuilder( this ).setListener( this ).enablePendingPurchases().build();
        k_2.d( client, "newBuilder(this).setList\u2026endingPurchases().build()" );
        billingClient = client;
        if( client == null )
        {
            k_2.o( "billingClient" );
            client = null;
        }
        client.h( this );
    }

    private final void handlePurchase( final Purchase purchase )
    {
        final b_2 params = b_2.b().b( purchase.b() ).a();
        k_2.d( params, "newBuilder()\n           \u2026\n                .build()" );
        BillingClient client = this.billingClient;
        if( client == null )
        {
            k_2.o( "billingClient" );
            client = null;
        }
        client.a( params, ( p0, p1 ) ->
        {
            BillingActivity.onAcknowledged( p0, p1 );
        } );
    }

    private static final void onAcknowledged( final BillingResult p0, final String p1 )
    {
        k_2.e( p0, "<anonymous parameter 0>" );
        k_2.e( p1, "<anonymous parameter 1>" );
    }

    private final void querySkuDetails()
    {
        final ArrayList list = new ArrayList();
        list.add( RemoteConfigManager.INSTANCE.getProductCode() );
        final SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        k_2.d( builder, "newBuilder()" );
        builder.b( list ).c( "inapp" );
        BillingClient client = this.billingClient;
        if( client == null )
        {
            k_2.o( "billingClient" );
            client = null;
        }
        client.g( builder.a(), ( p0, details ) ->
        {
            BillingActivity.onSkuDetailsResponse( this, p0, details );
        } );
    }

    private static final void onSkuDetailsResponse( final BillingActivity billingActivity, final BillingResult p0, final List list )
    {
        k_2.e( billingActivity, "this$0" );
        k_2.e( p0, "<anonymous parameter 0>" );
        if( list != null && ! list.isEmpty() )
        {
            billingActivity.skuDetails = list;
            AldanoApplication.getInstance().markInitialized();
        }
    }

    private final void launchBillingFlow()
    {
        final List skuDetails = this.skuDetails;
        if( skuDetails != null )
        {
            final BillingFlowParams params = BillingFlowParams.newBuilder().b( ( SkuDetails )skuDetails.get( 0 ) ).build();
            k_2.d( params, "newBuilder()\n           \u2026                 .build()" );
            BillingClient client = this.billingClient;
            if( client == null )
            {
                k_2.o( "billingClient" );
                client = null;
            }
            client.c( this, params );
        }
    }

    public abstract void hideProgress();

    @Override
    public void s( final BillingResult billingResult )
    {
        k_2.e( billingResult, "billingResult" );
        if( billingResult.b() == 0 )
        {
            querySkuDetails();
            queryPurchasesAsync();
            BillingClient client = this.billingClient;
            if( client == null )
            {
                k_2.o( "billingClient" );
                client = null;
            }
            client.e( "inapp", ( p2, p3 ) ->
            {
                BillingActivity.onPurchaseQueryResult( this, p2, p3 );
            } );
        }
    }

    @Override
    public void onCancel()
    {
        BillingClient client = this.billingClient;
        if( client == null )
        {
            k_2.o( "billingClient" );
            client = null;
        }
        if( !client.b() )
        {
            startBillingConnection();
        }
        else if( !AldanoApplication.getInstance().initialized )
        {
            querySkuDetails();
        }
        else
        {
            launchBillingFlow();
        }
    }

    @Override
    public void onCodeEntered( final String code )
    {
        k_2.e( code, "code" );
        showRedeemProgress();
        SerialCodeRepository.COMPANION.fetchCode( code, new CodeReceivedCallback( this ), new RedeemFailCallback( this ), new ErrorCallback( this ) );
    }

    @Override
    protected void onCreate( final Bundle bundle )
    {
        super.onCreate( bundle );
        this.startBillingConnection();
    }

    @Override
    public void u( final BillingResult p0, final List list )
    {
        k_2.e( p0, "p0" );
        k_2.e( list, "p1" );
        if( p0.b() == 0 )
        {
            final Iterator iterator = list.iterator();
            while( iterator.hasNext() )
            {
                this.handlePurchase( ( Purchase )iterator.next() );
            }
        }
    }

    @Override
    public void k( final BillingResult p0, final List list )
    {
        k_2.e( p0, "p0" );
        if( p0.b() == 7 )
        {
            showRedeemSuccess( false );
            queryPurchasesAsync();
        }
        else if( p0.b() == 0 && list != null )
        {
            showRedeemSuccess( true );
            final Iterator iterator = list.iterator();
            while( iterator.hasNext() )
            {
                this.handlePurchase( ( Purchase )iterator.next() );
            }
        }
        else
        {
            showErrorMessage();
        }
    }

    public abstract void showRedeemProgress();

    public final void showDialog()
    {
        new OptionsDialogFragment().setListener( ( OptionsDialogFragment.Listener )this ).F( getSupportFragmentManager(), "dialog" );
    }
}
