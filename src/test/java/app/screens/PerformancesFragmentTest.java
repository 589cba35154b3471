/*
 * Drives the Performances tab from remote config into WebPerformanceActivity. openTab writes the
 * config, opens SettingsActivity on the tab and forces a measure and layout of the RecyclerView so
 * view holders can be looked up. The main test checks the second row's texts and Glide tag and
 * clicks its thumbnail. It then builds the started activity from the captured intent to check the
 * description HTML and the fullscreen handling of the chrome client. The second test expects an
 * empty list when no config file exists.
 */
package app.screens;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aldano.R;
import com.aldano.ui.activities.WebPerformanceActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Performances tab and WebPerformanceActivity. */
@RunWith(RobolectricTestRunner.class)
public class PerformancesFragmentTest {
    /**
     * The two window flags that showing a custom view must set and hiding it must clear; masking
     * with this value makes other window flags irrelevant to the assertions.
     */
    private static final int FLAGS = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private FragmentActivity activity;

    @After
    public void clear() {
        System.clearProperty("aldano.remoteConfig");
    }

    private RecyclerView openTab(String config) throws Exception {
        SettingsTabs.remoteConfig(folder, config);
        activity = SettingsTabs.start(R.id.nav_performances);
        RecyclerView list = SettingsTabs.find(activity, R.id.recycler_view);
        // Measuring and laying out at 1000x4000 gives the list room to bind both rows, so
        // findViewHolderForAdapterPosition can return a holder for position 1.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /**
     * Reads the text of the view with this id in the row; the cast requires that view to be a
     * TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePerformancesAndOpensTheClickedOneWithFullscreenVideo() throws Exception {
        // Position 1 is the second entry, so every row check below is on Two; both thumbs are
        // android.resource URIs to app drawables, giving Glide local images.
        RecyclerView list = openTab("{\"aldano_performances\": {\"list\": ["
                + "{\"title\": \"One\", \"description\": \"<p>1</p>\", \"thumb\": \"android.resource://com.aldano/drawable/ic_selected\", \"shortDescription\": \"First\"},"
                + "{\"title\": \"Two\", \"description\": \"<p>2</p>\", \"thumb\": \"android.resource://com.aldano/drawable/ic_not_selected\", \"shortDescription\": \"Second\"}]}}");
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Two", text(row, R.id.tvTitle));
        assertEquals("Second", text(row, R.id.tvSubtitle));
        View thumb = row.findViewById(R.id.ivPhoto);
        // Glide stores its request on the target view under this tag, so a non-null tag shows a
        // load was started for the thumbnail.
        assertNotNull("Glide loads the thumbnail", thumb.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));

        thumb.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPerformanceActivity.class.getName(), started.getComponent().getClassName());
        // The clicked row's adapter position travels as the perf_index extra, with -1 as the
        // default when it is missing.
        assertEquals(1, started.getIntExtra("perf_index", -1));

        // Building the activity from the captured intent lets it read the same perf_index, so it
        // must show the second entry's description.
        WebPerformanceActivity performance = Robolectric.buildActivity(WebPerformanceActivity.class, started).setup().get();
        WebView web = performance.findViewById(R.id.web_view);
        assertEquals("<p>2</p>", new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT), UTF_8));
        WebChromeClient client = shadowOf(web).getWebChromeClient();
        // A one-element array lets the lambda record that the custom-view callback ran.
        boolean[] hidden = {false};
        client.onShowCustomView(new View(performance), () -> hidden[0] = true);
        assertEquals(FLAGS, performance.getWindow().getAttributes().flags & FLAGS);
        client.onHideCustomView();
        // Hiding the custom view clears both flags and invokes the callback that was passed to
        // onShowCustomView.
        assertEquals(0, performance.getWindow().getAttributes().flags & FLAGS);
        assertEquals(true, hidden[0]);
    }

    @Test
    public void withoutFetchedPerformancesTheListIsEmpty() throws Exception {
        // With null no config file is written, the fetch fails, and the defaults hold no
        // performances.
        assertEquals(0, openTab(null).getAdapter().getItemCount());
    }
}
