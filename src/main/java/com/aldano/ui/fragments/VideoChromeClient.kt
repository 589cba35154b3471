/*
 * Adapts the video-enabled chrome client to the fragment's three views, passing null as its third
 * argument, and drops page load progress callbacks.
 */
package com.aldano.ui.fragments

import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.aldano.ui.views.VideoEnabledWebView
import app.setup.VideoEnabledWebChromeClient

class VideoChromeClient(
    contentLayout: LinearLayout,
    containerLayout: RelativeLayout,
    videoWebView: VideoEnabledWebView
) : VideoEnabledWebChromeClient(
    contentLayout,
    containerLayout, null,
    videoWebView
) {
    override fun onProgressChanged(view: WebView, progress: Int) {
        // Progress updates are ignored.
    }
}
