/*
 * Single-method source contract: fetch reports its result to the given UrlListener.
 */
package net.dalnera.url;

public interface UrlSource
{
    public void fetch( final UrlListener callback );
}
