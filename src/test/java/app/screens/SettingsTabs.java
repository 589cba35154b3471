package app.screens;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.setup.RemoteConfigManager;

import com.aldano.R;
import com.aldano.ui.activities.SettingsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import screens.SettingsFragment;

/** Test helper: remote config values and the tabs of SettingsActivity's bottom navigation. */
public final class SettingsTabs {
    private SettingsTabs() {
    }

    /**
     * Fetches and activates the JSON as the app does; with null there is no file, the fetch fails
     * and the XML defaults stand. Tests clear "aldano.remoteConfig" afterwards.
     */
    public static void remoteConfig(TemporaryFolder folder, String json) throws IOException {
        if (json != null) {
            File file = folder.newFile();
            Files.writeString(file.toPath(), json);
            System.setProperty("aldano.remoteConfig", file.getPath());
        }
        RemoteConfigManager.INSTANCE.fetchRemoteConfig(null, null);
        ShadowLooper.idleMainLooper();
    }

    /** Starts SettingsActivity and selects the bottom-navigation item. */
    public static SettingsActivity start(int item) {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The fragment shown above the bottom navigation. */
    public static Fragment tab(FragmentActivity activity) {
        Fragment settings = activity.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName());
        return settings.getChildFragmentManager().findFragmentById(R.id.content_frame);
    }

    public static <T extends View> T find(FragmentActivity activity, int id) {
        return tab(activity).requireView().findViewById(id);
    }
}
