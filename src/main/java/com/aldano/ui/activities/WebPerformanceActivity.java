/*
 * Shows one remote-config performance item's description as inline HTML in a video-capable web
 * view. The perf_index extra picks the item. The chrome client receives the normal and video
 * layouts plus the web view, and its fullscreen listener calls setFullscreen.
 */
package com.aldano.ui.activities;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.setup.RemoteConfigManager;
import app.setup.UrlOpeningWebViewClient;
import app.setup.VideoEnabledWebChromeClient;

import com.aldano.R;
import com.aldano.model.VideoItem;
import com.aldano.ui.views.VideoEnabledWebView;

import java.nio.charset.StandardCharsets;

public class WebPerformanceActivity extends AppCompatActivity {

    /**
     * Fullscreen and keep-screen-on are set or cleared together. The edited attributes only take
     * effect when passed back through setAttributes.
     */
    private void setFullscreen(boolean fullscreen) {
        WindowManager.LayoutParams attrs;

        if (fullscreen) {
            attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        } else {
            attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        }

        getWindow().setAttributes(attrs);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_web_performance);

        // With no extra, index 0 shows the first item; an index past the end of the list makes get
        // throw.
        int index = getIntent().getIntExtra("perf_index", 0);

        VideoItem item = RemoteConfigManager.getPerformances().getList().get(index);

        final VideoEnabledWebView webView = findViewById(R.id.web_view);
        final View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        final ViewGroup videoLayout = findViewById(R.id.videoLayout);

        // Init the video controller
        VideoEnabledWebChromeClient videoEnabledWebChromeClient =
                new VideoEnabledWebChromeClient(
                        nonVideoLayout,
                        videoLayout,
                        null,
                        webView
                ) {
                    // The empty body replaces the base client's progress handling, which is not
                    // called.
                    @Override
                    public void onProgressChanged(
                            WebView view,
                            int progress
                    ) {
                    }
                };

        videoEnabledWebChromeClient.setFullscreenListener(
                this::setFullscreen
        );

        webView.setWebChromeClient(videoEnabledWebChromeClient);

        // JavaScript is enabled before the HTML loads, so scripts in the description can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new UrlOpeningWebViewClient());

        // The description is rendered as inline HTML, not fetched from a URL. Links go through
        // UrlOpeningWebViewClient. It goes in base64, as loadData reads any other data as
        // percent-encoded.
        webView.loadData(Base64.encodeToString(item.getDescription().getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");
    }
}
