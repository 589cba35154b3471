/*
 * Wraps the activity_privacy_policy layout, whose inflated root is itself the web view, so no
 * child lookup is needed.
 */
package binding;

import android.view.LayoutInflater;
import android.webkit.WebView;

import com.aldano.R;

/**
 * The privacy policy screen, whose root is its web view.
 */
public final class ActivityPrivacyPolicyBinding {
  private final WebView rootView;

  public final WebView webView;

  private ActivityPrivacyPolicyBinding(WebView rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  public WebView getRoot() {
    return rootView;
  }

  public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
    WebView root = (WebView) inflater.inflate(R.layout.activity_privacy_policy, null, false);
    // The same view fills both fields, so getRoot() and webView return one object.
    return new ActivityPrivacyPolicyBinding(root, root);
  }
}
