/*
 * Binds group conversations into the same groupchatitem row that GroupInfoAdapter uses, but
 * without the tag or the join/leave label and colour logic. The instance initializer computes this
 * week's and last week's bounds in seconds once per adapter. convert fills the name, detail,
 * member count and activity label, then sets the leave button's visibility last. Clicks on the row
 * and on that button are registered for BaseQuickAdapter's child click listener.
 */
package com.bravivio.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.DateFormatUtil;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.model.im.bean.TeamCreatBean;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class GroupMyJoinAdapter extends BaseQuickAdapter<TeamCreatBean.DataBeanX.ConversationsBean, BaseViewHolder> {

    public GroupMyJoinAdapter(List<TeamCreatBean.DataBeanX.ConversationsBean> listBeans) {
        super(R.layout.groupchatitem, listBeans);
    }

    private long toadystime;
    private long toadyetime;
    private long prestime;
    private long preetime;

    // 本周与上周的起止时间（秒）
    {
        DateFormatUtil dateFormatUtil = new DateFormatUtil();
        Map<String, String> times = dateFormatUtil.dateMap(8);
        Date day = null;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        day = df.parse(times.get("stdate"), new ParsePosition(0));
        // Parsed milliseconds are divided by 1000 so the bounds share the unit of
        // getLast_msg_time. Each parse needs its own ParsePosition at 0 because parsing advances
        // it.
        toadystime = day.getTime() / 1000;
        day = df.parse(times.get("edate"), new ParsePosition(0));
        toadyetime = day.getTime() / 1000;
        Map<String, String> prestimes = dateFormatUtil.dateMap(9);
        day = df.parse(prestimes.get("stdate"), new ParsePosition(0));
        prestime = day.getTime() / 1000;
        day = df.parse(prestimes.get("edate"), new ParsePosition(0));
        preetime = day.getTime() / 1000;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamCreatBean.DataBeanX.ConversationsBean item) {
        ((TextView) helper.getView(R.id.user_name1)).setCompoundDrawables(null, null, null, null);
        // Clearing compound drawables first keeps a recycled row from showing another type's icon.
        // An empty name skips the switch and so gets no icon or # prefix.
        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.user_name1, "");
        } else {
            helper.setText(R.id.user_name1, item.getName());
            // Types 2 to 5 get the msg_icon_siyou icon; 3 and 5 are also prefixed '# ' and pass 4
            // as the last setTextDrawable argument. The button hides for 4 and 5 are repeated by
            // the visibility block at the end of convert.
            switch (item.getConversation_type()) {
                case 0:
                case 1:
                    break;
                case 2:
                    helper.setText(R.id.user_name1, item.getName());
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, (TextView) helper.getView(R.id.user_name1), 0);
                    break;
                case 3:
                    helper.setText(R.id.user_name1, "# " + item.getName());
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, (TextView) helper.getView(R.id.user_name1), 4);
                    break;
                case 4:
                    helper.setText(R.id.user_name1, item.getName());
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, (TextView) helper.getView(R.id.user_name1), 0);
                    helper.getView(R.id.user_leave).setVisibility(View.INVISIBLE);
                    break;
                case 5:
                    helper.setText(R.id.user_name1, "# " + item.getName());
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, (TextView) helper.getView(R.id.user_name1), 4);
                    helper.getView(R.id.user_leave).setVisibility(View.INVISIBLE);
                    break;

            }

        }

        // An empty purpose falls back to a creation line, using 你 when the current user is the
        // creator and member_title otherwise.
        if (TextUtils.isEmpty(item.getPurpose())) {
            if (!TextUtils.isEmpty(item.getCreator_id()) && SharedPreferencesUtil.instance().getUUid().equals(item.getCreator_id()))
                helper.setText(R.id.user_detail,
                        "你于" + DateUtil.getNewSessionTime1(item.getCreateat()) + "创建了该群");
            else
                helper.setText(R.id.user_detail, item.getMember_title() + "于"
                        + DateUtil.getNewSessionTime1(item.getCreateat()) + "创建了该群");
        } else
            helper.setText(R.id.user_detail, item.getPurpose());

        helper.setText(R.id.user_count, String.valueOf(item.getMember_num()) + "人");
        // Reset to visible on each bind since rows are recycled; only an empty formatted time
        // hides it again.
        helper.getView(R.id.user_line).setVisibility(View.VISIBLE);


        // The equality branches make both ranges inclusive, and this week wins over last week.
        // Example: with this week from 1000 to 2000, times 1000 and 2000 both read 本周活跃, while 999
        // goes on to the last-week tests.
        if (toadystime < item.getLast_msg_time() && toadyetime > item.getLast_msg_time()) {
            helper.setText(R.id.user_date, "本周活跃");
        } else if (toadystime == item.getLast_msg_time() || toadyetime == item.getLast_msg_time()) {
            helper.setText(R.id.user_date, "本周活跃");
        } else if (prestime < item.getLast_msg_time() && preetime > item.getLast_msg_time()) {
            helper.setText(R.id.user_date, "上周活跃");
        } else if (prestime == item.getLast_msg_time() || preetime == item.getLast_msg_time()) {
            helper.setText(R.id.user_date, "上周活跃");
        } else {
            String send = DateUtil.getNewSessionTime(item.getLast_msg_time());
            if (TextUtils.isEmpty(send)) {
                helper.setText(R.id.user_date, "");
                helper.getView(R.id.user_line).setVisibility(View.INVISIBLE);
            } else {
                helper.setText(R.id.user_date, DateUtil.getNewSessionTime(item.getLast_msg_time()) + "活跃");
                helper.getView(R.id.user_line).setVisibility(View.VISIBLE);
            }
        }
        // This runs after the name switch and also covers rows with an empty name. As a result,
        // types 4 and 5 hide the button and every other type shows it, and its text is not set in
        // this adapter.
        if (item.getConversation_type() == 4||item.getConversation_type() ==5){
            helper.getView(R.id.user_leave).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.user_leave).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.recycle_list);
        helper.addOnClickListener(R.id.user_leave);
    }
}
