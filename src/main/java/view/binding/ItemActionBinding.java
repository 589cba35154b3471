/*
 * Gives typed access to the item_action layout, a ConstraintLayout row with an action button, an
 * icon and two text views. inflate builds the row and delegates to bind. bind resolves each child
 * by id in order and returns a binding only if all four are found; otherwise it throws with the
 * resource name of the first id that is absent.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemActionBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Bound to button_action.
   */
  public final Button actionButton;

  public final ImageView iconView;

  /**
   * Bound to text_title.
   */
  public final TextView titleText;

  /**
   * Bound to the id text, not to an id named for a subtitle.
   */
  public final TextView subtitleText;

  private ItemActionBinding(ConstraintLayout rootView, Button actionButton,
      ImageView iconView, TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view, so it is attached only through the
    // explicit addView below.
    View root = inflater.inflate(com.aldano.R.layout.item_action, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to ConstraintLayout only after all four lookups succeed, so a root of another
   * type throws ClassCastException at that point.
   */
  public static ItemActionBinding bind(View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    missingId: {
      id = com.aldano.R.id.button_action;
      Button actionButton = (Button) R.ViewFinder.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = com.aldano.R.id.icon;
      ImageView iconView = (ImageView) R.ViewFinder.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = com.aldano.R.id.text_title;
      TextView titleText = (TextView) R.ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.aldano.R.id.text;
      TextView subtitleText = (TextView) R.ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemActionBinding((ConstraintLayout) rootView, actionButton, iconView, titleText,
          subtitleText);
    }
    // The id reported is the one set just before the failing break; e.g. a missing icon gives the
    // name of icon, and text_title and text are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
