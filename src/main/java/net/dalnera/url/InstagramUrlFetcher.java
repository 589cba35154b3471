/*
 * Implements UrlSource by reporting every fetch as valid at once: fetch null-checks the listener
 * and calls onValidUrl, never onNotInstagram, whatever the state of the object.
 */
package net.dalnera.url;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter( ( Object )listener, "listener" );
        listener.onValidUrl();
    }

}
