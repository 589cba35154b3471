/*
 * Robolectric tests that drive real remove-button clicks on both list adapters and record the
 * selection index each adapter has when it reports a change. The test class is itself the listener
 * for both adapters: onListChanged and onPublicationsChanged append the current selection to
 * saved, and the other callbacks do nothing.
 */
package adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldano.R;
import com.aldano.model.ProfileList;
import com.aldano.model.Publication;
import com.aldano.model.PublicationsList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Removing a row of ProfileAdapter or PublicationsAdapter keeps the selection on its entry: a
 * removal after it leaves it, one before it shifts it, removing it selects the first, and removing
 * the last one selects none (-1). The listener, which saves the list, sees the settled index.
 */
@RunWith(RobolectricTestRunner.class)
public class RemovalSelectionTest
        implements ProfileAdapter.ProfileActionListener, PublicationsAdapter.PublicationsAdapterListener {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Selection indexes in the order the adapters reported them; both tests compare this list to
     * the same expected values.
     */
    private final List<Integer> saved = new ArrayList<>();
    private final ProfileList profiles = new ProfileList();
    private final PublicationsList publications = new PublicationsList();
    private RecyclerView recycler;

    @Override public void onViewProfile(String profile) { }
    @Override public void onListChanged() { saved.add(profiles.getSelected()); }
    @Override public void onSelectionChanged() { }
    @Override public void onPublicationsChanged() { saved.add(publications.getSelected()); }
    @Override public void onPublicationsUpdated() { }
    @Override public void onOpenUrl(String url) { }

    private void show(RecyclerView.Adapter<?> adapter) {
        recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
    }

    private void remove(int position) {
        // A measure and layout pass is needed before each lookup, since view holders exist only
        // after layout and every removal changes which rows are bound.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btnRemove).performClick();
    }

    private void removeAfterBeforeSelectedAndLast() {
        remove(3);
        remove(0);
        remove(1);
        remove(0);
        // Trace on a, b, c, d with c selected at 2: removing d keeps 2; removing a shifts c to 1;
        // removing c, the selected one, selects index 0; removing the only row left gives -1.
        assertEquals(List.of(2, 1, 0, -1), saved);
    }

    @Test
    public void profileSelectionFollowsRemovals() {
        profiles.getList().addAll(List.of("a", "b", "c", "d"));
        // The selection is set before the adapter is created and shown.
        profiles.setSelected(2);
        show(new ProfileAdapter(context, profiles, this));
        removeAfterBeforeSelectedAndLast();
    }

    @Test
    public void publicationSelectionFollowsRemovals() {
        for (String tag : List.of("a", "b", "c", "d")) {
            publications.getList().add(new Publication(tag, "https://example.com/" + tag));
        }
        publications.setSelected(2);
        show(new PublicationsAdapter(context, publications, this));
        removeAfterBeforeSelectedAndLast();
    }
}
