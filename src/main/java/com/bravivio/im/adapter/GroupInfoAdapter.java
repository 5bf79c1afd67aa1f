/*
 * Binds each group conversation bean to one groupchatitem row: a tag, the join or leave button,
 * the name with a type icon, a purpose or creation line, the member count and an activity label.
 * An instance initializer computes this week's and last week's bounds in seconds once per adapter.
 * convert compares each item's last message time against those bounds before falling back to
 * DateUtil's formatter.
 */
package com.bravivio.im.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.DateFormatUtil;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GroupTagUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.model.im.bean.TeamCreatBean;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class GroupInfoAdapter extends BaseQuickAdapter<TeamCreatBean.DataBeanX.ConversationsBean, BaseViewHolder> {

    public GroupInfoAdapter(List<TeamCreatBean.DataBeanX.ConversationsBean> listBeans) {
        super(R.layout.groupchatitem, listBeans);
    }

    /**
     * All four hold epoch seconds. They are fixed when the adapter is built, so an adapter kept
     * alive past the week's end still labels rows against the old ranges.
     */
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
        // Each parse gets a fresh ParsePosition at index 0 because parsing advances the position
        // it is given, and a reused one would start past the previous string.
        day = df.parse(times.get("stdate"), new ParsePosition(0));
        // Dividing by 1000 turns the parsed milliseconds into seconds, so the bounds compare
        // directly with getLast_msg_time in convert.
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
        GroupTagUtils.setTag(helper.getView(R.id.tv_tag_show), item.getConversation_type(), item.getBusiness_type());
        // The button is reset to visible first because row views are recycled. It is then hidden
        // for the creator here and for types 4 and 5 in the switch, so those later hides win.
        helper.getView(R.id.user_leave).setVisibility(View.VISIBLE);
        if (item.getCreator_id() != null && item.getCreator_id().equals((SharedPreferencesUtil.instance().getUUid()))) {
            helper.getView(R.id.user_leave).setVisibility(View.INVISIBLE);
        }

        // belong 1 labels the button 离开 (leave) in translucent black; any other value labels it 加入
        // (join) in orange.
        if (item.getBelong()==1){
            helper.setText(R.id.user_leave, "离开");
            helper.setTextColor(R.id.user_leave, Color.parseColor("#73000000"));
        }else{
            helper.setText(R.id.user_leave, "加入");
            helper.setTextColor(R.id.user_leave, Color.parseColor("#FF6710"));
        }

        ((TextView) helper.getView(R.id.user_name1)).setCompoundDrawables(null, null, null, null);
        // A recycled row may still carry another type's icon, which is why drawables are cleared
        // just above. An empty name skips the switch, so it gets no icon and no # prefix.
        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.user_name1, "");
        } else {
            helper.setText(R.id.user_name1, item.getName());
            // Types 2 to 5 add the msg_icon_siyou drawable. Types 3 and 5 also prefix '# ' and
            // pass 4 instead of 0 as the last setTextDrawable argument, and 4 and 5 hide the
            // button. Types 0, 1 and any unlisted value keep the plain name.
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

        // With no purpose, the detail becomes a creation line: 你 for the current user's own group,
        // otherwise member_title. The creator id is tested for emptiness first, so equals only
        // sees a non-empty id.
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


        helper.getView(R.id.user_line).setVisibility(View.VISIBLE);
        // Each strict-range test plus the equality test after it makes a closed range. This week
        // is tested first, so it wins on any overlap. Example: with bounds 1000 and 2000, times
        // 1000, 1500 and 2000 all give 本周活跃, while 2001 falls through.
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
        // These register the row and the button with BaseQuickAdapter, so its item child click
        // listener fires for each one separately.
        helper.addOnClickListener(R.id.recycle_list);
        helper.addOnClickListener(R.id.user_leave);
    }
}
