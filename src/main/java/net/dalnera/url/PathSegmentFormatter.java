/*
 * Stateless singleton Function1 that UrlSaver hands to joinToString as the per-element transform;
 * it returns the String it receives as a CharSequence.
 */
package net.dalnera.url;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Passes each path segment through unchanged when joining.
final class PathSegmentFormatter extends Lambda implements Function1
{
    public static final PathSegmentFormatter INSTANCE = new PathSegmentFormatter();

    PathSegmentFormatter()
    {
        super( 1 );
    }

    @Override
    public Object invoke( final Object value )
    {
        // A non-String argument fails the cast with ClassCastException; null fails the check in
        // format.
        return format( ( String )value );
    }

    public final CharSequence format( final String path )
    {
        Intrinsics.checkNotNullParameter( ( Object )path, "it" );
        return ( CharSequence )path;
    }
}
