package com.bravivio.clouderwork.view.fragment.task;

import android.text.TextUtils;

import com.bravivio.hotel.R;

import java.util.Map;

/**
 * The jobs found for the search keyword: the task list filtered by keyword instead of by scope.
 */
public class SearchResultTaskFragment extends TaskTypeFragment {

    private String search_str;

    /**
     * A new keyword searches at once when the page already shows, otherwise when it opens.
     */
    public void setSearch_str(String search_str) {
        this.search_str = search_str;
        if (adapter != null) loadData(true);
    }

    /**
     * Empties the list while a new search is on its way.
     */
    public void cleanData() {
        if (adapter == null) return;
        adapter.getJobBeanList().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean putParams(Map<String, Object> map) {
        // Without a keyword there is nothing to search for.
        if (TextUtils.isEmpty(search_str)) return false;
        map.put("keyword", search_str);
        return true;
    }

    @Override
    protected void showEmpty(boolean empty) {
        super.showEmpty(empty);
        if (empty) {
            nodataText.setText("没有「" + search_str + "」的搜索结果");
            nodataImg.setImageResource(R.drawable.home_img_search);
        }
    }
}
