/*
 * Binds the video_web layout, a RelativeLayout with an unlock button, a content column, a scroll
 * view, a guide label, a video container and a VideoEnabledWebView. inflate creates it and passes
 * the root to bind. bind finds the six children by id in order, returning a binding when all of
 * them exist and otherwise throwing with the resource name of the first missing id.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aldano.ui.views.VideoEnabledWebView;

public final class VideoWebBinding {
  private final RelativeLayout rootView;

  /**
   * Bound to button_unlock.
   */
  public final Button button;

  /**
   * Bound to content_layout.
   */
  public final LinearLayout contentLayout;

  /**
   * Bound to scroll_view.
   */
  public final ScrollView scrollView;

  /**
   * Bound to text_guide.
   */
  public final TextView textView;

  /**
   * Bound to video_container, a RelativeLayout separate from the root.
   */
  public final RelativeLayout containerLayout;

  /**
   * Bound to web_view and cast to VideoEnabledWebView, so the layout must declare that view class
   * under this id.
   */
  public final VideoEnabledWebView videoWebView;

  private VideoWebBinding(RelativeLayout rootView, Button button,
      LinearLayout contentLayout, ScrollView scrollView,
      TextView textView, RelativeLayout containerLayout,
      VideoEnabledWebView videoWebView) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.textView = textView;
    this.containerLayout = containerLayout;
    this.videoWebView = videoWebView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static VideoWebBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.aldano.R.layout.video_web, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast in the constructor call throws.
   */
  public static VideoWebBinding bind(View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    missingId: {
      id = com.aldano.R.id.button_unlock;
      Button button = (Button) R.ViewFinder.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = com.aldano.R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) R.ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.aldano.R.id.scroll_view;
      ScrollView scrollView = (ScrollView) R.ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.aldano.R.id.text_guide;
      TextView textView = (TextView) R.ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = com.aldano.R.id.video_container;
      RelativeLayout containerLayout =
          (RelativeLayout) R.ViewFinder.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = com.aldano.R.id.web_view;
      // The web_view id is also used by WebFrameBinding and WebViewBinding with a WebView cast;
      // here the child must be a VideoEnabledWebView.
      VideoEnabledWebView videoWebView =
          (VideoEnabledWebView) R.ViewFinder.findChildViewById(rootView, id);
      if (videoWebView == null) {
        break missingId;
      }

      return new VideoWebBinding((RelativeLayout) rootView, button, contentLayout, scrollView,
          textView, containerLayout, videoWebView);
    }
    // E.g. if scroll_view is absent, the message names scroll_view and the lookups from text_guide
    // on never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
