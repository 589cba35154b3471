/*
 * Builds a settings screen that loads options and two lists from PreferencesManager, shows them,
 * and writes each change back. onViewCreated wires the dot and vibration switches, the profile
 * list, the publication list and finally the main switch, which decides whether the publication
 * area or thirdLabel is shown. Adding a profile or publication goes through a child dialog whose
 * callback updates the adapter, saves the whole list and hides the empty label. Adapter callbacks
 * save the list again after edits made inside the lists, and WebViewFragment opens a profile page
 * or a publication URL.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ProfileAdapter;
import adapters.PublicationsAdapter;

import app.setup.PreferencesManager;

import com.aldano.R;
import com.aldano.model.ProfileList;
import com.aldano.model.Publication;
import com.aldano.model.PublicationsList;

import java.util.Objects;

import view.binding.SettingsScrollBinding;

public final class HomeFragment extends Fragment implements ProfileAdapter.ProfileActionListener, PublicationsAdapter.PublicationsAdapterListener {

    /**
     * Set in onCreateView and read through getBinding by every setup step and listener below.
     */
    private SettingsScrollBinding binding;
    private ProfileAdapter profilesAdapter;
    private PublicationsAdapter publicationsAdapter;

    /**
     * Throws NullPointerException if called before onCreateView has set binding, so all view
     * access has to follow inflation.
     */
    private SettingsScrollBinding getBinding() {
        SettingsScrollBinding value = binding;
        Objects.requireNonNull(value);
        return value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsScrollBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupMainSwitch calls refreshPermissionState, which reads
        // publicationsAdapter, so setupPublicationsList must run before it or that read fails on a
        // null adapter.
        setupOptionSwitches();
        setupProfilesList();
        setupPublicationsList();
        setupMainSwitch();
    }

    private void setupOptionSwitches() {
        getBinding().firstSwitch.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.app_font));
        getBinding().thirdSwitch.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.app_font));
        Switch firstSwitch = getBinding().firstSwitch;
        PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
        Context dotContext = requireContext();
        // Stored states are applied before the listeners below are attached, so loading them does
        // not write the preferences back.
        firstSwitch.setChecked(preferencesManager.isDotEnabled(dotContext));
        Switch thirdSwitch = getBinding().thirdSwitch;
        Context vibrationContext = requireContext();
        thirdSwitch.setChecked(preferencesManager.isVibrationEnabled(vibrationContext));
        HomeFragment fragment = this;
        getBinding().firstSwitch.setOnCheckedChangeListener((button, checked) -> onFirstSwitchChanged(fragment, button, checked));
        getBinding().thirdSwitch.setOnCheckedChangeListener((button, checked) -> onSecondSwitchChanged(fragment, button, checked));
    }

    /**
     * Saves the dot option, then keeps at least one of the two options on: turning this off while
     * the vibration switch is off turns that switch back on. That setChecked fires
     * onSecondSwitchChanged with true, which stores vibration as on and does not bounce back,
     * because only an unchecked state re-checks the other switch.
     */
    private static final void onFirstSwitchChanged(HomeFragment fragment, CompoundButton button, boolean isChecked) {
        PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
        Context context = fragment.requireContext();
        preferencesManager.setDotEnabled(context, isChecked);
        if (!isChecked && !fragment.getBinding().thirdSwitch.isChecked()) {
            fragment.getBinding().thirdSwitch.setChecked(true);
        }
    }

    /**
     * Mirror of onFirstSwitchChanged: saving vibration off while the dot switch is off re-checks
     * the dot switch, whose listener then saves the dot option as on.
     */
    private static final void onSecondSwitchChanged(HomeFragment fragment, CompoundButton button, boolean isChecked) {
        PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
        Context context = fragment.requireContext();
        preferencesManager.setVibrationEnabled(context, isChecked);
        if (!isChecked && !fragment.getBinding().firstSwitch.isChecked()) {
            fragment.getBinding().firstSwitch.setChecked(true);
        }
    }

    private void setupProfilesList() {
        PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
        Context context = requireContext();
        ProfileList profilesList = preferencesManager.getProfilesList(context);
        Context profilesContext = requireContext();
        profilesAdapter = new ProfileAdapter(profilesContext, profilesList, this);
        getBinding().firstList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerView = getBinding().firstList;
        ProfileAdapter adapter = profilesAdapter;
        recyclerView.setAdapter(adapter);
        // The empty-state label shows only when the stored profile list has no entries.
        getBinding().firstLabel.setVisibility(profilesList.getList().isEmpty() ? View.VISIBLE : View.GONE);
        HomeFragment fragment = this;
        getBinding().firstFab.setOnClickListener(view -> showAddProfileDialog(fragment, view));
    }

    private static final void showAddProfileDialog(HomeFragment fragment, View view) {
        TextInputDialogFragment dialog = new TextInputDialogFragment();
        String title = fragment.getString(R.string.profile_input_title);
        TextInputDialogFragment titled = dialog.setTitle(title);
        String hint = fragment.getString(R.string.profile_input_hint);
        titled.setHint(hint).setListener(new TextInputDialogFragment.Listener() {
            @Override
            public void onTextConfirmed(String input) {
                String value = input;
                // Only one leading @ is removed, so "@name" becomes "name" and "@@name" becomes
                // "@name"; any other text, including an empty string, is passed on unchanged.
                if (value.startsWith("@")) {
                    value = value.substring(1);
                }
                ProfileAdapter adapter = fragment.profilesAdapter;
                adapter.addProfile(value);
                // The adapter's entire list is written after each add, and the empty label is
                // hidden without checking the list again.
                fragment.saveProfiles();
                fragment.getBinding().firstLabel.setVisibility(View.GONE);
            }
        }).show(fragment.getChildFragmentManager(), "profile");
    }

    private void setupMainSwitch() {
        Switch mainSwitch = getBinding().secondSwitch;
        PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
        Context context = requireContext();
        // As with the option switches, the stored state is applied before the listener is
        // attached, then visibility is computed once for that state.
        mainSwitch.setChecked(preferencesManager.isSelectedLastTrickProfile(context));
        HomeFragment fragment = this;
        getBinding().secondSwitch.setOnCheckedChangeListener((button, checked) -> onMainSwitchChanged(fragment, button, checked));
        refreshPermissionState();
    }

    /**
     * Stores the new state first, because refreshPermissionState reads the preference rather than
     * the switch.
     */
    private static final void onMainSwitchChanged(HomeFragment fragment, CompoundButton button, boolean isChecked) {
        PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
        Context context = fragment.requireContext();
        preferencesManager.setSelectedLastTrickProfile(context, isChecked);
        fragment.refreshPermissionState();
    }

    /**
     * Recomputes the publications area from the stored main option; runs once at setup and again
     * after each toggle of the main switch.
     */
    private void refreshPermissionState() {
        PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
        Context context = requireContext();
        // With the option on, the publications list and its label are hidden and thirdLabel is
        // shown. Otherwise the list is shown, thirdLabel is hidden, and secondLabel shows while
        // the list is empty.
        if (preferencesManager.isSelectedLastTrickProfile(context)) {
            getBinding().secondList.setVisibility(View.GONE);
            getBinding().secondLabel.setVisibility(View.GONE);
            // The add button goes away together with the list, so no publication can be added
            // while the option is on.
            getBinding().secondFab.hide();
            getBinding().thirdLabel.setVisibility(View.VISIBLE);
        } else {
            getBinding().secondList.setVisibility(View.VISIBLE);
            getBinding().secondLabel.setVisibility(publicationsAdapter.getPublications().getList().isEmpty() ? View.VISIBLE : View.GONE);
            getBinding().secondFab.show();
            getBinding().thirdLabel.setVisibility(View.GONE);
        }
    }

    private void setupPublicationsList() {
        PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
        Context context = requireContext();
        PublicationsList publicationsList = preferencesManager.getPublicationsList(context);
        Context publicationsContext = requireContext();
        publicationsAdapter = new PublicationsAdapter(publicationsContext, publicationsList, this);
        getBinding().secondList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerView = getBinding().secondList;
        PublicationsAdapter adapter = publicationsAdapter;
        recyclerView.setAdapter(adapter);
        // Same empty-label rule as the profile list.
        getBinding().secondLabel.setVisibility(publicationsList.getList().isEmpty() ? View.VISIBLE : View.GONE);
        HomeFragment fragment = this;
        getBinding().secondFab.setOnClickListener(view -> showAddPublicationDialog(fragment, view));
    }

    private static final void showAddPublicationDialog(HomeFragment fragment, View view) {
        new InputDialogFragment().setListener(new InputDialogFragment.OnInputListener() {
            @Override
            public void onSubmit(String tag, String url) {
                PublicationsAdapter adapter = fragment.publicationsAdapter;
                // Tag and URL are both non-empty here, because InputDialogFragment calls onSubmit
                // only after each field passes its length check.
                adapter.addPublication(new Publication(tag, url));
                fragment.savePublications();
                fragment.getBinding().secondLabel.setVisibility(View.GONE);
            }
        }).show(fragment.getChildFragmentManager(), "publication");
    }

    /**
     * A change of profile selection is persisted by saving the full profile list again.
     */
    @Override
    public void onSelectionChanged() {
        saveProfiles();
    }

    /**
     * Writes the adapter's current profiles, the same write saveProfiles performs.
     */
    @Override
    public void onListChanged() {
        PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
        Context context = requireContext();
        ProfileAdapter adapter = profilesAdapter;
        preferencesManager.saveProfilesList(context, adapter.getProfiles());
    }

    @Override
    public void onViewProfile(String profile) {
        // The page address is the fixed base followed by the profile name and a trailing slash, so
        // a profile "abc" becomes base + "abc/"; the name is inserted without encoding.
        new WebViewFragment().setUrl("https://www.instagram.com/" + profile + "/").show(getChildFragmentManager(), "view");
    }

    /**
     * This callback and onPublicationsUpdated both save the adapter's full list, so edits made in
     * the adapter persist the same way dialog adds do.
     */
    @Override
    public void onPublicationsChanged() {
        PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
        Context context = requireContext();
        PublicationsAdapter adapter = publicationsAdapter;
        preferencesManager.savePublicationsList(context, adapter.getPublications());
    }

    @Override
    public void onOpenUrl(String url) {
        new WebViewFragment().setUrl(url).show(getChildFragmentManager(), "view");
    }

    @Override
    public void onPublicationsUpdated() {
        PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
        Context context = requireContext();
        PublicationsAdapter adapter = publicationsAdapter;
        preferencesManager.savePublicationsList(context, adapter.getPublications());
    }

    /**
     * Used after dialog adds and selection changes; each call writes the adapter's entire list,
     * not just the changed entry.
     */
    private void saveProfiles() {
        PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
        Context context = requireContext();
        ProfileAdapter adapter = profilesAdapter;
        preferencesManager.saveProfilesList(context, adapter.getProfiles());
    }

    private void savePublications() {
        PreferencesManager preferencesManager = PreferencesManager.INSTANCE;
        Context context = requireContext();
        PublicationsAdapter adapter = publicationsAdapter;
        preferencesManager.savePublicationsList(context, adapter.getPublications());
    }
}
