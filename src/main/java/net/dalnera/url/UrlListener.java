/*
 * The two outcomes a UrlSource fetch reports; InstagramUrlFetcher calls onValidUrl, UrlSaver calls
 * onNotInstagram.
 */
package net.dalnera.url;

public interface UrlListener
{
    public void onValidUrl();

    public void onNotInstagram();
}
