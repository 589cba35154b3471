/*
 * Lists VideoItem entries, each showing a title, a short description and a thumbnail that Glide
 * loads from the item's thumbnail string parsed as a Uri. Tapping a thumbnail reports the row
 * position to an optional OnItemClickListener set through setListener(). With no listener set, the
 * tap does nothing.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldano.model.VideoItem;

import view.binding.ItemVideoBinding;

import java.util.List;

public final class VideoAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Raw list of VideoItem, cast on each read.
     */
    private final List items;
    /**
     * May be null; it is read at click time, so setting it later also affects rows already bound.
     */
    private OnItemClickListener listener;

    public VideoAdapter(Context context, List items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        ItemVideoBinding binding;
        // Not attached to the parent, because RecyclerView attaches item views itself.
        binding = ItemVideoBinding.inflate(LayoutInflater.from(this.context), group, false);
        return new VideoViewHolder(binding);
    }

    public final void setListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((VideoViewHolder)holder,position);
    }

    public void bindItem(VideoViewHolder holder, final int position) {
        holder.getTitle().setText(((VideoItem)this.items.get(position)).getTitle());
        holder.getSubtitle().setText(((VideoItem)this.items.get(position)).getShortDescription());
        // Glide.with(context) ties the load to that context's lifecycle.
        com.bumptech.glide.Glide.with(this.context).load(Uri.parse(((VideoItem)this.items.get(position)).getThumb())).into(holder.getThumbnail());
        // The position is captured when the row is bound, and that value is what the click
        // reports.
        holder.getThumbnail().setOnClickListener((View.OnClickListener)(new View
                .OnClickListener(){
            public final void  onClick(android.view.View it) {
                VideoAdapter.this.handleClick(VideoAdapter.this, position,  it);
            }
        }));
    }


    /**
     * Static, so the adapter is passed in; the null check makes clicks before setListener()
     * harmless.
     */
    private static final void handleClick(VideoAdapter adapter, int position, View it){
        OnItemClickListener listener = adapter.listener;
        if (listener!= null){
            listener.onItemClick(position);
        }
    }


    public static interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        private final ItemVideoBinding itemViewBinding;
        private final ImageView thumbnail;
        private final TextView title;
        private final TextView subtitle;

        /**
         * The three views are looked up once per holder, so binds reuse them.
         */
        public VideoViewHolder(ItemVideoBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            this.itemViewBinding = itemViewBinding;
            TextView textView = this.itemViewBinding.tvTitle;
            this.title = textView;
            textView = this.itemViewBinding.tvSubtitle;
            this.subtitle = textView;
            ImageView imageView = this.itemViewBinding.ivPhoto;
            this.thumbnail = imageView;
        }

        public final ImageView getThumbnail() {
            return this.thumbnail;
        }

        public final TextView getSubtitle() {
            return this.subtitle;
        }

        public final TextView getTitle() {
            return this.title;
        }
    }
}
