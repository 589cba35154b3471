/*
 * Robolectric tests that open the Home tab through SettingsTabs and use it as a user would. They
 * add entries through dialog forms, pick, view and remove rows in the profile and publication
 * lists, and flip the option switches, then read PreferencesManager to check what was saved. Every
 * click idles the main looper so that transactions and dialogs settle before the next step, and
 * dialogs are looked up by tag in Home's child fragment manager.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.setup.PreferencesManager;

import com.aldano.R;
import com.aldano.model.ProfileList;
import com.aldano.model.PublicationsList;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Home tab of SettingsActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final PreferencesManager prefs = PreferencesManager.INSTANCE;
    private FragmentActivity activity;
    private Fragment home;

    @Before
    public void launch() {
        // home is the tab fragment that every find and dialog lookup works under.
        activity = SettingsTabs.start(R.id.nav_home);
        home = SettingsTabs.tab(activity);
    }

    private <T extends View> T find(int id) {
        return home.requireView().findViewById(id);
    }

    private View dialog(String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag(tag);
        // A dialog that is absent or no longer added counts as closed, so assertNull checks that a
        // form dismissed itself.
        return dialog == null || !dialog.isAdded() ? null : dialog.requireView();
    }

    private void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private View row(int list, int position, int button) {
        RecyclerView recycler = find(list);
        recycler.measure(0, 0);
        // Layout must run so that the row at position has a view holder; the button is then found
        // inside that row.
        recycler.layout(0, 0, 1000, 2000);
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(button);
    }

    private String openedUrl() {
        WebView webView = dialog("view").findViewById(R.id.web_view);
        // The Robolectric shadow records the last URL the dialog's web view loaded, since nothing
        // renders under test.
        return shadowOf(webView).getLastLoadedUrl();
    }

    private void addProfile(String name) {
        click(find(R.id.fab_profiles));
        View form = dialog("profile");
        ((EditText) form.findViewById(R.id.edit_text)).setText(name);
        click(form.findViewById(R.id.button_submit));
    }

    private void addPublication(String tag, String url) {
        click(find(R.id.fab_publications));
        View form = dialog("publication");
        ((EditText) form.findViewById(R.id.tagInput)).setText(tag);
        ((EditText) form.findViewById(R.id.urlInput)).setText(url);
        click(form.findViewById(R.id.saveButton));
    }

    @Test
    public void profilesAreAddedSelectedViewedRemovedAndSaved() {
        click(find(R.id.fab_profiles));
        View form = dialog("profile");
        // Submitting an empty form shows the required-field error and keeps the form open.
        click(form.findViewById(R.id.button_submit));
        EditText field = form.findViewById(R.id.edit_text);
        assertEquals(activity.getString(R.string.field_required), String.valueOf(field.getError()));
        assertNotNull(dialog("profile"));
        field.setText("@alice");
        click(form.findViewById(R.id.button_submit));
        assertNull(dialog("profile"));
        addProfile("bob");
        addProfile("carol");
        // Once profiles exist, label_profiles is gone.
        assertEquals(View.GONE, find(R.id.label_profiles).getVisibility());

        // Selects carol, the third row, before alice is removed ahead of her.
        click(row(R.id.recycler_profiles, 2, R.id.ivSelected));
        click(row(R.id.recycler_profiles, 0, R.id.btnView));
        // The typed @alice opens a URL built from the name without its leading @.
        assertEquals("https://www.instagram.com/alice/", openedUrl());
        click(row(R.id.recycler_profiles, 0, R.id.btnRemove));

        ProfileList saved = prefs.getProfilesList(activity);
        // Removing row 0, which sits before the selected row, shifts carol's saved index from 2 to
        // 1.
        assertEquals(List.of("bob", "carol"), saved.getList());
        assertEquals(1, saved.getSelected());
        assertEquals("carol", prefs.getSelectedProfile(activity));
    }

    @Test
    public void publicationsNeedBothFieldsAndAreSelectedOpenedRemovedAndSaved() {
        click(find(R.id.fab_publications));
        View form = dialog("publication");
        EditText tag = form.findViewById(R.id.tagInput);
        EditText url = form.findViewById(R.id.urlInput);
        // While both fields are empty, validation reports only the tag; the url error appears
        // after the tag is filled.
        click(form.findViewById(R.id.saveButton));
        assertEquals(activity.getString(R.string.field_required), String.valueOf(tag.getError()));
        assertNull(url.getError());
        tag.setText("first");
        click(form.findViewById(R.id.saveButton));
        assertEquals(activity.getString(R.string.field_required), String.valueOf(url.getError()));
        url.setText("https://example.com/p/1");
        click(form.findViewById(R.id.saveButton));
        assertNull(dialog("publication"));
        addPublication("second", "https://example.com/p/2");
        assertEquals(View.GONE, find(R.id.label_publications).getVisibility());

        // Select second, open first's URL, then remove first so that the selection shifts to the
        // one row left.
        click(row(R.id.recycler_publications, 1, R.id.ivSelected));
        click(row(R.id.recycler_publications, 0, R.id.btnView));
        assertEquals("https://example.com/p/1", openedUrl());
        click(row(R.id.recycler_publications, 0, R.id.btnRemove));

        PublicationsList saved = prefs.getPublicationsList(activity);
        assertEquals(1, saved.getList().size());
        assertEquals("second", saved.getList().get(0).getTag());
        // The selected publication's URL is that of second, so the selection followed second to
        // index 0.
        assertEquals("https://example.com/p/2", prefs.getSelectedPublicationUrl(activity));
    }

    @Test
    public void optionSwitchesKeepOneSignalOnAndLastPublicationHidesTheList() {
        Switch dot = find(R.id.switch_dot);
        Switch vibration = find(R.id.switch_vibration);
        assertTrue(dot.isChecked() && vibration.isChecked());
        click(dot);
        assertFalse(prefs.isDotEnabled(activity));
        // Turning vibration off while dot is already off turns dot back on, so at least one of the
        // two stays enabled.
        click(vibration);
        assertTrue(dot.isChecked());
        assertTrue(prefs.isDotEnabled(activity));
        assertFalse(prefs.isVibrationEnabled(activity));

        click(find(R.id.switch_last_publication));
        // The last-publication option replaces the publication list with its label.
        assertTrue(prefs.isSelectedLastTrickProfile(activity));
        assertHidesPublications(true);

        // A later visit restores the switch and keeps the list hidden.
        home = SettingsTabs.tab(SettingsTabs.start(R.id.nav_home));
        assertTrue(((Switch) find(R.id.switch_last_publication)).isChecked());
        assertHidesPublications(true);
        click(find(R.id.switch_last_publication));
        // Turning the option off again brings back the list and its add button.
        assertHidesPublications(false);
    }

    private void assertHidesPublications(boolean hidden) {
        // shown is the visibility the list and its add button must have; the last-publication
        // label takes the opposite one.
        int shown = hidden ? View.GONE : View.VISIBLE;
        assertEquals(shown, find(R.id.recycler_publications).getVisibility());
        assertEquals(hidden ? View.VISIBLE : View.GONE, find(R.id.label_last_publication).getVisibility());
        FloatingActionButton fab = find(R.id.fab_publications);
        assertEquals(shown, fab.getVisibility());
        // Only the hidden case pins label_publications, since in the shown case its visibility
        // depends on whether any publications exist.
        if (hidden) {
            assertEquals(View.GONE, find(R.id.label_publications).getVisibility());
        }
    }
}
