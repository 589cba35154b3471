/*
 * Shows the remote config's performances in a vertical list and opens WebPerformanceActivity for
 * the clicked row. The binding is inflated in onCreateView and used in onViewCreated, so the list
 * is built only after the view exists. The clicked row's index reaches the activity as the
 * "perf_index" extra.
 */
package app.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.VideoAdapter;

import app.setup.RemoteConfigManager;

import com.aldano.ui.activities.WebPerformanceActivity;

import view.binding.RecyclerFrameBinding;

/**
 * Lists the remote config's performances; a click opens that performance by its index.
 */
public final class PerformancesFragment extends Fragment {

    private RecyclerFrameBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerFrameBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The performances list is read from RemoteConfigManager each time the view is created, so
        // a recreated view shows the list as it is at that moment.
        VideoAdapter adapter = new VideoAdapter(requireContext(), RemoteConfigManager.getPerformances().getList());
        adapter.setListener(position -> startActivity(
                new Intent(requireContext(), WebPerformanceActivity.class).putExtra("perf_index", position)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
    }
}
