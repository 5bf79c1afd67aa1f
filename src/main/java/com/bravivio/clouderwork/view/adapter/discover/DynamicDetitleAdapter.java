/*
 * Supplies a BaseAdapter over a list of TeamBean that shows a circular avatar of fixed square size
 * for each of at most 14 members, with the name view hidden. Each row is inflated once and then
 * reused through a ViewHolder kept in the row's tag. updateListView swaps in a new list and
 * redraws.
 */
package com.bravivio.clouderwork.view.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.TeamBean;

import java.util.List;

public class DynamicDetitleAdapter extends BaseAdapter{

    private Context mContext;
    private List<TeamBean> list;


    public DynamicDetitleAdapter(Context mContext, List<TeamBean> list){
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Replaces the list reference and asks attached views to refresh. The list must not be null,
     * since getCount calls size on it.
     */
    public void updateListView(List<TeamBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Caps the rows at 14: a list of 20 members gives 14 rows, and a list of 5 gives 5.
        return list.size() < 14 ? list.size(): 14;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_team_join,null);
            viewHolder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets a recycled convertView skip both inflation and
            // the view lookup.
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // The name is hidden on every bind, whether the row is new or recycled, so only avatars
        // show.
        viewHolder.tvJoinNaem.setVisibility(View.GONE);

        viewHolder.imgJoinHeader.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.instance(mContext).dip2px(30), ScreenUtil.instance(mContext).dip2px(30)));
        GlideUtils.loadImageCircle(list.get(position).getAvatar(), viewHolder.imgJoinHeader);


        return convertView;
    }


    class ViewHolder{
        @BindView(R.id.img_join_header)
        ImageView imgJoinHeader;

        @BindView(R.id.tv_join_naem)
        TextView tvJoinNaem;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
