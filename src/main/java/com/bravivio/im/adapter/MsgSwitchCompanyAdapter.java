/*
 * Lists the user's groups for a company switcher. The current group, matched against
 * UserProvider.getCompanyId read once at construction, is bold with a left marker and no badge.
 * Every other group shows an arrow and an unread badge. The badge turns gray when its count equals
 * the one stored for that group in datasCache, and stays red when it differs, so counts that
 * changed since the cache was taken stand out.
 */
package com.bravivio.im.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.im.UserGroupInfoBean;

import java.util.List;

public class MsgSwitchCompanyAdapter extends BaseQuickAdapter<UserGroupInfoBean, BaseViewHolder> {

    private List<UserGroupInfoBean> datasCache;
    private String currentCompanyId;

    public MsgSwitchCompanyAdapter(List<UserGroupInfoBean> data, List<UserGroupInfoBean> datasCache) {
        super(R.layout.layout_dialog_msg_switch_company_item, data);
        this.currentCompanyId = UserProvider.getCompanyId();
        this.datasCache = datasCache;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGroupInfoBean item) {
        View line_left = helper.getView(R.id.line_left);
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView iv_arrow_right = helper.getView(R.id.iv_arrow_right);
        TextView tv_msg_num = helper.getView(R.id.tv_msg_num);
        tv_title.setText(item.getName());

        // Red is restored first because rows are recycled and a previous bind may have set gray.
        tv_msg_num.setBackgroundResource(R.drawable.bg_messeage_unread);
        if (currentCompanyId.equals(item.getUsergroup_id())) {
            line_left.setVisibility(View.VISIBLE);
            iv_arrow_right.setVisibility(View.GONE);
            tv_msg_num.setVisibility(View.GONE);
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            line_left.setVisibility(View.GONE);
            iv_arrow_right.setVisibility(View.VISIBLE);
            tv_msg_num.setVisibility(View.VISIBLE);
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            int unreadNum = item.getUnread_num();
            if (unreadNum > 0) {
                tv_msg_num.setVisibility(View.VISIBLE);
                // Counts above 99 read '99+', so 150 shows '99+' while 42 shows '42'.
                if (unreadNum > 99) {
                    tv_msg_num.setText("99+");
                } else {
                    tv_msg_num.setText(unreadNum + "");
                }
                // A group missing from the cache yields 0, which never equals the positive count
                // in this branch, so its badge shows red.
                int unreadNumCache = getUnreadNumFormCache(item.getUsergroup_id());
                if (unreadNum != unreadNumCache) {
                    tv_msg_num.setBackgroundResource(R.drawable.bg_messeage_unread);
                } else {
                    tv_msg_num.setBackgroundResource(R.drawable.bg_messeage_unread_gray);
                }
            } else {
                tv_msg_num.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Searches datasCache linearly by group id and returns the first match's unread count, or 0
     * when no entry matches.
     */
    private int getUnreadNumFormCache(String usergroup_id) {
        for (int i = 0; i < datasCache.size(); i++) {
            UserGroupInfoBean userGroupInfoBeanCache = datasCache.get(i);
            String usergroupId = userGroupInfoBeanCache.getUsergroup_id();
            if (usergroupId.equals(usergroup_id)) {
                return userGroupInfoBeanCache.getUnread_num();
            }
        }
        return 0;
    }
}
