/*
 * Exercises the unlock dialog opened from the Instructions tab of SettingsActivity. Setup seeds
 * two documents in the codes collection, GOOD with 2 usages and USED with 0, then opens that tab.
 * The helpers open the dialog, switch it to the code form and submit, idling the main looper after
 * each click so posted work runs before the assertions. Each test checks the toast shown and
 * whether PreferencesManager still reports the user locked; code tests also check the remaining
 * usages count.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.screens.SettingsTabs;
import app.setup.PreferencesManager;

import com.aldano.R;
import com.aldano.ui.activities.SettingsActivity;
import com.android.billingclient.api.BillingClient;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The options dialog, opened by the Instructions tab's unlock button, redeems a
 * serial code or buys the unlock.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {
    private final PreferencesManager prefs = PreferencesManager.INSTANCE;
    private SettingsActivity activity;

    @Before
    public void launch() {
        // GOOD starts at 2 so one redeem leaves 1; USED starts at 0 so it must be refused.
        FirebaseFirestore.getInstance().collection("codes").document("GOOD").set(Map.of("usages", 2));
        FirebaseFirestore.getInstance().collection("codes").document("USED").set(Map.of("usages", 0));
        activity = SettingsTabs.start(R.id.nav_instructions);
    }

    private View options() {
        activity.findViewById(R.id.button_unlock).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // Returns null when the dialog is absent or not attached, instead of calling requireView
        // on it.
        return dialog == null || !dialog.isAdded() ? null : dialog.requireView();
    }

    private void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private View codeForm() {
        View options = options();
        // The code form stays hidden until its button is pressed; this visibility check runs in
        // every test that submits a code.
        click(options.findViewById(R.id.button_code));
        assertEquals(View.VISIBLE, options.findViewById(R.id.layout_code).getVisibility());
        return options;
    }

    private void redeem(String code) {
        View form = codeForm();
        ((EditText) form.findViewById(R.id.edit_text)).setText(code);
        click(form.findViewById(R.id.button_submit));
    }

    private void assertToast(int message) {
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }

    private static long usages(String code) {
        // Takes the task result directly, which requires the read to be complete, and unboxes the
        // stored count.
        return FirebaseFirestore.getInstance().collection("codes").document(code).get().getResult().getLong("usages");
    }

    @Test
    public void aGoodCodeIsUsedOnceAndUnlocks() {
        View form = codeForm();
        // Submitting with an empty field sets a required-field error on it and shows no toast.
        click(form.findViewById(R.id.button_submit));
        EditText field = form.findViewById(R.id.edit_text);
        assertEquals(activity.getString(R.string.field_required), String.valueOf(field.getError()));
        assertNull(ShadowToast.getTextOfLatestToast());
        field.setText("GOOD");
        click(form.findViewById(R.id.button_submit));

        assertToast(R.string.unlocked);
        assertFalse(prefs.isUserLocked(activity));
        // One usage is consumed: 2 becomes 1.
        assertEquals(1, usages("GOOD"));
    }

    @Test
    public void unknownAndUsedUpCodesAreRefused() {
        redeem("UNKNOWN");
        assertToast(R.string.code_not_valid);
        redeem("USED");
        assertToast(R.string.code_used_up);
        // The refused code's count stays at 0, and the progress view is hidden again after the
        // refusal.
        assertEquals(0, usages("USED"));
        assertTrue(prefs.isUserLocked(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void anUnreachableDatabaseAsksToTryAgain() {
        // With the database offline the lookup fails, so the user is asked to try again and stays
        // locked.
        FirebaseFirestore.goOfflineForTest();
        redeem("GOOD");
        assertToast(R.string.error_try_again);
        assertTrue(prefs.isUserLocked(activity));
    }

    @Test
    public void buyingUnlocksOnlyOncePaid() {
        // With no purchase recorded, buying reports failure and keeps the lock.
        click(options().findViewById(R.id.button_buy));
        assertToast(R.string.error_try_again);
        assertTrue(prefs.isUserLocked(activity));

        // Once a purchase is recorded under a token, the next buy unlocks.
        BillingClient.recordPurchaseForTest("token");
        click(options().findViewById(R.id.button_buy));
        assertToast(R.string.unlocked);
        assertFalse(prefs.isUserLocked(activity));
    }

    @Test
    public void buyingWhileDisconnectedOnlyReconnects() {
        View buy = options().findViewById(R.id.button_buy);
        // After a disconnect the first buy click only reconnects and shows no toast; the next
        // click runs the purchase, which fails with nothing recorded.
        activity.onBillingServiceDisconnected();
        click(buy);
        assertNull(ShadowToast.getTextOfLatestToast());
        click(options().findViewById(R.id.button_buy));
        assertToast(R.string.error_try_again);
    }
}
