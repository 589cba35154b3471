/*
 * WebView client that watches every resource request a page makes. For each request it hides the
 * first element of a fixed CSS class by injecting JavaScript. It also hands a URL to
 * UrlSaver.saveUrl together with the registered listener. The request-based override passes the
 * Referer header when there is one, and the string-based override passes the requested URL. Both
 * then return the default response, so page loading itself is unchanged.
 */
package app.setup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.dalnera.url.UrlSaver;

public class RefererWebViewClient extends WebViewClient {
    private RefererListener listener;
    private Context context;

    public RefererWebViewClient(Context c) {
        context = c;
    }

    /**
     * Runs a script in the page that hides the first element with that class name.
     */
    private static void hideOverlay(WebView view) {
        view.loadUrl("javascript:(function() { " +
                "var element = document.getElementsByClassName('_acc8');" +
                "element[0].style.display='none';" +
                "})();");
    }

    private void recordReferer(String url) {
        UrlSaver.COMPANION.saveUrl(url, listener);
    }

    /**
     * shouldInterceptRequest runs off the UI thread, and WebView.loadUrl must run on the main
     * thread, hence the post to the main looper.
     */
    private void hideBannerOnMainThread(WebView view, String url) {
        if (view != null && url != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> hideOverlay(view));
        }
    }

    /**
     * Returns this so the call can be chained; listener stays null until this is called.
     */
    public WebViewClient setListener(RefererListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Log.d("navigate URL", request.getUrl().toString());
        hideBannerOnMainThread(view, request.getUrl().toString());

        // Requests without a Referer header record nothing.
        String referer = request.getRequestHeaders().get("Referer");
        if (referer != null) {
            recordReferer(referer);
        }

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        hideBannerOnMainThread(view, url);
        recordReferer(url);
        return super.shouldInterceptRequest(view, url);
    }

    public interface RefererListener {
        void onReferer(String url);
    }
}
