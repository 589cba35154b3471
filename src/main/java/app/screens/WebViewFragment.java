/*
 * Shows a web page in a dialog at 90% of screen width. The caller must give the address with
 * setUrl before the view is created, and tapping the placeholder view closes the dialog.
 */
package app.screens;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import view.binding.WebFrameBinding;

/** Dialog fragment showing a web page inside the application. */
public final class WebViewFragment extends DialogFragment {

    private String url;
    private WebFrameBinding binding;

    private WebFrameBinding getBinding() {
        WebFrameBinding value = binding;
        Objects.requireNonNull(value);
        return value;
    }

    /**
     * Returns this so it can be chained before show; the value is read only in onViewCreated.
     */
    public final WebViewFragment setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WebFrameBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // 90% of the screen width, for example 972 px on a 1080 px display; WRAP_CONTENT for
        // the height.
        int width = (int) ((double) requireContext().getResources().getDisplayMetrics().widthPixels * 0.9);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed in the page load inside this view instead of
        // being handed to another app.
        getBinding().webView.setWebViewClient(new WebViewClient());
        WebView webView = getBinding().webView;
        String value = url;
        // A URL that was never set throws NullPointerException here, so setUrl must come before
        // the dialog is shown.
        Objects.requireNonNull(value);
        webView.loadUrl(value);
        WebViewFragment fragment = this;
        getBinding().placeholder.setOnClickListener(observedView -> dismissOnClick(fragment, observedView));
    }

    private static final void dismissOnClick(WebViewFragment fragment, View view) {
        fragment.dismiss();
    }
}
