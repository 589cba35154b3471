/*
 * Shows one fragment per pager position. Fragments are created through the subclass's getItem()
 * and removed when their page leaves. Each removed fragment's instance state is kept, so the page
 * comes back as it was. All adds and removes from one update go into a single shared
 * FragmentTransaction, which finishUpdate() commits synchronously. saveState() and restoreState()
 * store the per-position states under "states" and the live fragments under keys "f" plus their
 * index. setPrimaryItem() keeps menu visibility and the user-visible hint on exactly one fragment.
 */
package adapters;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;

    /**
     * Name of the argument read from a fragment's arguments to get the tag used when it is added;
     * fragments with no arguments are tagged with their position instead, e.g. "3".
     */
    protected final String argsKey = "args";

    private FragmentTransaction transaction = null;
    /**
     * Fragment last made visible by setPrimaryItem(); it is hidden again when another fragment
     * becomes primary.
     */
    private Fragment currentFragment = null;

    /**
     * Live fragments by position, with null for pages that are not instantiated; the list is
     * padded with nulls as needed.
     */
    private ArrayList fragments = new ArrayList();
    /**
     * Saved instance states by position, filled in by destroyItem() so instantiateItem() can
     * restore a page that returns.
     */
    private ArrayList savedStates = new ArrayList();

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Called only when no live fragment exists for the position; the result gets any saved state
     * applied and is then added, so it should be a new instance.
     */
    public abstract Fragment getItem(int position);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment f = (Fragment) object;
        // One transaction is created lazily and shared by all page calls until finishUpdate() resets it to
        // null.
        if (transaction == null)
            transaction = fragmentManager.beginTransaction();

        // Pads so that set() below stays in range, e.g. size 1 and position 3 appends nulls at
        // indexes 1, 2 and 3.
        while(savedStates.size() <= position)
            savedStates.add(null);

        // State is captured before the remove is queued, so it reflects the fragment as last
        // shown.
        savedStates.set(position, fragmentManager.saveFragmentInstanceState(f));
        // Relies on the position having been filled by instantiateItem() or restoreState(), which
        // pad the list.
        fragments.set(position, null);
        // Only queued here; the fragment leaves the container when finishUpdate() commits.
        transaction.remove(f);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Commits synchronously, and allowing state loss means the commit does not throw if
            // the host has already saved its state.
            transaction.commitNowAllowingStateLoss();
            // Cleared so the next update starts a new transaction.
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A live fragment is returned as is, with no transaction work.
        if (fragments.size() > position) {
            Fragment fragment = (Fragment) fragments.get(position);
            if (fragment != null)
                return fragment;
        }

        if (transaction == null)
            transaction = fragmentManager.beginTransaction();

        Fragment fragment = getItem(position);

        // Restores the state saved when this page was last destroyed, if any.
        if (savedStates.size() > position) {
            Fragment.SavedState fss = (Fragment.SavedState) savedStates.get(position);
            if (fss != null)
                fragment.setInitialSavedState(fss);
        }

        while (fragments.size() <= position)
            fragments.add(null);

        // New pages start hidden; setPrimaryItem() marks the current one visible.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);

        fragments.set(position, fragment);

        String tag;
        Bundle args = fragment.getArguments();
        if (args != null)
            tag = args.getString(argsKey);
        else
            tag = position + "";

        // Queued on the shared transaction; the fragment is added to the container only at
        // finishUpdate().
        transaction.add(container.getId(), fragment, tag);

        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            // Array written by saveState(); it is null if no page had been destroyed before
            // saving.
            Parcelable[] fss = bundle.getParcelableArray("states");


            // Both lists are rebuilt from the bundle, so anything held before is dropped.
            savedStates.clear();
            fragments.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    savedStates.add((Fragment.SavedState) fss[i]);
                }
            }

            Iterator<String> keys = bundle.keySet().iterator();

            while (keys.hasNext()) {
                String key = keys.next();
                // Only fragment entries match, since "states" and "keys" do not start with "f";
                // "f2" becomes index 2.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while (fragments.size() <= index)
                            fragments.add(null);

                        // Restored fragments stay hidden until setPrimaryItem() picks one.
                        f.setMenuVisibility(false);
                        fragments.set(index, f);
                    } else {
                        Log.w("FragmentPagerAdapter", "Bad fragment at key " + key);
                    }
                }
            }
        }
    }

    @Override
    public Parcelable saveState() {
        // Stays null, and null is returned, when there are no saved states and no live fragments.
        Bundle state = null;
        if (savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
            ArrayList<String> keys = new ArrayList<>();
            ArrayList<Fragment.SavedState> states = new ArrayList<>();
            // each torn-down page's state, by position
            states.addAll(savedStates);
            states.toArray(fss);
            state.putStringArrayList("keys", keys);
            state.putParcelableArray("states", fss);
        }

        for (int i = 0; i < fragments.size(); i++) {
            Fragment f =  (Fragment) fragments.get(i);

            if (f != null) {
                if (state == null)
                    state = new Bundle();

                // Same "f" plus index form that restoreState() parses back.
                String key = "f" + i;
                fragmentManager.putFragment(state, key, f);
            }
        }

        return state;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment f = (Fragment) object;
        // Repeated calls with the same fragment leave the visibility flags alone.
        if (f != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }

            if (f != null) {
                f.setMenuVisibility(true);
                f.setUserVisibleHint(true);
            }

            currentFragment = f;
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {}
}
