/*
 * Base ListView adapter for the custom spinner. It keeps its own list of items and shows each
 * item's toString() text in a row. The row whose text equals the current selected name gets a
 * different text color and a visible check image. refreshData replaces both the items and the
 * name, while setRefreshData changes only the name; each calls notifyDataSetChanged so that
 * visible rows are bound again.
 */
package com.bravivio.clouderwork.widget.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravivio.hotel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义spinner中使用的Adapter.
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {
    private Context mContext;
    /**
     * Owned by the adapter: refreshData copies the caller's elements in, so later changes to the
     * caller's list only appear after the next refresh.
     */
    private List<T> mObjects = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Text of the selected row; when it is null or empty, no row is marked.
     */
    private String mName;

    private static int mSelectItem = 0;

    public static interface IOnItemSelectListener {
        public void onItemClick(int pos, String name, String projectState);
    }

    public AbstractSpinerAdapter(Context context) {
        init(context);
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<T> objects, String name) {
        // Clearing before addAll replaces the contents rather than appending. A null list throws
        // from addAll after the clear, which leaves the adapter empty.
        mObjects.clear();
        mObjects.addAll(objects);
        this.mName = name;
        notifyDataSetChanged();
    }

    public void setRefreshData(String name) {
        this.mName = name;
        notifyDataSetChanged();
    }

    public void refreshData(List<T> objects, String name, int mtype) {
        mObjects.clear();
        mObjects.addAll(objects);
        this.mName = name;
        notifyDataSetChanged();
    }

    private void init(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public String getItem(int pos) {
        // Returns the element's toString(), so the row text and the selection check both work on
        // strings; a null element throws here.
        return mObjects.get(pos).toString();
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each row view is inflated once and reused with the ViewHolder stored in its tag, so
        // findViewById is not repeated on every bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ppw_item_layout, parent, false);
            holder = new ViewHolder();
            holder.mName = (TextView) convertView.findViewById(bravivio.imsdk.R.id.tv_name);
            holder.imgPpwpitch = (ImageView) convertView.findViewById(R.id.img_task_ppw_pitch);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object item = getItem(pos);
        holder.mName.setText(item.toString());
        // Every branch sets both the color and the image visibility because a recycled row may
        // still show the previous row's marked state. For example, with mName "A" and items "A"
        // and "B", only row "A" gets the lv1 color and a visible image; with an empty mName both
        // rows get hui4 and no image.
        if (TextUtils.isEmpty(mName)) {
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.hui4));
            holder.imgPpwpitch.setVisibility(View.GONE);
        } else if (mName.equals(holder.mName.getText().toString())) {
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.lv1));
            holder.imgPpwpitch.setVisibility(View.VISIBLE);

        } else {
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.hui4));
            holder.imgPpwpitch.setVisibility(View.GONE);
        }

        return convertView;
    }

    public static class ViewHolder {
        public TextView mName;
        public ImageView imgPpwpitch;
    }

}
