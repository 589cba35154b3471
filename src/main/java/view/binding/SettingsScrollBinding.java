/*
 * Binds the settings_scroll layout, a NestedScrollView holding two lists, three switches, two
 * floating action buttons and three labels, to one object with a final field per view. inflate
 * creates the tree and hands its root to bind. bind checks the ten ids in a fixed order, lists
 * first and labels last, and stops at the first one not found, putting that id's resource name
 * into the exception message. The private constructor runs only when all ten are present, so no
 * field of a returned binding is null.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SettingsScrollBinding {
  /**
   * The view passed to bind, cast to NestedScrollView and returned by getRoot.
   */
  private final NestedScrollView rootView;

  /**
   * Bound to recycler_profiles; secondList is recycler_publications.
   */
  public final RecyclerView firstList;

  public final RecyclerView secondList;

  /**
   * Bound to switch_dot; secondSwitch is switch_last_publication and thirdSwitch is
   * switch_vibration.
   */
  public final Switch firstSwitch;

  public final Switch secondSwitch;

  public final Switch thirdSwitch;

  /**
   * Bound to fab_profiles; secondFab is fab_publications.
   */
  public final FloatingActionButton firstFab;

  public final FloatingActionButton secondFab;

  /**
   * Bound to label_profiles; secondLabel is label_publications and thirdLabel is
   * label_last_publication.
   */
  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  private SettingsScrollBinding(NestedScrollView rootView,
      RecyclerView firstList, RecyclerView secondList,
      Switch firstSwitch, Switch secondSwitch, Switch thirdSwitch,
      FloatingActionButton firstFab, FloatingActionButton secondFab,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
    this.rootView = rootView;
    this.firstList = firstList;
    this.secondList = secondList;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.firstFab = firstFab;
    this.secondFab = secondFab;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static SettingsScrollBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.aldano.R.layout.settings_scroll, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: the root is a NestedScrollView and each child has the cast type; e.g. if
   * switch_dot holds a widget that is not an android.widget.Switch, a ClassCastException is thrown
   * rather than the missing-view message.
   */
  public static SettingsScrollBinding bind(View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    missingId: {
      id = com.aldano.R.id.recycler_profiles;
      RecyclerView firstList = (RecyclerView) R.ViewFinder.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = com.aldano.R.id.recycler_publications;
      RecyclerView secondList = (RecyclerView) R.ViewFinder.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = com.aldano.R.id.switch_dot;
      Switch firstSwitch = (Switch) R.ViewFinder.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = com.aldano.R.id.switch_last_publication;
      Switch secondSwitch = (Switch) R.ViewFinder.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = com.aldano.R.id.switch_vibration;
      Switch thirdSwitch = (Switch) R.ViewFinder.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = com.aldano.R.id.fab_profiles;
      FloatingActionButton firstFab =
          (FloatingActionButton) R.ViewFinder.findChildViewById(rootView, id);
      if (firstFab == null) {
        break missingId;
      }

      id = com.aldano.R.id.fab_publications;
      FloatingActionButton secondFab =
          (FloatingActionButton) R.ViewFinder.findChildViewById(rootView, id);
      if (secondFab == null) {
        break missingId;
      }

      id = com.aldano.R.id.label_profiles;
      TextView firstLabel = (TextView) R.ViewFinder.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = com.aldano.R.id.label_publications;
      TextView secondLabel = (TextView) R.ViewFinder.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = com.aldano.R.id.label_last_publication;
      TextView thirdLabel = (TextView) R.ViewFinder.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      return new SettingsScrollBinding((NestedScrollView) rootView, firstList, secondList,
          firstSwitch, secondSwitch, thirdSwitch, firstFab, secondFab, firstLabel, secondLabel,
          thirdLabel);
    }
    // E.g. if fab_profiles is absent, five lookups pass, the sixth breaks with id set to
    // fab_profiles, and fab_publications and the three labels are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
