/*
 * Fills a BaseAdapter list with team members, one row per member showing the name and a
 * circle-cropped avatar; tapping the avatar opens that member's detail page. The member list comes
 * from the constructor and can be replaced through updateListView. getView recycles rows by
 * keeping a ViewHolder in each row's tag, so a bind only refreshes the text, the image and the
 * click listener.
 */
package com.bravivio.clouderwork.view.adapter.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.TeamProfileInsideBean;

import java.util.List;

/**
 * 成员
 */

public class TeamStayJoinAdapter extends BaseAdapter {

    private Context mContext;
    private List<TeamProfileInsideBean.ProfileBean.MembersBean> userProfileBean;

    public TeamStayJoinAdapter(Context mContext, List<TeamProfileInsideBean.ProfileBean.MembersBean> userProfileBean) {
        this.mContext = mContext;
        this.userProfileBean = userProfileBean;
    }

    /**
     * Swaps the list reference rather than copying its contents, then notifyDataSetChanged makes
     * the list call getCount and getView again.
     */
    public void updateListView(List<TeamProfileInsideBean.ProfileBean.MembersBean> userProfileBeanv) {
        userProfileBean = userProfileBeanv;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list throws here, so the constructor and updateListView need a non-null list; an
        // empty list shows no rows.
        return userProfileBean.size();
    }

    @Override
    public Object getItem(int position) {
        return userProfileBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the member when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;
        // A recycled row already carries its ViewHolder in its tag, so only a fresh row is
        // inflated and bound.
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout_ attributes are not applied
            // by the inflater.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_team_join, null);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }
        vHolder.tvJoinNaem.setText(userProfileBean.get(position).getName());
        GlideUtils.loadImageCircle(userProfileBean.get(position).getAvatar(), vHolder.imgJoinHeader);
        // A new listener is set on every bind, so a recycled avatar opens the member at its
        // current position and not the one it showed first.
        vHolder.imgJoinHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtil.gotoPersonDetil(mContext,userProfileBean.get(position).getId(),userProfileBean.get(position).getName(),true,false,"f");
            }
        });

        return convertView;
    }

    /**
     * Holds a row's views so getView does not look them up again; the generated binding class
     * fills these fields.
     */
    class ViewHolder {
        @BindView(R.id.tv_join_naem)
        TextView tvJoinNaem;
        @BindView(R.id.img_join_header)
        ImageView imgJoinHeader;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
