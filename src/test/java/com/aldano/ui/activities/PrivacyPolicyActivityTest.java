/*
 * Robolectric test that starts the privacy policy screen through its full lifecycle and checks
 * what its web view was last asked to load.
 */
package com.aldano.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.aldano.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    // The policy page loads the policy URL string.
    @Test
    public void loadsThePolicyUrl() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.webView);
        // The expected value is read from the privacy_policy_url resource rather than written out,
        // so the test keeps passing when that URL changes.
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(page).getLastLoadedUrl());
    }
}
