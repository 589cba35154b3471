/*
 * Robolectric tests for the settings screen. A helper writes a one-key JSON remote config to a
 * temporary file, points the aldano.remoteConfig system property at it, starts MainActivity and
 * only then opens SettingsActivity; the @After method clears the property so it does not carry
 * into other tests. One test checks the header, the setup flag, the bottom navigation switching
 * tabs inside SettingsFragment and back; the other checks the rate dialog shown for a newer remote
 * version.
 */
package com.aldano.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.screens.HomeFragment;
import app.screens.MoreAppsFragment;
import app.screens.PerformancesFragment;
import app.setup.PreferencesManager;

import com.aldano.R;
import com.aldano.ui.fragments.InstructionsFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import screens.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearRemoteConfig() {
        System.clearProperty("aldano.remoteConfig");
    }

    /** Launches the app, whose remote config names this last version, then opens settings. */
    private SettingsActivity launchWithLastVersion(String version) throws Exception {
        File config = folder.newFile();
        // The JSON is built by concatenation; for "1.3.5" the file reads
        // {"aldano_last_version_android": "1.3.5"}.
        Files.write(config.toPath(), ("{\"aldano_last_version_android\": \"" + version + "\"}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("aldano.remoteConfig", config.getPath());
        // MainActivity runs first and its queued main-looper work is drained before
        // SettingsActivity is built, so the two launches always happen in this order.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The tab shown in SettingsFragment after clicking the given navigation item (none: as is). */
    private static Fragment tab(SettingsActivity activity, int item) {
        // Item 0 means "no click", since Android resource ids are never 0; it lets the tab shown
        // right after launch be read.
        if (item != 0) {
            activity.findViewById(R.id.bottom_navigation).findViewById(item).performClick();
            ShadowLooper.idleMainLooper();
        }
        // SettingsFragment is looked up by its class name as tag, and the visible tab is whatever
        // its child fragment manager holds in content_frame, or null if nothing is there.
        Fragment settings = activity.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName());
        return settings.getChildFragmentManager().findFragmentById(R.id.content_frame);
    }

    // Title, version label, setup marked done, Home first and the bottom navigation
    // switching tabs; no rate dialog when the remote last version is this one; back finishes.
    @Test
    public void showsTheSettingsAndSwitchesTabs() throws Exception {
        // Before launch isFirstSetup reports false and after settings opens it reports true, so
        // opening settings is what changes this flag.
        assertFalse(PreferencesManager.INSTANCE.isFirstSetup(RuntimeEnvironment.getApplication()));
        SettingsActivity activity = launchWithLastVersion("1.3.5");

        assertEquals("Aldano", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
        // The label is "v" plus the app version, 1.3.5, which matches the remote last version
        // given here, so no dialog is expected.
        assertEquals("v1.3.5", ((TextView) activity.findViewById(R.id.versionLabel)).getText().toString());
        assertTrue(PreferencesManager.INSTANCE.isFirstSetup(activity));
        assertNull(ShadowDialog.getLatestDialog());

        // Home is shown without a click; the sequence then visits each navigation item and ends
        // back on Home, checking the fragment class every time.
        assertTrue(tab(activity, 0) instanceof HomeFragment);
        assertTrue(tab(activity, R.id.nav_instructions) instanceof InstructionsFragment);
        assertTrue(tab(activity, R.id.nav_performances) instanceof PerformancesFragment);
        assertTrue(tab(activity, R.id.nav_more_apps) instanceof MoreAppsFragment);
        assertTrue(tab(activity, R.id.nav_home) instanceof HomeFragment);

        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    // A newer remote last version brings the rate dialog, whose button opens the store.
    @Test
    public void newerRemoteVersionOffersTheStore() throws Exception {
        // The dialog appears only if 1.3.10 counts as newer than 1.3.5, which holds when the last
        // parts compare as numbers (10 > 5); as plain text "1.3.10" sorts before "1.3.5".
        SettingsActivity activity = launchWithLastVersion("1.3.10");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The looper is idled after the click so the button's work, including starting the store
        // intent, has run before the intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("the store page of this app", "market://details?id=" + activity.getPackageName(), market.getDataString());
    }
}
