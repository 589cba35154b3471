/*
 * Covers two pieces of the trick: which fetcher PreferencesManager returns for the selected trick,
 * and which URLs RefererWebViewClient reports to its listener. The request helper builds a
 * WebResourceRequest whose main-frame flag and Referer header both depend on whether a referer is
 * given. That lets one helper stand for a page load or for a resource that page loads. Reports go
 * into a list so their order and count can be checked.
 */
package app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dalnera.url.InstagramUrlFetcher;
import net.dalnera.url.UrlSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrickRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // Which trick a tap on the page fetches: none until one is selected, then the last selected.
    @Test
    public void selectedTrickFollowsTheLastSelection() {
        PreferencesManager prefs = PreferencesManager.INSTANCE;
        assertNull(prefs.getSelectedTrick(app));
        prefs.selectTrickPublication(app);
        // Selecting the publication trick yields a UrlSaver; selecting the profile trick
        // afterwards replaces it with an InstagramUrlFetcher.
        assertTrue(prefs.getSelectedTrick(app) instanceof UrlSaver);
        prefs.selectTrickProfile(app);
        assertTrue(prefs.getSelectedTrick(app) instanceof InstagramUrlFetcher);
    }

    private static WebResourceRequest request(String url, String referer) {
        Map<String, String> headers = new HashMap<>();
        if (referer != null) {
            headers.put("Referer", referer);
        }
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            // A request without a referer counts as the main frame, the page itself; one with a
            // referer stands for a resource that page loads.
            @Override public boolean isForMainFrame() { return referer == null; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return headers; }
        };
    }

    // The web view client reports the publication being visited: the page's own request, and the
    // page as the Referer of the requests it makes; other pages are not reported.
    @Test
    public void theClientReportsTheVisitedPublication() {
        List<String> reported = new ArrayList<>();
        RefererWebViewClient client = new RefererWebViewClient(app);
        client.setListener(reported::add);
        WebView view = new WebView(app);

        client.shouldInterceptRequest(view, request("https://www.instagram.com/someone/", null));
        client.shouldInterceptRequest(view, request("https://cdn.example.com/a.jpg", "https://www.instagram.com/someone/"));
        // A profile page and a resource it loads are not publications, so nothing is reported.
        assertEquals(List.of(), reported);

        client.shouldInterceptRequest(view, request("https://www.instagram.com/someone/p/Cx1/", null));
        client.shouldInterceptRequest(view, request("https://cdn.example.com/b.jpg", "https://www.instagram.com/other/p/Zz9/"));
        // A /p/ page is reported from its own URL, and from the Referer of a resource on another
        // host; both arrive in the order seen, without the trailing slash.
        assertEquals(List.of("https://www.instagram.com/someone/p/Cx1", "https://www.instagram.com/other/p/Zz9"), reported);
    }
}
