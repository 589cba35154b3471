/*
 * Abstract screen shell that builds its view from ActivityBaseBinding in onCreate, shows a version
 * label, may open an update prompt, places the subclass's fragment in the content frame and makes
 * the back button finish the activity. The binding is stored before any getBinding call, so
 * getBinding and setToolbarTitle only work once onCreate has run. Subclasses supply the fragment
 * through createFragment and inherit purchase and code-redeem handling from BillingActivity.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.setup.RemoteConfigManager;
import app.setup.VersionChecker;

import com.aldano.R;

import view.binding.ActivityBaseBinding;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public abstract class BaseActivity extends BillingActivity
{
    /**
     * Null until onCreate stores the inflated layout; read it through getBinding, which throws
     * instead of returning null.
     */
    protected ActivityBaseBinding binding;

    /**
     * Called twice by addContentFragment: one result is added, the other only supplies the tag.
     */
    protected abstract Fragment createFragment();

    protected final ActivityBaseBinding getBinding()
    {
        ActivityBaseBinding current = binding;
        if( current != null )
        {
            return current;
        }
        // Throws UninitializedPropertyAccessException, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException( "binding" );
        return null;
    }

    private final void showRateDialog()
    {
        // The prompt appears only when VersionChecker reports the built-in version "1.3.5" as
        // outdated against the latest version from RemoteConfigManager; the negative button has no
        // listener, so it just closes the dialog.
        if( VersionChecker.INSTANCE.isOutdated( "1.3.5", RemoteConfigManager.INSTANCE.getLastVersion() ) )
        {
            new AlertDialog.Builder( this )
                .setPositiveButton( getString( R.string.new_version_go ), ( DialogInterface.OnClickListener )( dialog, which ) ->
                {
                    BaseActivity.openMarketPage( this, dialog, which );
                } )
                .setNegativeButton( getString( R.string.new_version_later ), ( DialogInterface.OnClickListener )null ).setTitle( getString( R.string.new_version_title ) )
                .setMessage( getString( R.string.new_version_message ) ).show();
        }
    }

    /**
     * Positive-button handler: ignores the dialog and button index and starts an ACTION_VIEW
     * intent on a market: URI for the app's store page.
     */
    private static final void openMarketPage( final BaseActivity baseActivity, final DialogInterface dialog, final int which )
    {
        Intrinsics.checkNotNullParameter( baseActivity, "this$0" );
        final Intent intent = new Intent( "android.intent.action.VIEW" );
        intent.setData( Uri.parse( "market://details?id=com.aldano" ) );
        baseActivity.startActivity( intent );
    }

    private static final void finishOnClick( final BaseActivity baseActivity, final View view )
    {
        Intrinsics.checkNotNullParameter( baseActivity, "this$0" );
        baseActivity.finish();
    }

    protected void addContentFragment()
    {
        final FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue( beginTransaction, "supportFragmentManager.beginTransaction()" );
        // The tag is the class name of the fragment type, taken from a second createFragment
        // result rather than from the instance being added.
        beginTransaction.add( R.id.content_frame, createFragment(), createFragment().getClass().getName() );
        beginTransaction.commit();
    }

    protected final void setBinding( final ActivityBaseBinding newBinding )
    {
        Intrinsics.checkNotNullParameter( newBinding, "<set-?>" );
        binding = newBinding;
    }

    public final void setToolbarTitle( final String toolbarText )
    {
        Intrinsics.checkNotNullParameter( toolbarText, "title" );
        getBinding().toolbarTitle.setText( ( CharSequence )toolbarText );
    }

    @Override
    protected void onCreate( final Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        final ActivityBaseBinding inflated = ActivityBaseBinding.inflate( getLayoutInflater() );
        Intrinsics.checkNotNullExpressionValue( inflated, "inflate(layoutInflater)" );
        setBinding( inflated );
        // setBinding must come first because getBinding throws while the field is unset.
        setContentView( getBinding().getRoot() );
        final TextView versionText = getBinding().versionLabel;
        final StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Yields "v1.3.5"; the one-element array is only the varargs for the single %s.
        final String versionLabel = String.format( "v%s", Arrays.copyOf( new Object[] { "1.3.5" }, 1 ) );
        Intrinsics.checkNotNullExpressionValue( versionLabel, "format(format, *args)" );
        versionText.setText( ( CharSequence )versionLabel );
        showRateDialog();
        addContentFragment();
        getBinding().backButton.setOnClickListener( ( View.OnClickListener )( view ) ->
        {
            BaseActivity.finishOnClick( this, view );
        } );
    }
}
