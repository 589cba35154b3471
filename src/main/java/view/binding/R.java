package view.binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lookups shared by the bindings of this package.
 */
public final class R {
  private R() {
  }

  public static final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Searches the root's children and their descendants, not the root itself; null when the root
     * is no ViewGroup or no child holds the id.
     */
    public static View findChildViewById(View rootView, int id) {
      if (!(rootView instanceof ViewGroup)) {
        return null;
      }
      ViewGroup rootViewGroup = (ViewGroup) rootView;
      for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
        View view = rootViewGroup.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
      return null;
    }
  }
}
