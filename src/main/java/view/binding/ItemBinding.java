/*
 * Binds the item layout, a ConstraintLayout with one icon and two text views, into final fields.
 * inflate creates the tree and calls bind. bind looks up the three children in order and either
 * builds the binding or throws naming the first id it could not find.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound to icon_privacy.
   */
  public final ImageView iconView;

  /**
   * Bound to text_privacy, whatever the field name suggests.
   */
  public final TextView titleText;

  /**
   * Bound to text_title, whatever the field name suggests.
   */
  public final TextView subtitleText;

  private ItemBinding(ConstraintLayout rootView, ImageView iconView,
      TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.aldano.R.layout.item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout and the three children must be of the cast types, or a
   * ClassCastException is thrown.
   */
  public static ItemBinding bind(View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    missingId: {
      id = com.aldano.R.id.icon_privacy;
      ImageView iconView = (ImageView) R.ViewFinder.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = com.aldano.R.id.text_privacy;
      TextView titleText = (TextView) R.ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.aldano.R.id.text_title;
      TextView subtitleText = (TextView) R.ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemBinding((ConstraintLayout) rootView, iconView, titleText, subtitleText);
    }
    // E.g. if text_privacy is missing, the message names text_privacy and text_title is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
