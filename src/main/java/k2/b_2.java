package k2;

public final class b_2 implements com.google.firebase.appcheck.interop.AppCheckTokenListener
{
    public final d_2 provider;

    public b_2( final d_2 provider )
    {
        super();
        this.provider = provider;
    }
}
