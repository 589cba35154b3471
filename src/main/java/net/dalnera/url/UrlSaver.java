/*
 * UrlSource whose fetch always answers onNotInstagram, plus a static helper on COMPANION that logs
 * a URL and, when it fits the post-link pattern, passes a trimmed form to a RefererListener;
 * non-matching URLs get no callback.
 */
package net.dalnera.url;

import android.util.Log;

import app.setup.RefererWebViewClient.RefererListener;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class UrlSaver implements UrlSource
{
    public static final Companion COMPANION = new Companion( null );

    public UrlSaver()
    {
    }

    @Override
    public void fetch( final UrlListener callback )
    {
        Intrinsics.checkNotNullParameter( ( Object )callback, "listener" );
        callback.onNotInstagram();
    }


    public static final class Companion
    {
        public final void saveUrl( final String url, final RefererListener callback )
        {
            Intrinsics.checkNotNullParameter( ( Object )url, "url" );
            Intrinsics.checkNotNullParameter( ( Object )callback, "callback" );
            Log.d( "Save URL", url );
            // matches needs the whole string to fit: host, one non-empty segment, p, one non-empty
            // segment and a trailing slash.
            if( new Regex( "https://www\\.instagram\\.com/.[^/]*/p/.[^/]*/" ).matches( url ) )
            {
                // Drop the last path segment and join the rest back together
                List<String> list = CollectionsKt.toMutableList( StringsKt.split( url, new String[] { "/" }, false, 0 ) );
                // Because a match always ends in '/', the last split piece is always empty: for a
                // URL ending /a/p/b/ the pieces end a, p, b, "", so removing it yields the URL
                // ending /a/p/b.
                list.remove( list.size() - 1 );
                // A limit of -1 disables truncation, so the "..." marker is never used.
                callback.onReferer( CollectionsKt.joinToString( list, "/", "", "", -1, "...", PathSegmentFormatter.INSTANCE ) );
            }
        }

        private Companion()
        {
        }

        public Companion( final DefaultConstructorMarker marker )
        {
            this();
        }
    }
}
