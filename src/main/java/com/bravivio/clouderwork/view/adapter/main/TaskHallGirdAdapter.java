/*
 * Backs a grid of navigation entries taken from a TallNewnavBean. Entries whose id is 3 are
 * dropped both at construction and in updateListView, and each remaining cell shows a drawable
 * chosen by id plus the entry's a_name. The ViewHolder, stored as the recycled cell's tag, holds
 * the views bound through ButterKnife. Tapping a cell opens TaskTypeActivity with the whole
 * TallNewnavBean and the cell's position in the filtered list as extras.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.view.activity.task.TaskTypeActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.TallNewnavBean;

import java.util.Iterator;
import java.util.List;

public class TaskHallGirdAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the caller's list itself; the id 3 filtering removes entries from it in place, so the
     * caller sees them gone too.
     */
    private List<TallNewnavBean.NavsBean> list;
    private TallNewnavBean tallNewnavBean;

    public TaskHallGirdAdapter(Context context, List<TallNewnavBean.NavsBean> list, TallNewnavBean tallNewnavBean) {
        mContext = context;
        this.list = list;
        // Uses the iterator's own remove so entries can be dropped during the walk without a
        // ConcurrentModificationException.
        Iterator<TallNewnavBean.NavsBean> iterator = list.iterator();
        while (iterator.hasNext()){
            TallNewnavBean.NavsBean navsBean = iterator.next();
            if (navsBean.getId()==3){
                iterator.remove();
            }
        }
        this.tallNewnavBean = tallNewnavBean;
    }


    /**
     * Swaps in a new list, removes its id 3 entries in place the same way as the constructor, then
     * notifies the grid so it redraws.
     */
    public void updateListView(List<TallNewnavBean.NavsBean> list) {
        this.list = list;
        Iterator<TallNewnavBean.NavsBean> iterator = list.iterator();
        while (iterator.hasNext()){
            TallNewnavBean.NavsBean navsBean = iterator.next();
            if (navsBean.getId()==3){
                iterator.remove();
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list is refiltered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and binds a new cell only when there is no recycled one; a recycled cell reuses
        // the holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_task_hall_girdview, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Ids 1 to 6 pick a fixed icon; any other id leaves the icon view unchanged.
        if (list.get(position).getId() == 1) {
            viewHolder.imgGirdIcon.setImageResource(R.drawable.home_icon_1);
        } else if (list.get(position).getId() == 2) {
            viewHolder.imgGirdIcon.setImageResource(R.drawable.home_icon_2);
        } else if (list.get(position).getId() == 3) {
            viewHolder.imgGirdIcon.setImageResource(R.drawable.home_icon_3);
        } else if (list.get(position).getId() == 4) {
            viewHolder.imgGirdIcon.setImageResource(R.drawable.home_icon_4);
        } else if (list.get(position).getId() == 5) {
            viewHolder.imgGirdIcon.setImageResource(R.drawable.home_icon_5);
        } else if (list.get(position).getId() == 6) {
            viewHolder.imgGirdIcon.setImageResource(R.drawable.home_icon_6);
        }
        viewHolder.textTaskhallGirdName.setText(list.get(position).getA_name());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.get(position).getId();
                Intent intent = new Intent(mContext, TaskTypeActivity.class);
                intent.putExtra("tallNewnavBean", tallNewnavBean);
                // index is the position in the filtered list, not the entry id; e.g. if the list
                // held ids 1 to 4 in order, after id 3 is removed the entry with id 4 is sent as
                // index 2.
                intent.putExtra("index", position);
                mContext.startActivity(intent);

            }
        });
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.img_taskhall_gird_icon)
        ImageView imgGirdIcon;
        @BindView(R.id.text_taskhall_gird_name)
        TextView textTaskhallGirdName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
