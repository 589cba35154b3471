/*
 * Settings screen built on BaseActivity, with createFragment supplying a SettingsFragment. Each
 * onCreate marks first setup done, and the redeem-progress callbacks show or hide the base
 * binding's progress view.
 */
package com.aldano.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aldano.R;

import screens.SettingsFragment;
import app.setup.PreferencesManager;
import app.ui.BaseActivity;

public final class SettingsActivity extends BaseActivity {

    @Override
    public void showRedeemProgress() {
        getBinding().progress.setVisibility(View.VISIBLE);
    }

    @Override
    protected Fragment createFragment() {
        return new SettingsFragment();
    }

    @Override
    public void hideProgress() {
        getBinding().progress.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // This runs on every open, not just the first, so the flag is set even when settings is
        // reached from the quick guide.
        PreferencesManager.INSTANCE.markFirstSetupDone(this);

        setToolbarTitle(getString(R.string.app_name));
    }

}
