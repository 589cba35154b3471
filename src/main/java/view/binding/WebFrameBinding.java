/*
 * Binds the web_frame layout, a FrameLayout with a placeholder view and a WebView. inflate creates
 * it and calls bind. bind finds placeholder and then web_view, returning a binding if both exist
 * or throwing with the name of the first one missing.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class WebFrameBinding {
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so any widget can sit under the placeholder id.
   */
  public final View placeholder;

  public final WebView webView;

  private WebFrameBinding(FrameLayout rootView, View placeholder,
      WebView webView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.webView = webView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static WebFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.aldano.R.layout.web_frame, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebFrameBinding bind(View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    missingId: {
      id = com.aldano.R.id.placeholder;
      // There is no cast here, so only absence can make this lookup fail.
      View placeholder = R.ViewFinder.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = com.aldano.R.id.web_view;
      WebView webView = (WebView) R.ViewFinder.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new WebFrameBinding((FrameLayout) rootView, placeholder, webView);
    }
    // E.g. if placeholder is missing, it alone is named and web_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
