/*
 * Checks the More apps tab under Robolectric: setup writes a remote-config JSON whose
 * aldano_more_apps value is an HTML snippet, opens SettingsActivity on that tab and keeps its web
 * view. The first test finds nothing loaded until the main looper idles 300 ms, then finds the
 * HTML base64-encoded and intact. It also checks that the web view client turns market links into
 * ACTION_VIEW intents and lets https links load in place. The second test makes activity
 * resolution strict, so no store app exists, and expects the market link to open as the Play Store
 * web page in the same view.
 */
package app.screens;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldano.R;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The More apps tab. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsFragmentTest {
    private static final String MARKET = "market://details?id=com.example.other";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private final Application application = RuntimeEnvironment.getApplication();
    private WebView web;

    @Before
    public void openTab() throws Exception {
        // In Java this literal puts backslash, backslash, n into the file, which JSON reads as a
        // literal backslash followed by n; the loaded HTML is expected to hold a real line break
        // there, and the % and # must survive the base64 encoding unchanged.
        SettingsTabs.remoteConfig(folder, "{\"aldano_more_apps\": \"<p>A\\\\nB 50% #1</p>\"}");
        web = SettingsTabs.find(SettingsTabs.start(R.id.nav_more_apps), R.id.web_view);
    }

    @After
    public void clear() {
        // The remote-config helper points this property at the temporary JSON file, and
        // TemporaryFolder deletes that file after each test, so the property is cleared.
        System.clearProperty("aldano.remoteConfig");
    }

    /**
     * Builds a WebResourceRequest as a dynamic proxy whose handler returns the parsed Uri for
     * every method, so only getUrl gives a usable answer.
     */
    private static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    /**
     * Pops the next activity start recorded on the application shadow, or null when none is left,
     * so each call consumes one intent.
     */
    private Intent started() {
        return shadowOf(application).getNextStartedActivity();
    }

    @Test
    public void loadsTheRemoteHtmlLaterAndSendsMarketLinksOut() {
        // The HTML load is posted with a delay, so nothing is loaded yet, and 300 ms of idle main
        // looper is enough to run it.
        assertNull(shadowOf(web).getLastLoadData());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("base64", shadowOf(web).getLastLoadData().encoding);
        assertEquals("<p>A\nB 50% #1</p>", new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT), UTF_8));

        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, request(MARKET)));
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(MARKET, intent.getDataString());
        // The String overload must act like the request overload, and each handled market link
        // starts its own intent.
        assertTrue(client.shouldOverrideUrlLoading(web, MARKET));
        assertEquals(MARKET, started().getDataString());

        assertFalse(client.shouldOverrideUrlLoading(web, request("https://example.com/app")));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://example.com/app"));
        // Neither declined https link started an activity.
        assertNull(started());
    }

    @Test
    public void withoutAStoreAppAMarketLinkOpensTheStorePage() {
        // With activity checking on, an intent that no activity resolves fails to start, which
        // sends the client down its fallback path.
        shadowOf(application).checkActivities(true);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, request(MARKET)));
        // The fallback keeps the package id, replaces the market scheme with the http Play Store
        // details page, and loads it into the same web view.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.other", shadowOf(web).getLastLoadedUrl());
    }
}
