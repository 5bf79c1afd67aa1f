/*
 * Fills a list with one text label per string, shortening each string to a display width of eight
 * before showing it. setDatas swaps the backing list and refreshes the view, and getView reuses
 * convertView with a cached holder so each row looks up its label only once.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravivio.hotel.R;

import java.util.ArrayList;

public class TeamListAdapter extends BaseAdapter {

    private ArrayList<String> addname = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Width budget passed to handleText for every row, where ASCII characters count one unit and
     * all others count two.
     */
    private static final int maxLen = 8;

    public TeamListAdapter(Context context, ArrayList<String> addname) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.addname = addname;
    }
    public void setDatas(ArrayList<String> addname) {
        this.addname = addname;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addname.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder1 holder;
        // A fresh row is inflated and its label is cached in the view tag; a recycled row reads
        // the holder back instead of searching the view again.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.header_item, null);
            holder = new ViewHolder1();
            holder.tvGoodsName = (TextView) view.findViewById(bravivio.imsdk.R.id.iv_avatar);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder1) view.getTag();
        }

        if (addname.get(position).toString() != null) {
            holder.tvGoodsName.setText(handleText(addname.get(position).toString(), maxLen));
        }

        return view;
    }

    /**
     * Returns the text unchanged if its total width fits maxLength, else cuts it and adds an
     * ellipsis. index keeps the last position where the running width reached maxLength exactly,
     * or passed it by one on a two-unit character. For "abcdefghij" with 8, the width hits 8 at
     * i=7 and the total is 10, so the result is "abcdefg...". For five CJK characters the widths
     * run 2, 4, 6, 8, 10, so index is 3 and three characters are kept.
     */
    public String handleText(String text, int maxLength) {
        int currentLength = 0;
        int index = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 128) {
                currentLength++;
            } else {
                currentLength += 2;
            }
            if (maxLength == currentLength || (c >= 128 && maxLength + 1 == currentLength)) {
                index = i;
            }
        }
        if (currentLength <= maxLength) {//没有超过预期的长度，则直接返回
            return text;
        } else {
            return text.substring(0, index) + "...";
        }
    }

    class ViewHolder1 {
        public TextView tvGoodsName;
    }

}
