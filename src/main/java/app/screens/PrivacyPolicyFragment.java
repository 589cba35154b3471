/*
 * Shows one item view whose title, when tapped, starts PrivacyPolicyActivity from the hosting
 * activity.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.aldano.ui.activities.PrivacyPolicyActivity;

import java.util.Objects;

import view.binding.ItemBinding;

public final class PrivacyPolicyFragment extends Fragment {

    private ItemBinding binding;

    /**
     * Throws NullPointerException when called before onCreateView has inflated the binding.
     */
    private ItemBinding getBinding() {
        ItemBinding value = binding;
        Objects.requireNonNull(value);
        return value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PrivacyPolicyFragment fragment = this;
        getBinding().titleText.setOnClickListener(observedView -> openPrivacyPolicyOnClick(fragment, observedView));
    }

    private final void openPrivacyPolicy() {
        // getActivity returns null while the fragment is not attached, so a click arriving then
        // starts nothing instead of throwing.
        Context activity = getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
        }
    }

    private static final void openPrivacyPolicyOnClick(PrivacyPolicyFragment fragment, View view) {
        fragment.openPrivacyPolicy();
    }
}
