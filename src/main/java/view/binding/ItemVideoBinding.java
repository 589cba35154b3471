/*
 * Binds a row's title, subtitle and image views under its root view, keeps them as public fields,
 * and names the first missing view in a NullPointerException.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A performance row: title, short description and thumbnail.
 */
public final class ItemVideoBinding {
  private final LinearLayout rootView;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final ImageView ivPhoto;

  private ItemVideoBinding(LinearLayout rootView, TextView tvTitle, TextView tvSubtitle, ImageView ivPhoto) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.ivPhoto = ivPhoto;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below, and only when
    // attachToParent asks for it, in which case parent must be non-null.
    View root = inflater.inflate(com.aldano.R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoBinding bind(View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    // Three lookups run in order; a null ends the block early and leaves id on the missing view.
    missingId: {
      id = com.aldano.R.id.tvTitle;
      TextView tvTitle = (TextView) R.ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.aldano.R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) R.ViewFinder.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = com.aldano.R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) R.ViewFinder.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // All three views are present; the root must be a LinearLayout.
      return new ItemVideoBinding((LinearLayout) rootView, tvTitle, tvSubtitle, ivPhoto);
    }
    // getResourceName resolves the id through the root's resources into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
