/*
 * Looks up the base screen's toolbar title, version label, back button and progress bar under a
 * root view and keeps them as fields, failing fast when any one of them is absent.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The toolbar title, version label, back button and progress around the content frame.
 */
public final class ActivityBaseBinding {
  private final LinearLayout rootView;

  public final TextView toolbarTitle;

  public final TextView versionLabel;

  public final Button backButton;

  public final ProgressBar progress;

  private ActivityBaseBinding(LinearLayout rootView, TextView toolbarTitle, TextView versionLabel, Button backButton, ProgressBar progress) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
    this.versionLabel = versionLabel;
    this.backButton = backButton;
    this.progress = progress;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflated root is attached nowhere, so the caller adds getRoot() to
    // its own hierarchy.
    return bind(inflater.inflate(com.aldano.R.layout.activity_base, null, false));
  }

  public static ActivityBaseBinding bind(View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    // Lookups run in field order and the first missing view breaks out, so the views after it are
    // not searched.
    missingId: {
      id = com.aldano.R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) R.ViewFinder.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = com.aldano.R.id.versionLabel;
      TextView versionLabel = (TextView) R.ViewFinder.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      id = com.aldano.R.id.backButton;
      Button backButton = (Button) R.ViewFinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.aldano.R.id.progress;
      ProgressBar progress = (ProgressBar) R.ViewFinder.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root itself must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ActivityBaseBinding((LinearLayout) rootView, toolbarTitle, versionLabel, backButton, progress);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
