/*
 * Covers PreferencesManager's publication-list rules against the Robolectric application context.
 * urlWithSelected saves a list with a chosen index and reads the selected URL back, so checks go
 * through the stored copy. The first test covers index bounds. The second shows that
 * addPublication fails until a last publication is set, stores that URL under the given tag, and
 * selects the entry added to an empty list, while an add to a list whose selection is -1 leaves it
 * at -1.
 */
package app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.aldano.model.Publication;
import com.aldano.model.PublicationsList;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The publication rules the Home tab and the trick rest on. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferencesManager prefs = PreferencesManager.INSTANCE;

    /**
     * The selection is set before saving because the URL is read back from what was saved.
     */
    private String urlWithSelected(PublicationsList list, int selected) {
        list.setSelected(selected);
        prefs.savePublicationsList(context, list);
        return prefs.getSelectedPublicationUrl(context);
    }

    @Test
    public void selectedPublicationUrlIsNullOutsideTheList() {
        PublicationsList list = new PublicationsList();
        // Index 0 on an empty list is already out of range, so the URL is null.
        assertNull(urlWithSelected(list, 0));
        list.getList().add(new Publication("a", "https://example.com/a"));
        list.getList().add(new Publication("b", "https://example.com/b"));
        // -1 is below the first index and 2 equals the size of the two-entry list; both give null.
        assertNull(urlWithSelected(list, -1));
        assertNull(urlWithSelected(list, 2));
        assertEquals("https://example.com/b", urlWithSelected(list, 1));
    }

    @Test
    public void addPublicationNeedsALastPublicationAndSelectsOnlyAFirstOne() {
        // No last publication has been set yet, so the add fails and nothing is stored.
        assertFalse(prefs.addPublication(context, "none"));
        assertTrue(prefs.getPublicationsList(context).getList().isEmpty());
        prefs.setLastPublication(context, "https://example.com/1");
        assertTrue(prefs.addPublication(context, "one"));
        assertEquals("https://example.com/1", prefs.getSelectedPublicationUrl(context));
        // Saves the current list with its selection cleared to -1 before the second add.
        urlWithSelected(prefs.getPublicationsList(context), -1);
        prefs.setLastPublication(context, "https://example.com/2");
        assertTrue(prefs.addPublication(context, "two"));
        PublicationsList list = prefs.getPublicationsList(context);
        assertEquals(List.of(new Publication("one", "https://example.com/1"),
                new Publication("two", "https://example.com/2")), list.getList());
        assertEquals(-1, list.getSelected());
    }
}
