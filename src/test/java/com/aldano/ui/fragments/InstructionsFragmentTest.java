/*
 * Robolectric tests for the Instructions tab inside settings. Before each test the remote config
 * supplies the instructions HTML and the tab is opened; after each test the config property is
 * cleared. One test covers how the content and the unlock button depend on whether
 * PreferencesManager has unlocked the user, the other how entering and leaving web video
 * fullscreen sets and clears window flags.
 */
package com.aldano.ui.fragments;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.screens.OptionsDialogFragment;
import app.screens.SettingsTabs;
import app.setup.PreferencesManager;

import com.aldano.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Instructions tab. */
@RunWith(RobolectricTestRunner.class)
public class InstructionsFragmentTest {
    /**
     * Masking the window flags with this value checks just these two bits and ignores any others
     * the window carries.
     */
    private static final int FLAGS = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private FragmentActivity activity;
    private View tab;

    @Before
    public void openTab() throws Exception {
        // After Java and then JSON unescaping, the config value holds a backslash followed by n,
        // which the tab must turn into a real newline in the loaded page.
        SettingsTabs.remoteConfig(folder, "{\"aldano_instructions\": \"<p>One\\\\nTwo</p>\"}");
        activity = SettingsTabs.start(R.id.nav_instructions);
        tab = SettingsTabs.tab(activity).requireView();
    }

    @After
    public void clear() {
        System.clearProperty("aldano.remoteConfig");
    }

    private void assertShows(int content, int button) {
        assertEquals(content, tab.findViewById(R.id.scroll_view).getVisibility());
        assertEquals(button, tab.findViewById(R.id.button_unlock).getVisibility());
    }

    @Test
    public void lockedUserGetsOnlyTheUnlockButtonWhichOpensTheOptions() {
        WebView web = tab.findViewById(R.id.web_view);
        // The web view's last loadData content is Base64, so it is decoded and read as UTF-8
        // before the comparison.
        assertEquals("<p>One\nTwo</p>", new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT), UTF_8));
        assertShows(View.GONE, View.VISIBLE);
        tab.findViewById(R.id.button_unlock).performClick();
        ShadowLooper.idleMainLooper();
        // The click opens OptionsDialogFragment under the tag "dialog"; the cast fails if another
        // fragment type holds that tag.
        assertNotNull((OptionsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog"));

        // After unlocking in preferences, the test clicks the unlock button again, and that click
        // brings up the content and hides the button.
        PreferencesManager.INSTANCE.unlockUser(activity);
        tab.findViewById(R.id.button_unlock).performClick();
        assertShows(View.VISIBLE, View.GONE);
    }

    @Test
    public void videoFullscreenSetsAndClearsTheWindowFlags() {
        WebChromeClient client = shadowOf((WebView) tab.findViewById(R.id.web_view)).getWebChromeClient();
        // One-element array so the lambda can record that the fullscreen callback was called.
        boolean[] hidden = {false};
        client.onShowCustomView(new View(activity), () -> hidden[0] = true);
        assertEquals(FLAGS, activity.getWindow().getAttributes().flags & FLAGS);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.video_container).getVisibility());
        // Hiding the custom view must clear both flags and call the callback passed to
        // onShowCustomView.
        client.onHideCustomView();
        assertEquals(0, activity.getWindow().getAttributes().flags & FLAGS);
        assertEquals(true, hidden[0]);
    }
}
