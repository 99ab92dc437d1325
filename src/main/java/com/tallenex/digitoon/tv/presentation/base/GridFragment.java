/*
 * Hosts a leanback VerticalGridPresenter inside a fragment and keeps its adapter, presenter and
 * two item listeners as fields, which callers may set in any order. The presenter must exist
 * before onCreateView, which builds the grid's view holder into the dock. setAdapter and
 * onViewCreated both go through updateAdapter, which binds only when both a view holder and an
 * adapter are present. Once the view exists, the browse host, if there is one, is notified through
 * the MainFragmentAdapter this fragment hands out.
 */
package com.tallenex.digitoon.tv.presentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.VerticalGridPresenter;

import com.tallenex.digitoon.tv.databinding.GridFragmentBinding;

/**
 * A vertical grid of cards that can be a page of a BrowseSupportFragment: the grid presenter's
 * view sits in browse_grid_dock of grid_fragment, and the browse host is told when the view
 * exists. Outside a browse screen it works as a plain grid.
 */
public class GridFragment extends Fragment implements BrowseSupportFragment.MainFragmentAdapterProvider {
    /**
     * Made once per fragment, with this fragment as its target; a BrowseSupportFragment reads it
     * through getMainFragmentAdapter and sets its host when it uses the fragment as a page.
     */
    private final BrowseSupportFragment.MainFragmentAdapter<GridFragment> mainFragmentAdapter =
            new BrowseSupportFragment.MainFragmentAdapter<>(this);
    private ObjectAdapter adapter;
    private VerticalGridPresenter gridPresenter;
    /**
     * Non-null only between onCreateView and onDestroyView; updateAdapter treats it as the sign
     * that there is a view to bind to.
     */
    private VerticalGridPresenter.ViewHolder gridViewHolder;
    private OnItemViewSelectedListener onItemViewSelectedListener;
    private OnItemViewClickedListener onItemViewClickedListener;

    @NonNull
    @Override
    public BrowseSupportFragment.MainFragmentAdapter<GridFragment> getMainFragmentAdapter() {
        return mainFragmentAdapter;
    }

    public VerticalGridPresenter getGridPresenter() {
        return gridPresenter;
    }

    /**
     * The presenter must be non-null, since it is dereferenced right away. Listeners stored
     * earlier are copied onto it, so setting listeners before the presenter loses nothing.
     */
    public void setGridPresenter(VerticalGridPresenter gridPresenter) {
        this.gridPresenter = gridPresenter;
        gridPresenter.setOnItemViewSelectedListener(onItemViewSelectedListener);
        gridPresenter.setOnItemViewClickedListener(onItemViewClickedListener);
    }

    public ObjectAdapter getAdapter() {
        return adapter;
    }

    /**
     * If the view does not exist yet, the adapter is only stored, and onViewCreated binds it
     * later.
     */
    public void setAdapter(ObjectAdapter adapter) {
        this.adapter = adapter;
        updateAdapter();
    }

    public OnItemViewSelectedListener getOnItemViewSelectedListener() {
        return onItemViewSelectedListener;
    }

    public void setOnItemViewSelectedListener(OnItemViewSelectedListener listener) {
        onItemViewSelectedListener = listener;
        // With no presenter yet, the listener is only kept; setGridPresenter applies it later.
        if (gridPresenter != null) gridPresenter.setOnItemViewSelectedListener(listener);
    }

    public OnItemViewClickedListener getOnItemViewClickedListener() {
        return onItemViewClickedListener;
    }

    public void setOnItemViewClickedListener(OnItemViewClickedListener listener) {
        onItemViewClickedListener = listener;
        if (gridPresenter != null) gridPresenter.setOnItemViewClickedListener(listener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        GridFragmentBinding binding = GridFragmentBinding.inflate(inflater, container, false);
        // gridPresenter is used without a check, so setGridPresenter must be called before the
        // view is created.
        gridViewHolder = gridPresenter.onCreateViewHolder(binding.browseGridDock);
        binding.browseGridDock.addView(gridViewHolder.view);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host is null when the fragment is not a browse page, as in plain grid use.
        if (mainFragmentAdapter.getFragmentHost() != null) {
            mainFragmentAdapter.getFragmentHost().notifyViewCreated(mainFragmentAdapter);
        }
        // Binds an adapter that was set before the view existed.
        updateAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the holder cleared, a later setAdapter only stores the adapter instead of binding
        // it to a destroyed view.
        gridViewHolder = null;
    }

    private void updateAdapter() {
        if (gridViewHolder != null && adapter != null) {
            gridPresenter.onBindViewHolder(gridViewHolder, adapter);
        }
    }
}
