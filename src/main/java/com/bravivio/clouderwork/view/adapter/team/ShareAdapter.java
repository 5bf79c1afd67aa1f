/*
 * Shows a list of labelled icons from a map of label to drawable resource id. Each row position is
 * turned into a map key through getItem. getView reuses a row together with the holder cached in
 * its tag, then sets the key as the row text and draws the key's drawable above it.
 */
package com.bravivio.clouderwork.view.adapter.team;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.hotel.R;

import java.util.HashMap;
import java.util.Map;

public class ShareAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private Map<String, Integer> maps = new HashMap<String, Integer>();

    public ShareAdapter(Context context, Map<String, Integer> maps) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // A null map leaves the empty default map, so the list shows no rows rather than failing.
        if (maps != null) {
            this.maps = maps;
        }
    }

    @Override
    public int getCount() {
        return maps.size();
    }

    @Override
    public String getItem(int position) {
        // Copies the key set into an array on every call, so position n is the n-th key in the
        // map's iteration order.
        String[] array = maps.keySet().toArray(new String[0]);
        return array[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_share, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(String o, ViewHolder holder) {
        holder.adapterShareText.setText(o);
        Drawable drawable = context.getResources().getDrawable(maps.get(o));
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.adapterShareText.setCompoundDrawables(null, drawable, null, null);
    }

    static class ViewHolder {
        @BindView(R.id.adapter_share_text)
        TextView adapterShareText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
