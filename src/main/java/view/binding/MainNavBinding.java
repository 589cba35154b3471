/*
 * Holds the two views of the main_nav layout, a frame for content and a bottom navigation bar
 * under a ConstraintLayout root. inflate creates the layout and passes its root to bind. bind
 * finds content_frame and then bottom_navigation, returning a binding only if both exist and
 * otherwise throwing with the name of the first one absent.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainNavBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound to content_frame.
   */
  public final FrameLayout contentFrame;

  /**
   * Bound to bottom_navigation, a Material BottomNavigationView.
   */
  public final BottomNavigationView bottomNavigation;

  private MainNavBinding(ConstraintLayout rootView, FrameLayout contentFrame,
      BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.bottomNavigation = bottomNavigation;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainNavBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.aldano.R.layout.main_nav, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the constructor call throws.
   */
  public static MainNavBinding bind(View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    missingId: {
      id = com.aldano.R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) R.ViewFinder.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = com.aldano.R.id.bottom_navigation;
      BottomNavigationView bottomNavigation =
          (BottomNavigationView) R.ViewFinder.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      return new MainNavBinding((ConstraintLayout) rootView, contentFrame, bottomNavigation);
    }
    // If both views are absent, only content_frame is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
