package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aldano.R;
import com.aldano.model.Publication;
import com.aldano.model.PublicationsList;

import view.binding.ItemProfileBinding;

/**
 * Shows the publications by tag with the selected index kept in PublicationsList, where -1 means
 * none; rows remove, select and open their publication, as ProfileAdapter's rows do for profiles.
 */
public final class PublicationsAdapter extends RecyclerView.Adapter<PublicationsAdapter.PublicationViewHolder> {
    private final Context context;
    private final PublicationsList publications;
    private final PublicationsAdapterListener listener;

    public PublicationsAdapter(Context context, PublicationsList publications, PublicationsAdapterListener listener) {
        this.context = context;
        this.publications = publications;
        this.listener = listener;
    }

    public interface PublicationsAdapterListener {
        /** The list lost an entry. */
        void onPublicationsChanged();

        /** Another entry was selected. */
        void onPublicationsUpdated();

        void onOpenUrl(String url);
    }

    @Override
    public PublicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublicationViewHolder(ItemProfileBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public int getItemCount() {
        return publications.getList().size();
    }

    @Override
    public void onBindViewHolder(PublicationViewHolder holder, int position) {
        Publication publication = publications.getList().get(position);
        holder.binding.tvProfile.setText(publication.getTag());
        holder.binding.ivSelected.setImageResource(publications.getSelected() == position ? R.drawable.ic_selected : R.drawable.ic_not_selected);
        // The row's current position is read at click time, so earlier removals do not shift it.
        holder.binding.ivSelected.setOnClickListener(v -> select(holder.getAdapterPosition()));
        holder.binding.btnRemove.setOnClickListener(v -> remove(holder.getAdapterPosition()));
        holder.binding.btnView.setOnClickListener(v -> listener.onOpenUrl(publications.getList().get(holder.getAdapterPosition()).getUrl()));
    }

    /**
     * The first publication added becomes selected.
     */
    public final void addPublication(Publication publication) {
        publications.getList().add(publication);
        if (publications.getList().size() == 1) {
            publications.setSelected(0);
        }
        notifyItemInserted(publications.getList().size() - 1);
    }

    public final PublicationsList getPublications() {
        return publications;
    }

    private void select(int position) {
        publications.setSelected(position);
        notifyDataSetChanged();
        listener.onPublicationsUpdated();
    }

    /**
     * A removed selection moves to the first publication, or -1 when none is left; a selection after
     * the removed one shifts with it.
     */
    private void remove(int position) {
        publications.getList().remove(position);
        notifyItemRemoved(position);
        if (publications.getSelected() == position) {
            publications.setSelected(publications.getList().isEmpty() ? -1 : 0);
            notifyDataSetChanged();
        } else if (publications.getSelected() > position) {
            publications.setSelected(publications.getSelected() - 1);
        }
        listener.onPublicationsChanged();
    }

    public static final class PublicationViewHolder extends RecyclerView.ViewHolder {
        private final ItemProfileBinding binding;

        public PublicationViewHolder(ItemProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
