package net.dalnera.url;

import java.util.regex.Pattern;

import k4.k_2;

public final class InstagramUrlFetcher implements UrlSource
{

    private final Pattern pattern;

    public InstagramUrlFetcher()
    {
        pattern = Pattern.compile( "https://www\\.instagram\\.com/.[^/]*/\\?__a=1" );
    }

    @Override
    public void fetch( final UrlListener listener )
    {
        k_2.e( ( Object )listener, "listener" );
        listener.onValidUrl();
    }

}
