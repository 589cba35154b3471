package k2;

public final class AppCheckTokenChangeListener implements com.google.firebase.appcheck.interop.AppCheckTokenListener
{
    public final d_2 provider;

    public AppCheckTokenChangeListener( final d_2 provider )
    {
        super();
        this.provider = provider;
    }
}
