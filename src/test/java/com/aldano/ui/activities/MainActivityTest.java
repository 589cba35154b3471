package com.aldano.ui.activities;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.screens.OptionsDialogFragment;
import app.screens.TextInputDialogFragment;
import app.setup.PreferencesManager;

import com.aldano.R;
import com.aldano.model.ProfileList;
import com.aldano.model.Publication;
import com.aldano.model.PublicationsList;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.dalnera.url.InstagramUrlFetcher;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferencesManager prefs = PreferencesManager.INSTANCE;

    @After
    public void clearRemoteConfig() {
        System.clearProperty("aldano.remoteConfig");
    }

    private void remoteConfig(String json) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("aldano.remoteConfig", file.getPath());
    }

    /** Starts the manifest's launcher activity. */
    private ActivityController<MainActivity> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** A returning, unlocked user with one selected profile and one selected publication. */
    private MainActivity launchReadyForTheTrick() {
        prefs.markFirstSetupDone(app);
        prefs.unlockUser(app);
        ProfileList profiles = new ProfileList();
        profiles.getList().add("someone");
        profiles.setSelected(0);
        prefs.saveProfilesList(app, profiles);
        PublicationsList publications = new PublicationsList();
        publications.getList().add(new Publication("show", "https://www.instagram.com/someone/p/Ab2"));
        publications.setSelected(0);
        prefs.savePublicationsList(app, publications);
        return launch().get();
    }

    private static void touch(View target, int action, long downTime) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 5, 5, 0);
        target.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void press(View target) {
        long down = SystemClock.uptimeMillis();
        touch(target, MotionEvent.ACTION_DOWN, down);
        touch(target, MotionEvent.ACTION_UP, down);
    }

    private static void tap(View target) {
        press(target);
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 100, MILLISECONDS);
    }

    private static void doubleTap(View target) {
        press(target);
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        tap(target);
    }

    /**
     * A tap as the screen delivers it: through the window, at the middle of the given area. (Web
     * views measure 0x0 under Robolectric, so taps on the page go to the view itself.)
     */
    private static void tapOnScreen(MainActivity activity, View area) {
        int[] at = new int[2];
        area.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    at[0] + area.getWidth() / 2f, at[1] + area.getHeight() / 2f, 0);
            activity.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 100, MILLISECONDS);
    }

    /** Whether view is drawn over other, and so gets touches first, in their common ancestor. */
    private static boolean inFront(View view, View other) {
        List<Object> otherChain = new ArrayList<>();
        for (Object v = other; v instanceof View; v = ((View) v).getParent()) {
            otherChain.add(v);
        }
        View child = view;
        while (!otherChain.contains(child.getParent())) {
            child = (View) child.getParent();
        }
        ViewGroup common = (ViewGroup) child.getParent();
        View otherChild = (View) otherChain.get(otherChain.indexOf(common) - 1);
        return common.indexOfChild(child) > common.indexOfChild(otherChild);
    }

    private static int color(View area) {
        return ((ColorDrawable) area.getBackground()).getColor();
    }

    // A fresh install (locked, offline) selects the profile trick, opens the guide and
    // paints both areas red; a tap there offers the unlock options instead of a trick; once
    // unlocked, the next resume clears the red.
    @Test
    public void freshInstallOpensTheGuideAndIsLocked() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();

        assertEquals(QuickGuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs.getSelectedTrick(activity) instanceof InstagramUrlFetcher);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(ShadowDialog.getLatestDialog());
        View top = activity.findViewById(R.id.topArea);
        assertEquals(Color.RED, color(top));
        assertEquals(Color.RED, color(activity.findViewById(R.id.bottomArea)));

        tapOnScreen(activity, top);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof OptionsDialogFragment);
        assertFalse(prefs.isTrickEnabled(activity));
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webViewB)).getLastLoadedUrl());

        prefs.unlockUser(activity);
        controller.pause().resume();
        assertNull(top.getBackground());
        assertNull(activity.findViewById(R.id.bottomArea).getBackground());
    }

    // A later launch opens settings; the fetched config signs in with the stored
    // credentials and, as this version is the disrupted one, hides both web views behind a dialog
    // whose button opens the store.
    @Test
    public void fetchedConfigSignsInAndForcesTheUpdate() throws Exception {
        remoteConfig("{\"aldano_auth_mail\": \"owner@aldano.com\", \"aldano_auth_pass\": \"secret\","
                + " \"aldano_disrupted_version_android\": \"1.3.5\"}");
        prefs.markFirstSetupDone(app);
        MainActivity activity = launch().get();

        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("owner@aldano.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.webViewA).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.webViewB).getVisibility());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.aldano", market.getDataString());
    }

    // Launch rules: another disrupted version shows no dialog; an empty password skips sign-in.
    @Test
    public void otherVersionAndMissingPasswordLeaveTheScreenAlone() throws Exception {
        remoteConfig("{\"aldano_auth_mail\": \"owner@aldano.com\", \"aldano_auth_pass\": \"\","
                + " \"aldano_disrupted_version_android\": \"1.3.4\"}");
        MainActivity activity = launch().get();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webViewA).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webViewB).getVisibility());
    }

    // The trick end to end: the top area arms the profile trick into the hidden view; a tap on the
    // page reveals it, a further tap does not; back brings the other view forward, then leaves.
    @Test
    public void topTapArmsTheProfileTheNextTapRevealsItAndBackWalksTheViews() {
        MainActivity activity = launchReadyForTheTrick();
        View dot = activity.findViewById(R.id.loadingDot);
        WebView shown = activity.findViewById(R.id.webViewA);
        WebView hidden = activity.findViewById(R.id.webViewB);
        assertEquals("https://www.instagram.com/", shadowOf(shown).getLastLoadedUrl());

        tapOnScreen(activity, activity.findViewById(R.id.topArea));
        assertTrue(prefs.isTrickEnabled(activity));
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals(90, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals("https://www.instagram.com/someone/", shadowOf(hidden).getLastLoadedUrl());
        assertTrue(inFront(shown, hidden));

        tap(shown);
        assertEquals(View.GONE, dot.getVisibility());
        assertFalse(prefs.isTrickEnabled(activity));
        assertTrue(inFront(hidden, shown));
        tap(hidden);
        assertTrue(inFront(hidden, shown));

        activity.onBackPressed();
        assertTrue(inFront(shown, hidden));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // After a reveal the touch areas and the loading dot must stay above the revealed
    // page; otherwise that web view takes every later touch and the trick works once per launch.
    @Test
    public void theAreasAndTheDotStayAboveTheRevealedPage() {
        MainActivity activity = launchReadyForTheTrick();
        WebView revealed = activity.findViewById(R.id.webViewB);
        tap(activity.findViewById(R.id.topArea));
        tap(activity.findViewById(R.id.webViewA));
        assertTrue(inFront(revealed, activity.findViewById(R.id.webViewA)));

        assertTrue("top area covered", inFront(activity.findViewById(R.id.topArea), revealed));
        assertTrue("bottom area covered", inFront(activity.findViewById(R.id.bottomArea), revealed));
        assertTrue("loading dot covered", inFront(activity.findViewById(R.id.loadingDot), revealed));
    }

    // The bottom area arms the selected publication and the page tap reveals it; with the
    // "last visited publication" option the last visited one loads instead; a long press on an
    // area disarms the trick and hides the dot.
    @Test
    public void bottomTapArmsThePublicationAndLongPressDisarms() {
        MainActivity activity = launchReadyForTheTrick();
        View bottom = activity.findViewById(R.id.bottomArea);
        View dot = activity.findViewById(R.id.loadingDot);
        WebView first = activity.findViewById(R.id.webViewA);
        WebView second = activity.findViewById(R.id.webViewB);

        tap(bottom);
        assertEquals("https://www.instagram.com/someone/p/Ab2", shadowOf(second).getLastLoadedUrl());
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals(4, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getPattern().length);
        tap(first);
        assertEquals(View.GONE, dot.getVisibility());
        assertFalse(prefs.isTrickEnabled(activity));
        assertTrue(inFront(second, first));

        prefs.setSelectedLastTrickProfile(activity, true);
        prefs.setLastPublication(activity, "https://www.instagram.com/other/p/Zz9");
        tap(bottom);
        assertEquals("https://www.instagram.com/other/p/Zz9", shadowOf(first).getLastLoadedUrl());
        assertTrue(prefs.isTrickEnabled(activity));

        long down = SystemClock.uptimeMillis();
        touch(bottom, MotionEvent.ACTION_DOWN, down);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, MILLISECONDS);
        touch(bottom, MotionEvent.ACTION_UP, down);
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 100, MILLISECONDS);
        assertFalse(prefs.isTrickEnabled(activity));
        assertEquals(View.GONE, dot.getVisibility());
    }

    // A double tap on top opens settings; one on the bottom asks for a tag and saves the
    // last visited publication, which the web view client records from the pages it loads.
    @Test
    public void doubleTapsOpenSettingsAndSaveTheLastPublication() {
        MainActivity activity = launchReadyForTheTrick();
        shadowOf(activity).getNextStartedActivity();
        doubleTap(activity.findViewById(R.id.topArea));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        saveUnderTag(activity, "nothing");
        assertEquals("Publicación no detectada", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs.getPublicationsList(activity).getList().size());

        WebView first = activity.findViewById(R.id.webViewA);
        shadowOf(first).getWebViewClient().shouldInterceptRequest(first, "https://www.instagram.com/someone/p/Cx1/");
        ShadowLooper.idleMainLooper();
        saveUnderTag(activity, "encore");
        assertEquals(activity.getString(R.string.publication_added), ShadowToast.getTextOfLatestToast());
        List<Publication> saved = prefs.getPublicationsList(activity).getList();
        assertEquals(new Publication("encore", "https://www.instagram.com/someone/p/Cx1"), saved.get(1));
    }

    private static void saveUnderTag(MainActivity activity, String tag) {
        doubleTap(activity.findViewById(R.id.bottomArea));
        Fragment input = activity.getSupportFragmentManager().findFragmentByTag("profile");
        assertTrue(input instanceof TextInputDialogFragment);
        ((EditText) input.requireView().findViewById(R.id.edit_text)).setText(tag);
        input.requireView().findViewById(R.id.button_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("profile"));
    }
}
