package net.dalnera.url;

import k4.k_2;
import k4.l_2;

// Passes each path segment through unchanged when joining.
final class PathSegmentFormatter extends l_2 implements j4.l_2
{
    public static final PathSegmentFormatter INSTANCE = new PathSegmentFormatter();

    PathSegmentFormatter()
    {
        super( 1 );
    }

    @Override
    public Object c( final Object value )
    {
        return format( ( String )value );
    }

    public final CharSequence format( final String path )
    {
        k_2.e( ( Object )path, "it" );
        return ( CharSequence )path;
    }
}
