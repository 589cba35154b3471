/*
 * Holds typed references to the activity_main layout's root frame, its top and bottom touch areas,
 * the loading dot and the progress bar. inflate creates the layout with no parent and hands it to
 * bind. bind looks up each required child by id in a fixed order and throws a NullPointerException
 * naming the first one that is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.aldano.R;

import view.binding.R.ViewFinder;

/**
 * The main screen's touch areas, loading dot and progress over its two web views.
 */
public final class ActivityMainBinding {
  private final FrameLayout rootView;

  public final View topArea;

  public final View bottomArea;

  public final View loadingDot;

  public final ProgressBar progress;

  private ActivityMainBinding(FrameLayout rootView, View topArea, View bottomArea, View loadingDot, ProgressBar progress) {
    this.rootView = rootView;
    this.topArea = topArea;
    this.bottomArea = bottomArea;
    this.loadingDot = loadingDot;
    this.progress = progress;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With a null parent and attach set to false, the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  public static ActivityMainBinding bind(View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor, so only a full
    // set of views reaches the return.
    missingId: {
      id = R.id.topArea;
      View topArea = ViewFinder.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.bottomArea;
      View bottomArea = ViewFinder.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.loadingDot;
      View loadingDot = ViewFinder.findChildViewById(rootView, id);
      if (loadingDot == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ActivityMainBinding((FrameLayout) rootView, topArea, bottomArea, loadingDot, progress);
    }
    // getResourceName turns the id remembered from the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
