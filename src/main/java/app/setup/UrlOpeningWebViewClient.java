/*
 * Keeps navigation inside the WebView: it loads each URL there and returns true.
 */
package app.setup;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class UrlOpeningWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
