/*
 * A credentials provider for App Check whose getToken always fails with a FirebaseException. Once
 * the deferred provider becomes available, its get is called while holding this object's lock.
 * invalidateToken and setChangeListener only record a flag and a listener under that same lock.
 */
package k2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class AppCheckTokenProvider extends CredentialsProvider
{
    private Listener changeListener;
    private boolean forceRefresh;
    private final AppCheckTokenListener tokenListener = new AppCheckTokenChangeListener( this );

    public AppCheckTokenProvider( final Deferred deferredProvider )
    {
        super();
        // The callback may run at once or later, whenever the provider becomes available.
        deferredProvider.whenAvailable( provider ->
        {
            onProviderAvailable( provider );
        });
    }

    private void onProviderAvailable( final Provider provider )
    {
        synchronized( this )
        {
            provider.get();
        }
    }

    @Override
    public synchronized Task getToken()
    {
        return Tasks.forException( new FirebaseException( "AppCheck is not available" ) );
    }

    @Override
    public synchronized void invalidateToken()
    {
        forceRefresh = true;
    }

    @Override
    public synchronized void setChangeListener( final Listener listener )
    {
        changeListener = listener;
    }

}
