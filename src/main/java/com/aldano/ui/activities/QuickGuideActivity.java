/*
 * Onboarding pager with five pages: a privacy policy page, then steps one to four. The pages are
 * built in the constructor and handed to a ViewPager adapter in onCreate, with a page indicator
 * bound to the pager. Only the fourth step reports its action to this activity. That action and
 * the back button both end the guide through finishIfNoAccess.
 */
package com.aldano.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.screens.PrivacyPolicyFragment;
import app.screens.StepFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

import adapters.ViewPagerAdapter;

import app.setup.PreferencesManager;

import binding.ActivityQuickGuideBinding;

public final class QuickGuideActivity extends AppCompatActivity implements StepFragment.Listener {

    private ActivityQuickGuideBinding binding;

    private final List<Fragment> fragments;

    /**
     * Finishes in every case. When isFirstSetup reports false, it first starts settings, so
     * closing the guide lands there.
     */
    private void finishIfNoAccess() {
        if(!PreferencesManager.INSTANCE.isFirstSetup(this)) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        }

        finish();
    }

    @Override
    public void onAction() {
        finishIfNoAccess();
    }

    @Override
    public void onBackPressed() {
        finishIfNoAccess();
    }

    /**
     * The fragments are created once per activity instance, before onCreate runs; only step four
     * gets this activity as its listener.
     */
    public QuickGuideActivity() {
        PrivacyPolicyFragment privacyPolicyFragment = new PrivacyPolicyFragment();
        StepFragment stepFragment1 = StepFragment.Companion.newInstance(StepFragment.Step.ONE);
        StepFragment stepFragment2 = StepFragment.Companion.newInstance(StepFragment.Step.TWO);
        StepFragment stepFragment3 = StepFragment.Companion.newInstance(StepFragment.Step.THREE);
        StepFragment stepFragment4 = StepFragment.Companion.newInstance(StepFragment.Step.FOUR);

        stepFragment4.setListener(this);

        List<Fragment> list = CollectionsKt.listOf(
                privacyPolicyFragment,
                stepFragment1,
                stepFragment2,
                stepFragment3,
                stepFragment4
        );
        fragments = list;
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        binding = ActivityQuickGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FragmentManager fragmentManager = getSupportFragmentManager();

        ViewPagerAdapter myViewPagerAdapter = new ViewPagerAdapter(fragmentManager);

        binding.viewPager.setAdapter(myViewPagerAdapter);

        // Pages are added in list order, so the privacy policy is the first page and step four the
        // last.
        for (Fragment fragment : fragments) {
            myViewPagerAdapter.addFragment(fragment);
        }

        binding.pageIndicator.setViewPager(binding.viewPager);
    }
}
