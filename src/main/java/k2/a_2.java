package k2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.util.Listener;

public abstract class a_2
{
    public
    a_2()
    {
    }

    public abstract Task getToken();

    public abstract void invalidateToken();

    public abstract void setChangeListener( final Listener listener );
}
