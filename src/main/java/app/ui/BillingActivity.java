/*
 * Abstract activity that connects to Play Billing in onCreate and, once setup succeeds, loads SKU
 * details for the product code from RemoteConfigManager, consumes owned in-app purchases and
 * unlocks the user if any purchase history exists. As the options dialog's listener, onCancel
 * drives buying step by step, and onSubmit redeems a serial code through SerialCodeRepository.
 * Repository results come back through the callback classes to the static bridge methods. Shared
 * state is billingClient, replaced on every connect, and skuDetails, set once a details query
 * returns items. Subclasses provide hideProgress and showRedeemProgress.
 */
package app.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.data.SerialCodeRepository;
import app.screens.OptionsDialogFragment;
import app.setup.PreferencesManager;
import app.setup.RemoteConfigManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.aldano.AldanoApplication;
import com.aldano.model.SerialCode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BillingActivity extends AppCompatActivity implements PurchasesUpdatedListener, OptionsDialogFragment.Listener, BillingClientStateListener, PurchasesResponseListener
{
    /**
     * Assigned only by startBillingConnection; every other use goes through an Intrinsics check
     * and throws if it is still unset, so onCreate must run first.
     */
    private BillingClient billingClient;
    /**
     * Null until a non-empty SKU details response arrives; launchBillingFlow does nothing while it
     * is null and otherwise buys its first entry.
     */
    private List skuDetails;

    private final void showErrorMessage()
    {
        Toast.makeText( this, this.getString( 2131820628 ), 0 ).show();
    }

    /**
     * Purchase history callback: any non-empty record list unlocks the user silently; an empty or
     * null list changes nothing, and the result code is not checked.
     */
    private static final void onPurchaseQueryResult( final BillingActivity billingActivity, final BillingResult p0, final List list )
    {
        Intrinsics.checkNotNullParameter( billingActivity, "this$0" );
        Intrinsics.checkNotNullParameter( p0, "p" );
        if( list != null && ! list.isEmpty() )
        {
            billingActivity.showRedeemSuccess( false );
        }
    }

    @Override
    public void onBillingServiceDisconnected()
    {
        // Reconnects by building a brand-new client, which replaces the field, rather than
        // restarting the old one.
        startBillingConnection();
    }

    private final void queryPurchasesAsync()
    {
        BillingClient client = this.billingClient;
        if( client == null )
        {
            Intrinsics.throwUninitializedPropertyAccessException( "billingClient" );
            client = null;
        }
        client.queryPurchasesAsync( "inapp", this );
    }

    private final void showPurchaseError()
    {
        this.hideProgress();
        Toast.makeText( this, this.getString( 2131820636 ), 0 ).show();
    }

    /**
     * A usage count of 0 or below stops here with a toast. Otherwise, e.g. with usages 3, the code
     * is written back with 2; update success runs onCodeUpdated and failure runs onBillingError,
     * while unlockUser runs at once without waiting for either.
     */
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

    /**
     * Always unlocks the user; the flag only decides whether a confirmation toast is shown.
     */
    private final void showRedeemSuccess( final boolean b )
    {
        PreferencesManager.INSTANCE.unlockUser( this );
        if( b )
        {
            Toast.makeText( this, this.getString( 2131820758 ), 0 ).show();
        }
    }

    /**
     * Static bridges that the callback classes in this package use to reach the private handlers.
     */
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
        // Builds a new client on every call; it reports setup through onBillingSetupFinished and
        // loss of connection through onBillingServiceDisconnected, both on this activity.
        BillingClient client = BillingClient.newBuilder( this ).setListener( this ).enablePendingPurchases().build();
        Intrinsics.checkNotNullExpressionValue( client, "newBuilder(this).setList\u2026endingPurchases().build()" );
        billingClient = client;
        if( client == null )
        {
            Intrinsics.throwUninitializedPropertyAccessException( "billingClient" );
            client = null;
        }
        client.startConnection( this );
    }

    private final void handlePurchase( final Purchase purchase )
    {
        // Consumes the purchase by its token; the result goes to onAcknowledged, which only
        // null-checks it.
        final ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken( purchase.getPurchaseToken() ).build();
        Intrinsics.checkNotNullExpressionValue( params, "newBuilder()\n           \u2026\n                .build()" );
        BillingClient client = this.billingClient;
        if( client == null )
        {
            Intrinsics.throwUninitializedPropertyAccessException( "billingClient" );
            client = null;
        }
        client.consumeAsync( params, ( p0, p1 ) ->
        {
            BillingActivity.onAcknowledged( p0, p1 );
        } );
    }

    private static final void onAcknowledged( final BillingResult p0, final String p1 )
    {
        Intrinsics.checkNotNullParameter( p0, "<anonymous parameter 0>" );
        Intrinsics.checkNotNullParameter( p1, "<anonymous parameter 1>" );
    }

    private final void querySkuDetails()
    {
        final ArrayList list = new ArrayList();
        // Only one product is queried: the code RemoteConfigManager returns, as an in-app item.
        list.add( RemoteConfigManager.INSTANCE.getProductCode() );
        final SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        Intrinsics.checkNotNullExpressionValue( builder, "newBuilder()" );
        builder.setSkusList( list ).setType( "inapp" );
        BillingClient client = this.billingClient;
        if( client == null )
        {
            Intrinsics.throwUninitializedPropertyAccessException( "billingClient" );
            client = null;
        }
        client.querySkuDetailsAsync( builder.build(), ( p0, details ) ->
        {
            BillingActivity.onSkuDetailsResponse( this, p0, details );
        } );
    }

    private static final void onSkuDetailsResponse( final BillingActivity billingActivity, final BillingResult p0, final List list )
    {
        Intrinsics.checkNotNullParameter( billingActivity, "this$0" );
        Intrinsics.checkNotNullParameter( p0, "<anonymous parameter 0>" );
        // A null or empty response keeps skuDetails as it was and leaves the application
        // uninitialized, so the next onCancel queries again.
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
            final BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails( ( SkuDetails )skuDetails.get( 0 ) ).build();
            Intrinsics.checkNotNullExpressionValue( params, "newBuilder()\n           \u2026                 .build()" );
            BillingClient client = this.billingClient;
            if( client == null )
            {
                Intrinsics.throwUninitializedPropertyAccessException( "billingClient" );
                client = null;
            }
            client.launchBillingFlow( this, params );
        }
    }

    public abstract void hideProgress();

    @Override
    public void onBillingSetupFinished( final BillingResult billingResult )
    {
        Intrinsics.checkNotNullParameter( billingResult, "billingResult" );
        // 0 is BillingResponseCode.OK; on any other code nothing is queried and no retry is made.
        if( billingResult.getResponseCode() == 0 )
        {
            // These three queries run asynchronously and may complete in any order.
            querySkuDetails();
            queryPurchasesAsync();
            BillingClient client = this.billingClient;
            if( client == null )
            {
                Intrinsics.throwUninitializedPropertyAccessException( "billingClient" );
                client = null;
            }
            client.queryPurchaseHistoryAsync( "inapp", ( p2, p3 ) ->
            {
                BillingActivity.onPurchaseQueryResult( this, p2, p3 );
            } );
        }
    }

    /**
     * Advances the purchase one step per call: with no ready client it reconnects, before the
     * application is marked initialized it loads SKU details, and only then does it launch the
     * billing flow.
     */
    @Override
    public void onCancel()
    {
        BillingClient client = this.billingClient;
        if( client == null )
        {
            Intrinsics.throwUninitializedPropertyAccessException( "billingClient" );
            client = null;
        }
        if( !client.isReady() )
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
    public void onSubmit( final String code )
    {
        Intrinsics.checkNotNullParameter( code, "code" );
        // Progress is shown before the lookup; a received code goes to redeemSerialCode, the fail
        // callback to onBillingError (purchase-error toast) and the error callback to onError
        // (redeem-error toast).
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
    public void onQueryPurchasesResponse( final BillingResult p0, final List list )
    {
        Intrinsics.checkNotNullParameter( p0, "p0" );
        Intrinsics.checkNotNullParameter( list, "p1" );
        // With OK, every owned in-app purchase is consumed; otherwise the list is ignored.
        if( p0.getResponseCode() == 0 )
        {
            final Iterator iterator = list.iterator();
            while( iterator.hasNext() )
            {
                this.handlePurchase( ( Purchase )iterator.next() );
            }
        }
    }

    @Override
    public void onPurchasesUpdated( final BillingResult p0, final List list )
    {
        Intrinsics.checkNotNullParameter( p0, "p0" );
        // 7 is BillingResponseCode.ITEM_ALREADY_OWNED: unlock without a toast, then query
        // purchases so the owned item gets consumed.
        if( p0.getResponseCode() == 7 )
        {
            showRedeemSuccess( false );
            queryPurchasesAsync();
        }
        else if( p0.getResponseCode() == 0 && list != null )
        {
            // OK with a purchase list unlocks with a toast and consumes each purchase; any other
            // outcome, including OK with a null list or a user cancel, shows the error toast.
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
        // Registers this activity as the dialog's listener, the interface declaring onCancel and
        // onSubmit, and shows the dialog under the tag "dialog".
        new OptionsDialogFragment().setListener( ( OptionsDialogFragment.Listener )this ).show( getSupportFragmentManager(), "dialog" );
    }
}
