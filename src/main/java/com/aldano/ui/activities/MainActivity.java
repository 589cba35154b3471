/*
 * Main screen that drives two stacked web views. onCreate inflates the layout, starts the
 * remote-config fetch that leads to sign-in and the update check, and configures both views and
 * the top and bottom gesture strips. It then opens the quick guide or settings. Gesture callbacks
 * load the selected profile or publication into the view named by useForceView. The load callbacks
 * onValidUrl and onNotInstagram then bring that view to the front and flip useForceView, so the
 * next load targets the other view; back navigation uses the same flip.
 */
package com.aldano.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.screens.TextInputDialogFragment;
import app.setup.PreferencesManager;
import app.setup.RefererWebViewClient;
import app.setup.RemoteConfigManager;
import app.setup.VersionChecker;
import app.ui.BillingActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.aldano.R;
import com.aldano.ui.views.TouchWebView;

import net.dalnera.url.UrlListener;

import gestures.BottomGestureListener;
import gestures.MainListener;
import gestures.TopGestureListener;

import java.util.List;

import kotlin.text.StringsKt;

import binding.ActivityMainBinding;

public final class MainActivity extends BillingActivity implements RefererWebViewClient.RefererListener, UrlListener, MainListener {
    private ActivityMainBinding binding;

    private TouchWebView webView;
    private TouchWebView webViewForce;

    /**
     * True means the next load goes to webViewForce and a back press first tries webView; each
     * swap flips it.
     */
    private boolean useForceView = true;

    private GestureDetector mGestureDetectorTop;
    private GestureDetector mGestureDetectorBottom;

    private FirebaseAuth auth;

    /** Failed sign-ins are retried with the same credentials at most this many times. */
    private static final int MAX_SIGN_IN_RETRIES = 3;
    /**
     * Only incremented, never reset in this class, so the retry cap covers the activity's whole
     * lifetime.
     */
    private int signInRetries;

    /**
     * Acts only when webViewForce's current agent lacks "Mobile"; then both views get the same
     * fixed iPhone agent string. A default that already contains "Mobile" leaves both agents
     * unchanged.
     */
    private void spoofIphoneUserAgent() {
        WebSettings forceSettings = webViewForce.getSettings();
        String userAgentActual = forceSettings.getUserAgentString();

        if (!StringsKt.contains(userAgentActual, "Mobile", false)) {
            List<String> userAgentList = StringsKt.split(userAgentActual, new String[]{"Safari"}, false, 0);
            String part1 = userAgentList.get(0);
            String part2 = userAgentList.get(1);

            forceSettings.setUserAgentString("Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");
            webView.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");
        }
    }

    private void showUpdateDialog() {
        // The dialog shows only when VersionChecker.matches accepts the hard-coded version against
        // the remote disrupted version. Back and outside touches cannot dismiss it, and its one
        // button opens the store listing.
        if (VersionChecker.INSTANCE.matches("1.3.5", RemoteConfigManager.INSTANCE.getDisruptedVersion())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder
                    .setPositiveButton(getString(R.string.update_important), (dialog, which) -> {
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                        goToMarket.setData(Uri.parse("market://details?id=com.aldano"));
                        startActivity(goToMarket);
                    })
                    .setCancelable(false)
                    .setTitle(getString(R.string.update_app))
                    .setMessage(getString(R.string.update))
                    .show();

            // Nothing in this class makes the views visible again, so they stay gone even after
            // the button closes the dialog.
            webView.setVisibility(View.GONE);
            webViewForce.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding always applies, but showing also needs the dot preference; with it off, a true call
     * leaves the dot as it was.
     */
    private void setLoadingVisible(boolean visible) {
        if (!visible) {
            binding.loadingDot.setVisibility(View.GONE);
        } else if (PreferencesManager.INSTANCE.isDotEnabled(this)) {
            binding.loadingDot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns silently if either credential is null or empty. A failed sign-in calls this again
     * through onSignInComplete, up to MAX_SIGN_IN_RETRIES times.
     */
    private void signInWithStoredCredentials() {
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;

        String email = remoteConfigManager.getAuthMail();
        String pass = remoteConfigManager.getAuthPass();

        if (email == null || pass == null || email.length() == 0 || pass.length() == 0) {
            return;
        }

        // Tying the listener to this activity means the callback is removed once the activity
        // stops.
        auth.signInWithEmailAndPassword(email, pass)
                .addOnCompleteListener(this, task -> onSignInComplete(this, task));
    }

    private void openQuickGuide() {
        Intent intent = new Intent(this, QuickGuideActivity.class);
        startActivity(intent);
    }

    private void openSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    /**
     * The first callback signs in and then checks for an update, in that order. The second only
     * starts another fetch with null callbacks, so that second fetch triggers neither.
     */
    private void checkLicense() {
        RemoteConfigManager.INSTANCE.fetchRemoteConfig(
                () -> {
                    signInWithStoredCredentials();
                    showUpdateDialog();
                },
                () -> RemoteConfigManager.INSTANCE.fetchRemoteConfig(null, null)
        );
    }

    /**
     * Each view gets its own RefererWebViewClient reporting to this activity. The user agent is
     * set before the first loadUrl, so the opening page already uses it.
     */
    private void setupWebViews() {
        webViewForce.getSettings().setJavaScriptEnabled(true);
        webViewForce.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webViewForce.setWebViewClient(new RefererWebViewClient(this).setListener(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new RefererWebViewClient(this).setListener(this));

        spoofIphoneUserAgent();
        webView.loadUrl("https://www.instagram.com/");
    }

    /**
     * Each strip feeds its own detector, with the listener also handling double taps; the
     * detector's return value decides whether the strip consumes the touch.
     */
    private void setupGestureDetectors() {
        TopGestureListener topGestureListener = new TopGestureListener(this, this);
        mGestureDetectorTop = new GestureDetector(this, topGestureListener);
        mGestureDetectorTop.setOnDoubleTapListener(topGestureListener);
        binding.topArea.setOnTouchListener(((view, event) -> mGestureDetectorTop.onTouchEvent(event)));

        BottomGestureListener bottomGestureListener = new BottomGestureListener(this, this);
        mGestureDetectorBottom = new GestureDetector(this, bottomGestureListener);
        mGestureDetectorBottom.setOnDoubleTapListener(bottomGestureListener);
        binding.bottomArea.setOnTouchListener((view, event) -> mGestureDetectorBottom.onTouchEvent(event));

        webView.setTrickForcer(this);
        webViewForce.setTrickForcer(this);
    }

    @Override
    public void showRedeemProgress() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        setLoadingVisible(false);
    }

    @Override
    public void onReferer(String urlPub) {
        // Each reported URL overwrites the stored last publication, which onPublicationSelected
        // loads when the last trick profile is selected.
        PreferencesManager.INSTANCE.setLastPublication(this, urlPub);
    }

    @Override
    public void onDialogRequested() {
        showDialog();
    }

    /**
     * The dot is shown before the username check, so a null or empty username returns with the dot
     * already shown and nothing loaded.
     */
    @Override
    public void onProfileSelected() {
        setLoadingVisible(true);

        String username = PreferencesManager.INSTANCE.getSelectedProfile(this);

        if (username == null || username.length() == 0) return;

        if (useForceView) {
            webViewForce.loadUrl("https://www.instagram.com/" + username + "/");
        } else {
            webView.loadUrl("https://www.instagram.com/" + username + "/");
        }
    }

    /**
     * With the last trick profile selected, the URL is the one stored by onReferer; otherwise it
     * is the selected publication's. A null URL loads nothing.
     */
    @Override
    public void onPublicationSelected() {
        setLoadingVisible(true);

        String url = null;

        if (PreferencesManager.INSTANCE.isSelectedLastTrickProfile(this)) {
            url = PreferencesManager.INSTANCE.getLastPublication(this);
        } else {
            url = PreferencesManager.INSTANCE.getSelectedPublicationUrl(this);
        }

        if (url != null) {
            if (useForceView) {
                webViewForce.loadUrl(url);
            } else {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Same steps as onValidUrl: the view that just loaded comes to the front and useForceView
     * flips, so the next load targets the other view.
     */
    @Override
    public void onNotInstagram() {
        setLoadingVisible(false);

        if (useForceView) {
            webViewForce.bringToFront();
        } else {
            webView.bringToFront();
        }

        useForceView = !useForceView;
    }

    @Override
    public void onSettingsClicked() {
        openSettings();
    }

    /**
     * Example: with useForceView true, webViewForce comes to the front and the flag turns false,
     * so the next profile load goes to webView.
     */
    @Override
    public void onValidUrl() {
        setLoadingVisible(false);

        if (useForceView) {
            webViewForce.bringToFront();
        } else {
            webView.bringToFront();
        }

        useForceView = !useForceView;
    }

    /**
     * addPublication's boolean picks the toast: true shows the added message, false keeps the
     * fixed not-detected text.
     */
    @Override
    public void showPublicationInput() {
        new TextInputDialogFragment()
                .setTitle(getString(R.string.publication_input_title))
                .setHint(getString(R.string.publication_input_hint))
                .setListener(new TextInputDialogFragment.Listener() {
                    @Override
                    public void onTextConfirmed(String input) {
                        String text = "Publicación no detectada";

                        if (PreferencesManager.INSTANCE.addPublication(
                                MainActivity.this,
                                input
                        )) {
                            text = getString(R.string.publication_added);
                        }

                        Toast.makeText(MainActivity.this, text, Toast.LENGTH_SHORT).show();
                    }
                })
                .show(getSupportFragmentManager(), "profile");
    }

    @Override
    public void hideProgress() {
        binding.progress.setVisibility(View.GONE);
    }

    /**
     * With useForceView true, webView steps back if it can. Otherwise, if webViewForce has no
     * history, the activity handles back as usual; if it has history, webViewForce comes to the
     * front without stepping back. With useForceView false, webViewForce steps back if it can, or
     * else webView comes to the front. Each front swap flips the flag.
     */
    @Override
    public void onBackPressed() {
        if (useForceView) {
            if (webView.canGoBack()) {
                webView.goBack();
                return;
            }

            if (!webViewForce.canGoBack()) {
                super.onBackPressed();
                return;
            }

            webViewForce.bringToFront();
        } else {
            if (webViewForce.canGoBack()) {
                webViewForce.goBack();
                return;
            }

            webView.bringToFront();
        }

        useForceView = !useForceView;
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        // The binding must exist before setupGestureDetectors, which attaches listeners to its top
        // and bottom areas.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        auth = FirebaseAuth.getInstance();

        checkLicense();

        // Both views come from the layout by id; they must be assigned before setupWebViews, which
        // configures and loads into them.
        webView = findViewById(R.id.webViewA);
        webViewForce = findViewById(R.id.webViewB);

        setupWebViews();
        setupGestureDetectors();

        // When isFirstSetup reports false, the trick profile is selected and the quick guide
        // opens. Otherwise settings opens, and its onCreate marks first setup done.
        if (!PreferencesManager.INSTANCE.isFirstSetup(this)) {
            PreferencesManager.INSTANCE.selectTrickProfile(this);
            openQuickGuide();
        } else {
            openSettings();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return, for example from settings, so the strips' red tint follows the
        // current locked state.
        if (PreferencesManager.INSTANCE.isUserLocked(this)) {
            binding.topArea.setBackgroundColor(Color.RED);
            binding.bottomArea.setBackgroundColor(Color.RED);
        } else {
            binding.topArea.setBackground(null);
            binding.bottomArea.setBackground(null);
        }
    }

    /**
     * The post-increment compares the old count. With a cap of 3, failures one to three each start
     * a retry, and the fourth failure stops, giving four attempts in all.
     */
    private static void onSignInComplete(
            MainActivity activity,
            Task task
    ) {
        // On failure, sign-in is retried with the same stored credentials, a few times at most.
        if (task.isSuccessful()) {
            activity.auth.getCurrentUser();
        } else if (activity.signInRetries++ < MAX_SIGN_IN_RETRIES) {
            activity.signInWithStoredCredentials();
        }
    }

}
