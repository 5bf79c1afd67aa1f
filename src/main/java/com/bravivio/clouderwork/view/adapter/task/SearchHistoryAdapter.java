/*
 * Adapts a JSON array of search-history strings to a list view and shows the newest entry first by
 * reading the array from its end. Each row shows one entry and a close icon. Tapping the icon
 * hands that entry to the hosting SearchTaskActivity for deletion.
 */
package com.bravivio.clouderwork.view.adapter.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.view.activity.task.SearchTaskActivity;
import com.bravivio.hotel.R;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchHistoryAdapter extends BaseAdapter {
    Context context;
    JSONArray jsonArray = new JSONArray();

    public SearchHistoryAdapter(Context context) {
        this.context =context;
    }

    /**
     * Only the reference is replaced; no change notification is sent here.
     */
    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    @Override
    public int getCount() {
        return jsonArray.length();
    }

    @Override
    public String getItem(int position) {
        try {
            // Reverses the order: with 3 entries, position 0 reads index 2 and position 2 reads
            // index 0. A value that cannot be read as a string yields an empty string.
            return jsonArray.getString(getCount()-position-1);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View inflate;
        inflate = convertView;
        if (inflate == null) {
            inflate = LayoutInflater.from(context).inflate(R.layout.search_first_hor_item, parent, false);
        }
        // A new binding object is created on every call, so even a recycled row view has its child
        // views looked up again.
        SearchHistoryItem searchHistoryItem = new SearchHistoryItem(inflate);
        searchHistoryItem.searchText.setText(getItem(position));
        searchHistoryItem.closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof SearchTaskActivity) {
                    SearchTaskActivity activity = (SearchTaskActivity) context;
                    // The entry is read by position at click time, so it reflects the array
                    // contents at the moment of the tap, not when the row was drawn.
                    activity.deleteSearchHistory(getItem(position));
                }
            }
        });
        return inflate;
    }

    static class SearchHistoryItem {
        @BindView(R.id.search_first_hor_text)
        TextView searchText;
        @BindView(R.id.search_first_hor_closeImg)
        ImageView closeImg;

        SearchHistoryItem(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
