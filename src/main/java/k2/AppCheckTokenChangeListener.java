/*
 * An App Check token listener that only holds a reference to the AppCheckTokenProvider that
 * creates it.
 */
package k2;

public final class AppCheckTokenChangeListener implements com.google.firebase.appcheck.interop.AppCheckTokenListener
{
    public final AppCheckTokenProvider provider;

    public AppCheckTokenChangeListener( final AppCheckTokenProvider provider )
    {
        super();
        this.provider = provider;
    }
}
