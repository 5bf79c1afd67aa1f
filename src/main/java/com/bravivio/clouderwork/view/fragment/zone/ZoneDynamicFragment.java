/*
 * Lists one zone's messages in the order set by setSort, refreshing on pull and paging on scroll.
 * zone_id and sort have to be set before the view is created, because onCreateView starts the
 * first load with them. Paging is keyed by max_id, the id of the last message shown: a refresh
 * omits it, a scroll load sends it, and each reply resets it, with 0 stopping further scroll
 * loads. isLoadData lets only one request run, and a pull made during one is dropped.
 */
package com.bravivio.clouderwork.view.fragment.zone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.adapter.discover.ZoneDynamicAdapter;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.find.MessageListBean;
import com.bravivio.tt.retrofit.net.api.find.FindApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dynamics of one zone in one order (sort 1 the newest, 2 the hottest). Pull to refresh;
 * scrolling to the end loads the messages older than the last one shown.
 */
public class ZoneDynamicFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private String zone_id;
    private int sort;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ZoneDynamicAdapter adapter;
    /**
     * 0 both before the first reply and after an empty one, which blocks scroll loads.
     */
    private int max_id;
    private boolean isLoadData;

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zone_dynamic, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.zone_dynamic_swipelayout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.zone_dynamic_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ZoneDynamicAdapter(getContext());
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Loads more when the last visible row is one of the final two: with 10 rows,
                // position 8 or 9 does, position 7 does not.
                if (max_id > 0 && last >= adapter.getItemCount() - 2 && !isLoadData) {
                    loadData(false);
                }
            }
        });
        loadData(true);
        return view;
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    private void loadData(final boolean isRefresh) {
        // A pull while a request runs is dropped here; the running request's reply stops the
        // spinner.
        if (isLoadData) return;
        Map<String, String> map = new HashMap<>();
        map.put("zone_id", zone_id);
        map.put("sort", String.valueOf(sort));
        // A refresh omits max_id so the first page comes back.
        if (!isRefresh) map.put("max_id", String.valueOf(max_id));
        if (SharedPreferencesUtil.instance().getSession_token() != null) {
            map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        }
        isLoadData = true;
        FindApi.get_message_zone(map, new DefaultObserver<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean messageListBean) {
                isLoadData = false;
                if (swipeRefreshLayout == null) return;
                swipeRefreshLayout.setRefreshing(false);
                // Cleared only once a reply is in, so a failed refresh keeps the old rows.
                if (isRefresh) adapter.getDataBeanList().clear();
                // A null reply or null data counts as empty: no rows are added and paging stops.
                List<MessageListBean.DataBean> data = messageListBean == null ? null : messageListBean.getData();
                if (data != null && !data.isEmpty()) {
                    adapter.getDataBeanList().addAll(data);
                    // The last id is where the next page starts; an empty page stops paging.
                    max_id = data.get(data.size() - 1).getId();
                } else {
                    // A page ending with id 81 makes the next scroll load send 81; a reply with no
                    // rows sets 0 instead.
                    max_id = 0;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure max_id stays, so a later scroll retries the same page.
                isLoadData = false;
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
