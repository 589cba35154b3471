/*
 * Loads the privacy policy URL held in a string resource into the layout's web view on each
 * onCreate; no settings or client are set here.
 */
package com.aldano.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.aldano.R;

import binding.ActivityPrivacyPolicyBinding;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    private ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
