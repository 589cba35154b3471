/*
 * Defines what a token source offers: fetching a token as a Task, marking the current token
 * invalid and registering a change listener.
 */
package k2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.util.Listener;

public abstract class CredentialsProvider
{
    public
    CredentialsProvider()
    {
    }

    public abstract Task getToken();

    public abstract void invalidateToken();

    public abstract void setChangeListener( final Listener listener );
}
