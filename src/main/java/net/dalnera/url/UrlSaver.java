package net.dalnera.url;

import android.util.Log;

import app.setup.RefererWebViewClient.RefererListener;

import d4.h_2;

import java.util.List;

import k4.g_2;
import k4.k_2;

import q4.e_2;

public final class UrlSaver implements UrlSource
{
    public static final Companion COMPANION = new Companion( null );

    public UrlSaver()
    {
    }

    @Override
    public void fetch( final UrlListener callback )
    {
        k_2.e( ( Object )callback, "listener" );
        callback.onNotInstagram();
    }


    public static final class Companion
    {
        public final void saveUrl( final String url, final RefererListener callback )
        {
            k_2.e( ( Object )url, "url" );
            k_2.e( ( Object )callback, "callback" );
            Log.d( "Save URL", url );
            if( ( new q4.d_2( "https://www\\.instagram\\.com/.[^/]*/p/.[^/]*/" ).a( ( CharSequence )url ) ) )
            {
                // Drop the last path segment and join the rest back together
                List list = h_2.n( e_2.G( ( CharSequence )url, new String[] { "/" }, false, 0, 6, null ) );
                list.remove( list.size() - 1 );
                callback.onReferer( h_2.k( ( Iterable )list, ( CharSequence )"/", ( CharSequence )null, ( CharSequence )null, 0, ( CharSequence )null, PathSegmentFormatter.INSTANCE, 30, ( Object )null ) );
            }
        }

        private Companion()
        {
        }

        public Companion( final g_2 marker )
        {
            this();
        }
    }
}
