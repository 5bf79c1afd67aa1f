/*
 * Lists group search results, and each row shows only the group's name in tv_groupName.
 */
package com.bravivio.im.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public class SearchGroupAdapter  extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {
    public SearchGroupAdapter(List<TeamAndFriendBean> data) {
        super(R.layout.search_group_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAndFriendBean item) {

        TextView groupTextView = (TextView) helper.getView(R.id.tv_groupName);
        groupTextView.setText(item.getName());
    }
}
