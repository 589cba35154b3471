/*
 * Shows HTML taken from remote config in a web view and sends links with the market scheme to an
 * app that handles them. onCreateView inflates the binding, and onViewCreated sets up JavaScript,
 * caching and the link client, then posts a delayed load of the config HTML. The link client has
 * one override for request objects and one for raw URL strings; both open market links with an
 * ACTION_VIEW intent and, when no activity can take it, load the store's web page. Every other
 * link is left to the web view.
 */
package app.screens;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.setup.RemoteConfigManager;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import view.binding.WebViewBinding;

public final class MoreAppsFragment extends Fragment {

    private WebViewBinding binding;

    /**
     * Throws if called before onCreateView has set the binding.
     */
    private WebViewBinding getBinding() {
        WebViewBinding webViewBinding = this.binding;
        Intrinsics.checkNotNull(webViewBinding);
        return webViewBinding;
    }

    /**
     * Runs from the delayed post, so it needs the binding still in place when it fires.
     */
    private static final void loadHtml(MoreAppsFragment moreAppsFragment, String str) {
        Intrinsics.checkNotNullParameter(moreAppsFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$moreApps");
        // Base64, as loadData reads any other data as percent-encoded, where "%" and "#" break it.
        moreAppsFragment.getBinding().webView.loadData(Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = WebViewBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Scripts in the config HTML run, and LOAD_DEFAULT uses the cache when entries are valid.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getBinding().webView.setWebViewClient(new MarketLinkClient());
        String moreApps = RemoteConfigManager.INSTANCE.getMoreApps();

        // Turn escaped "\n" sequences from the config into real line breaks
        String moreAppsHtml = StringsKt.replace(moreApps, "\\n", "\n", false);
        // The HTML loads 300 ms later on the thread whose Looper the new Handler took, here the
        // one running onViewCreated.
        new Handler().postDelayed(() ->
                loadHtml(this, moreAppsHtml), 300L);
    }
    /**
     * Both overrides apply the same rule, one to request objects and one to plain URL strings.
     */
    public static final class MarketLinkClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            boolean handled;
            Uri url = webResourceRequest != null ?
                    webResourceRequest.getUrl() : null;

            // No request, no URL or another scheme gives false, and the web view loads the link
            // itself.
            if (url == null || !Intrinsics.areEqual(url.getScheme(), "market")) {
                handled = false;
            } else {
                try {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW);
                    intent.setData(url);
                    // Without a view or context no activity starts, yet the link still counts as
                    // handled and stays unloaded.
                    if (webView != null) {
                        Context context = webView.getContext();
                        if (context != null) {
                            context.startActivity(intent);
                        }
                    }
                    handled = true;
                } catch (ActivityNotFoundException e) {
                    // The store page loads instead, and the market: URL is not loaded.
                    handled = true;
                    if (webView != null) {
                        webView.loadUrl("http://play.google.com/store/apps/" + url.getHost() + "?" + url.getQuery());
                    }
                }
            }
            return handled;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Uri uri = Uri.parse(url);
            boolean handled = false;
            if (uri != null && Intrinsics.areEqual(uri.getScheme(), "market")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    if (webView != null) {
                        Context context = webView.getContext();
                        if (context != null) {
                            context.startActivity(intent);
                        }
                    }
                    handled = true;
                } catch (ActivityNotFoundException e) {
                    handled = true;
                    if (webView != null) {
                        webView.loadUrl("http://play.google.com/store/apps/" + uri.getHost() + "?" + uri.getQuery());
                    }
                }
            }
            // True only for market links, which the web view then does not load.
            return handled;
        }
    }
}
