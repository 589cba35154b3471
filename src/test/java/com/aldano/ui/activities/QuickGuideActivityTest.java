/*
 * Robolectric tests for the quick guide: a ViewPager whose ViewPagerAdapter holds a privacy page
 * and four step pages, with a CircleIndicator dot for each page. Each test launches the activity
 * fully and drains the main looper so pending fragment work has run before any view is read. The
 * tests cover the first-run walk through the pages, leaving with back once PreferencesManager has
 * recorded setup as done, and the pages' state surviving activity recreation.
 */
package com.aldano.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import adapters.ViewPagerAdapter;

import app.screens.StepFragment;
import app.setup.PreferencesManager;

import com.aldano.R;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuickGuideActivityTest {

    /**
     * Runs create, start and resume, then idles the main looper, because the pager's pages are
     * fragments whose views only appear once queued main-thread work has run.
     */
    private static QuickGuideActivity launch() {
        QuickGuideActivity activity = Robolectric.buildActivity(QuickGuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Jumps to the page without animation so the move completes at once, idles so the adapter's
     * fragment for that position gets its view, then returns that view; requireView throws if the
     * fragment has no view.
     */
    private static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(position).requireView();
    }

    // On a first run: five pages with one indicator dot each, the privacy item opens the
    // policy, steps one to four follow, and the last step's button opens settings and finishes.
    @Test
    public void firstRunWalksFivePagesAndTheLastStepOpensSettings() {
        QuickGuideActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        CircleIndicator indicator = activity.findViewById(R.id.pageIndicator);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, indicator.getChildCount());

        // Position 0 is the privacy page; clicking its text_privacy item must start
        // PrivacyPolicyActivity, read from the shadow's queue of started intents.
        page(pager, 0).findViewById(R.id.text_privacy).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());

        // Positions 1 to 4 carry the titles "Step 1" to "Step 4", so each title's number equals
        // its pager position.
        for (int step = 1; step <= 4; step++) {
            TextView title = page(pager, step).findViewById(R.id.text_title);
            assertEquals("Step " + step, title.getText().toString());
        }
        // Only the final step offers button_action: GONE at position 3, VISIBLE at position 4.
        assertEquals(View.GONE, page(pager, 3).findViewById(R.id.button_action).getVisibility());
        View done = page(pager, 4).findViewById(R.id.button_action);
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    // Once setup is done, back leaves the guide without opening settings again.
    @Test
    public void backAfterSetupOnlyFinishes() {
        // Setup is recorded as done before launch, so this test covers back on a later run, not on
        // the first.
        PreferencesManager.INSTANCE.markFirstSetupDone(RuntimeEnvironment.getApplication());
        QuickGuideActivity activity = launch();

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // getNextStartedActivity returns null when no intent was started, which shows back did not
        // open settings.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // After the system recreates the guide, e.g. on rotation: the pager saves the state of
    // each torn-down page, and the restored step pages still show their steps.
    @Test
    public void recreatedGuideKeepsItsStepsAndTheStatesOfTornDownPages() {
        ActivityController<QuickGuideActivity> controller = Robolectric.buildActivity(QuickGuideActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.viewPager);
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        // With the current item at 3 and ViewPager's default off-screen limit of one, pages 0 and
        // 1 have been torn down; their saved states sit in the adapter bundle's "states" array at
        // indexes 0 and 1.
        Bundle state = (Bundle) pager.getAdapter().saveState();
        assertNotNull(state.getParcelableArray("states")[0]);
        assertNotNull(state.getParcelableArray("states")[1]);

        // recreate destroys the activity and rebuilds it from its saved instance state, as on a
        // configuration change; idling lets the restored fragments attach their views.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StepFragment) {
                titles.add(((TextView) fragment.requireView().findViewById(R.id.text_title)).getText().toString());
            }
        }
        // Around position 3 the kept step pages are positions 2 to 4, so their titles must be
        // among the restored ones; containsAll leaves the order free and ignores other fragments.
        assertTrue(titles.containsAll(List.of("Step 2", "Step 3", "Step 4")));
    }
}
