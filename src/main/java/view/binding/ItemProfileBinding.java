/*
 * Binds one list row: a text view, a selection image and two buttons. They are looked up by id
 * under the row's root and exposed as public fields, and a missing view stops binding with an
 * exception that names it.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row: its text, the selected mark, and remove and view buttons.
 */
public final class ItemProfileBinding {
  private final LinearLayout rootView;

  public final TextView tvProfile;

  public final ImageView ivSelected;

  public final Button btnRemove;

  public final Button btnView;

  private ItemProfileBinding(LinearLayout rootView, TextView tvProfile, ImageView ivSelected, Button btnRemove, Button btnView) {
    this.rootView = rootView;
    this.tvProfile = tvProfile;
    this.ivSelected = ivSelected;
    this.btnRemove = btnRemove;
    this.btnView = btnView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the row the parent's layout params;
    // inside a RecyclerView the list must add the row itself, so callers pass false there.
    View root = inflater.inflate(com.aldano.R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProfileBinding bind(View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    // Lookups go in field order; the first null breaks to the error path with id still set to that
    // view's id.
    missingId: {
      id = com.aldano.R.id.tvProfile;
      TextView tvProfile = (TextView) R.ViewFinder.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = com.aldano.R.id.ivSelected;
      ImageView ivSelected = (ImageView) R.ViewFinder.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = com.aldano.R.id.btnRemove;
      Button btnRemove = (Button) R.ViewFinder.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = com.aldano.R.id.btnView;
      Button btnView = (Button) R.ViewFinder.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // Every view was found; the root is cast to LinearLayout, so a row layout with another root
      // type fails here with ClassCastException.
      return new ItemProfileBinding((LinearLayout) rootView, tvProfile, ivSelected, btnRemove, btnView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
