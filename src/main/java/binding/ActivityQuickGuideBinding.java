/*
 * Holds the activity_quick_guide layout's root frame, its ViewPager and the CircleIndicator drawn
 * for its pages. inflate builds the layout without attaching it, and bind then looks up the pager
 * first and the indicator second. If either is absent, bind throws a NullPointerException naming
 * the first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.aldano.R;
import me.relex.circleindicator.CircleIndicator;

import view.binding.R.ViewFinder;

/**
 * The guide's pager and its page indicator.
 */
public final class ActivityQuickGuideBinding {
  private final FrameLayout rootView;

  public final ViewPager viewPager;

  public final CircleIndicator pageIndicator;

  private ActivityQuickGuideBinding(FrameLayout rootView, ViewPager viewPager, CircleIndicator pageIndicator) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityQuickGuideBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_quick_guide, null, false));
  }

  public static ActivityQuickGuideBinding bind(View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    // A miss breaks out of this block, and the code after it reports the id still held in id.
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      CircleIndicator pageIndicator = (CircleIndicator) ViewFinder.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ActivityQuickGuideBinding((FrameLayout) rootView, viewPager, pageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null field, so callers never get a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
