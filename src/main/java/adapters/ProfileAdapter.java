/*
 * Lists profile names held in a ProfileList, which also stores the selected index (-1 once the
 * list has been emptied). Each row shows "@name", a selected or unselected icon, and remove,
 * select and view buttons. A click passes the row's profile string to one of three inner
 * callbacks. The callback finds the string's current index, changes the list or selection,
 * notifies the RecyclerView, and reports to the ProfileActionListener. Positions are looked up by
 * string equality, so duplicate names resolve to the first match.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldano.R;
import com.aldano.model.ProfileList;

import kotlin.Unit;

import view.binding.ItemProfileBinding;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ProfileAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Shared with callers through getProfiles(); the adapter changes its list and selected index
     * in place.
     */
    private ProfileList profiles;
    private final ProfileActionListener listener;


    public ProfileAdapter(Context context, ProfileList profiles, ProfileActionListener listener) {
        super();
        this.context = context;
        this.profiles = profiles;
        this.listener = listener;
    }

    @Override
    public ProfileAdapter.ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent, because RecyclerView attaches item views itself.
        ItemProfileBinding binding = ItemProfileBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new ProfileAdapter.ProfileViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Read live from the list, so any outside change to it needs a matching notify call.
        return this.profiles.getList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProfile((ProfileAdapter.ProfileViewHolder)holder,position);
    }

    public void bindProfile(ProfileAdapter.ProfileViewHolder holder, final int position) {
        // The row is drawn as selected when its position equals the stored index; new callback
        // objects are made on every bind.
        holder.bind((String)this.profiles.getList().get(position), this.profiles.getSelected() == position, (Function1)(new RemoveCallback()), (Function1)(new SelectCallback()), (Function1)(new ViewCallback()));
    }

    /**
     * The first profile added becomes selected: empty list, add one, selected is 0. It reports the
     * new index, size - 1.
     */
    public final void addProfile(String profile) {
        this.profiles.getList().add(profile);
        if (this.profiles.getList().size() == 1) {
            this.profiles.setSelected(0);
        }

        this.notifyItemInserted(this.profiles.getList().size() - 1);
    }

    /**
     * Static accessor the inner callbacks use to reach the listener.
     */
    public static final ProfileAdapter.ProfileActionListener getListener(ProfileAdapter adapter) {
        return adapter.listener;
    }

    public final ProfileList getProfiles() {
        return this.profiles;
    }

    /**
     * onListChanged follows a removal, onSelectionChanged follows a selection, and onViewProfile
     * receives the tapped profile's string.
     */
    public interface ProfileActionListener {
        void onViewProfile(String profile);

        void onListChanged();

        void onSelectionChanged();
    }

    public  static  final class ProfileViewHolder extends RecyclerView.ViewHolder {

        public ProfileViewHolder(ItemProfileBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            this.binding = itemViewBinding;
        }

        public final void bind(final String profile, boolean isSelected, Function1 onRemove, final Function1 onSelected, Function1 onView) {
            TextView profileView = this.binding.tvProfile;
            // Formats through a one-element argument array, so "demo" is shown as "@demo".
            String text = String.format("@%s", Arrays.copyOf(new Object[]{profile}, 1));
            String format = text;
            profileView.setText((CharSequence)format);
            this.binding.ivSelected.setImageResource(isSelected ? R.drawable.ic_selected : R.drawable.ic_not_selected);
            // Click listeners are replaced on every bind, so a recycled holder reports the profile
            // it now shows.
            this.binding.ivSelected.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View v) {
                    ProfileAdapter.ProfileViewHolder.onSelectClick(onSelected, profile, v);
                }
            }));
            this.binding.btnRemove.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View v) {
                    ProfileAdapter.ProfileViewHolder.onRemoveClick(onRemove, profile, v);
                }
            }));
            this.binding.btnView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View v) {
                     ProfileAdapter.ProfileViewHolder.onViewClick(onView, profile, v);
                }
            }));
        }

        /**
         * The clicked View is ignored; only the profile string goes to the callback.
         */
        private static final void onSelectClick(Function1 onSelected, String profile, View it) {
            onSelected.invoke(profile);
        }

        private static final void onRemoveClick(Function1 onRemove, String profile, View it) {
            onRemove.invoke(profile);
        }

        private static final void onViewClick(Function1 onView, String profile, View it) {
            onView.invoke(profile);
        }

        private final ItemProfileBinding binding;
    }



    final class RemoveCallback extends Lambda implements Function1 {
        RemoveCallback() {
            // Arity 1, matching Function1.
            super(1);
        }

        @Override
        public Object invoke(final Object value) {
            this.handle((String)value);
            // Unit is returned to satisfy the Function1 contract.
            return Unit.INSTANCE;
        }

        public final void handle(String it) {
            // First index whose element equals the clicked string.
            int position = ProfileAdapter.this.getProfiles().getList().indexOf(it);
            ProfileAdapter.this.getProfiles().getList().remove(position);
            ProfileAdapter.this.notifyItemRemoved(position);
            // Keeps the selection on a profile. If the selected row is removed, selection falls to
            // row 0, or to -1 when none are left. A selection after the removed row shifts down,
            // e.g. from 2 to 1 when row 0 goes.
            if (ProfileAdapter.this.getProfiles().getSelected() == position) {
                if (ProfileAdapter.this.getProfiles().getList().isEmpty()) {
                    ProfileAdapter.this.getProfiles().setSelected(-1);
                } else {
                    ProfileAdapter.this.getProfiles().setSelected(0);
                    // Redraws row 0 so it shows the selected icon.
                    ProfileAdapter.this.notifyItemChanged(0);
                }
            } else if (ProfileAdapter.this.getProfiles().getSelected() > position) {
                // keep the selection on the same profile after the list shifted
                ProfileAdapter.this.getProfiles().setSelected(ProfileAdapter.this.getProfiles().getSelected() - 1);
            }

            ProfileAdapter.getListener(ProfileAdapter.this).onListChanged();
        }
    }

    final class SelectCallback extends Lambda implements Function1 {
        SelectCallback() {
            super(1);
        }

        @Override
        public Object invoke(final Object value) {
            this.handle((String)value);
            return Unit.INSTANCE;
        }

        public final void handle(String it) {
            int position = ProfileAdapter.this.getProfiles().getList().indexOf(it);
            ProfileAdapter.this.getProfiles().setSelected(position);
            // The whole list is redrawn because the previously selected index is not kept, so the
            // old row's icon must be reset too.
            ProfileAdapter.this.notifyDataSetChanged();
            ProfileAdapter.getListener(ProfileAdapter.this).onSelectionChanged();
        }
    }

    final class ViewCallback extends Lambda implements Function1 {
        ViewCallback() {
            super(1);
        }

        @Override
        public Object invoke(final Object value) {
            this.handle((String)value);
            return Unit.INSTANCE;
        }

        public final void handle(final String it) {
            // Counts up until Objects.equals matches, leaving the index at -1 if no element
            // matches.
            int index = 0;
            Iterator iterator = ProfileAdapter.this.getProfiles().getList().iterator();

            while(true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Objects.equals((String)iterator.next(), it)) {
                    break;
                }
               index++;
            }

            String resultIt = (String)ProfileAdapter.this.getProfiles().getList().get(index);
            // Passes on the list's own element at the found index.
            ProfileAdapter.getListener(ProfileAdapter.this).onViewProfile(resultIt);
        }
    }
}
