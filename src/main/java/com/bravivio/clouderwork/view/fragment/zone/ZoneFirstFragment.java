/*
 * Shows a list of zones in a two-column grid, keeping its own copy so the list can be set before
 * or after the view exists. onCreateView seeds the new adapter from that copy, and setZoneBeanList
 * updates both the copy and the adapter once the adapter is there.
 */
package com.bravivio.clouderwork.view.fragment.zone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.adapter.discover.ZoneFirstAdapter;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.find.ZoneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the first-visit zone picker: up to four zones in two columns.
 */
public class ZoneFirstFragment extends Fragment {

    /**
     * Holds the elements, not the caller's list, so later changes to that list do not reach the
     * grid.
     */
    private final List<ZoneBean> zoneBeanList = new ArrayList<>();
    private ZoneFirstAdapter adapter;

    /**
     * May come before or after the page is shown; the grid follows either way.
     */
    public void setZoneBeanList(List<ZoneBean> list) {
        zoneBeanList.clear();
        // A null list leaves the grid empty.
        if (list != null) zoneBeanList.addAll(list);
        if (adapter != null) {
            adapter.getZoneBeanList().clear();
            adapter.getZoneBeanList().addAll(zoneBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zone_first, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.zone_first_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ZoneFirstAdapter(getContext());
        // Carries over a list set before the view was created.
        adapter.getZoneBeanList().addAll(zoneBeanList);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
