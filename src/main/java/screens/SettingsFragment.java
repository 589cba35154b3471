/*
 * Hosts a bottom navigation bar whose selected item decides which of four tab fragments fills the
 * content frame. Each selection builds a new tab and swaps it in through the child fragment
 * manager, and a fresh start shows Home first.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.screens.HomeFragment;
import app.screens.MoreAppsFragment;
import app.screens.PerformancesFragment;

import com.aldano.R;
import com.aldano.ui.fragments.InstructionsFragment;

import view.binding.MainNavBinding;

/**
 * Settings content: the bottom navigation switches the frame above it among Home, Instructions,
 * Performances and More apps. Home shows first.
 */
public final class SettingsFragment extends Fragment {

    private MainNavBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MainNavBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            // Returning true lets the bar show the tapped item as selected.
            return true;
        });
        // After recreation the child fragment manager restores the tab that was shown, so Home is
        // added only when there is no saved state.
        if (savedInstanceState == null) {
            showTab(R.id.nav_home);
        }
    }

    private void showTab(int itemId) {
        Fragment tab;
        if (itemId == R.id.nav_instructions) {
            tab = new InstructionsFragment();
        } else if (itemId == R.id.nav_performances) {
            tab = new PerformancesFragment();
        } else if (itemId == R.id.nav_more_apps) {
            tab = new MoreAppsFragment();
        } else {
            // Any id not matched above, nav_home included, falls back to Home.
            tab = new HomeFragment();
        }
        getChildFragmentManager().beginTransaction().replace(binding.contentFrame.getId(), tab).commit();
    }
}
