/*
 * Wraps the recycler_frame layout, a FrameLayout whose only bound child is the RecyclerView with
 * id recycler_view. inflate creates it and calls bind, which returns the binding or throws naming
 * recycler_view if that child is absent.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFrameBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  private RecyclerFrameBinding(FrameLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static RecyclerFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.aldano.R.layout.recycler_frame, parent, false);
    if (attachToParent) {
      // parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerFrameBinding bind(View rootView) {
    // With a single lookup, id is always recycler_view by the time the throw is reached.
    int id;
    missingId: {
      id = com.aldano.R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) R.ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new RecyclerFrameBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
