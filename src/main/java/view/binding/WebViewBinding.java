/*
 * Wraps the web_view_frame layout, a FrameLayout whose only bound child is the WebView with id
 * web_view. inflate creates the layout and calls bind, which returns the binding or throws naming
 * web_view.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class WebViewBinding {
  private final FrameLayout rootView;

  public final WebView webView;

  private WebViewBinding(FrameLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates web_view_frame, not the web_frame layout used by WebFrameBinding.
    View root = inflater.inflate(com.aldano.R.layout.web_view_frame, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewBinding bind(View rootView) {
    // A single lookup, so the id reported on failure is always web_view.
    int id;
    missingId: {
      id = com.aldano.R.id.web_view;
      WebView webView = (WebView) R.ViewFinder.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new WebViewBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
