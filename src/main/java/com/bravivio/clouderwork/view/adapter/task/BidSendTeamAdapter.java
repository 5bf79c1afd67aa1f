/*
 * Shows a team bid member list in a RecyclerView. getObjects() returns the live row list, which
 * holds Integer markers and UserProfileBean members, and each entry's kind picks one of three row
 * layouts. The Integer 0 becomes a header with the count of members who can bid, members become
 * selectable rows, and any other entry becomes a footer with the count who cannot. Tapping a
 * member's add button puts that member in the shared selectedUser list, and the row then renders
 * as ticked; nothing here removes from that list. Footer taps and the selection animation go to
 * the host only when the context is a BidSendTeamActivity.
 */
package com.bravivio.clouderwork.view.adapter.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fynn.fluidlayout.FluidLayout;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.task.BidSendTeamActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

public class BidSendTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int TOP_VIEW = 0;
    private final int USER_VIEW = 1;
    private final int BOTTOM_VIEW = 2;
    private Context context;
    /**
     * Returned live by getObjects() and never notified here, so a caller that changes it must tell
     * the adapter itself.
     */
    private List<Object> objects = new ArrayList<>();
    /**
     * Also returned live; membership is tested with contains, so it depends on UserProfileBean's
     * equals.
     */
    private List<UserProfileBean> selectedUser = new ArrayList<>();//选中的投标人

    /**
     * Both counts are read only at bind time, so after setting them the header or footer row must
     * be rebound to show the new value.
     */
    private int canBidNum;//当前可投标人
    private int cantBidNum;//当前不可投标人个

    public BidSendTeamAdapter(Context context) {
        this.context = context;
    }

    public List<UserProfileBean> getSelectedUser() {
        return selectedUser;
    }

    public void setCanBidNum(int canBidNum) {
        this.canBidNum = canBidNum;
    }

    public void setCantBidNum(int cantBidNum) {
        this.cantBidNum = cantBidNum;
    }

    public List<Object> getObjects() {
        return objects;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: [0, userA, userB, 1] gives TOP, USER, USER, BOTTOM; a non-zero Integer or any
        // other type falls through to the footer.
        Object object = objects.get(position);
        if (object instanceof UserProfileBean) {
            return USER_VIEW;
        } else if (object instanceof Integer) {
            Integer index = (Integer) object;
            if (index == 0) {
                return TOP_VIEW;
            } else {
                return BOTTOM_VIEW;
            }
        } else {
            return BOTTOM_VIEW;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHOlder;
        // Rows are inflated against the parent without attaching, so the RecyclerView adds them
        // itself while its layout params still apply.
        if (viewType == TOP_VIEW) {
            viewHOlder = new TopViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bid_send_team_top, parent, false));
        } else if (viewType == USER_VIEW) {
            viewHOlder = new UserViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bid_send_team, parent, false));
        } else {
            viewHOlder = new BottomViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bid_send_team_foot, parent, false));
        }
        return viewHOlder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            topViewHolder.topText.setText(String.format(context.getString(R.string.dangqianketoubiaochengyuan), "" + canBidNum));
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            bottomViewHolder.footText.setText(String.format(context.getString(R.string.qitachengyuan), "" + cantBidNum));
            // The listener is set again on every bind and reads cantBidNum when tapped, so the
            // activity gets the count current at tap time.
            bottomViewHolder.footText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof BidSendTeamActivity) {
                        BidSendTeamActivity activity = (BidSendTeamActivity) context;
                        activity.gotoBidnt(String.format(context.getString(R.string.qitachengyuan), "" + cantBidNum));
                    }
                }
            });

            // With the header at position 0, a footer at position 1 means no member rows come
            // before it, so the empty image shows.
            if (position == 1) {
                bottomViewHolder.imgSendEmpty.setVisibility(View.VISIBLE);
            } else {
                bottomViewHolder.imgSendEmpty.setVisibility(View.GONE);
            }
            Log.i("onBing.position=", position + "");
        } else if (holder instanceof UserViewHolder) {
            onBingUserViewHolder((UserViewHolder) holder, (UserProfileBean) objects.get(position), position);
        }
    }

    /**
     * Holders are recycled, so the badge, the click listener and the skill chips are each reset or
     * overwritten here rather than assumed empty.
     */
    private void onBingUserViewHolder(UserViewHolder holder, final UserProfileBean userProfileBean, final int position) {
        GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), holder.avatarImg);
        holder.nameText.setText(userProfileBean.getName());
        // getMtype() must be non-null or equals throws. 'owner' and 'manage' get a badge, and any
        // other type clears a badge left by a recycled row.
        if (userProfileBean.getMtype().equals("owner")) {
            Tools.setTextDrawable(context, R.drawable.me_icon_team_tender_founder, holder.nameText, 2);
        } else if (userProfileBean.getMtype().equals("manage")) {
            Tools.setTextDrawable(context, R.drawable.me_icon_team_tender_admin, holder.nameText, 2);
        } else {
            holder.nameText.setCompoundDrawables(null, null, null, null);
        }

        holder.overviewText.setText(userProfileBean.getOverview());

        //选择投标按钮 先清空
        holder.selectImg.setOnClickListener(null);
        // Selected rows keep the null listener, so a ticked member can't be tapped again. Only
        // unselected rows get the add icon and a listener.
        if (selectedUser.contains(userProfileBean)) {
            holder.selectImg.setImageResource(R.drawable.me_icon_team_tender_tick);
        } else {
            holder.selectImg.setImageResource(R.drawable.me_icon_team_tender_add);
            holder.selectImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The re-check stops a second tap, landing before the rebind, from adding the
                    // member twice. notifyItemChanged then rebinds this row as ticked.
                    if (!selectedUser.contains(userProfileBean)) {
                        selectedUser.add(userProfileBean);
                        notifyItemChanged(position);

                        //飞入动画
                        if (context instanceof BidSendTeamActivity) {
                            BidSendTeamActivity activity = (BidSendTeamActivity) context;
                            activity.startSelectAnimor(v);
                        }
                    }
                }
            });
        }

        //技能
        holder.skillLayout.removeAllViews();
        // getSkills() is iterated directly, so it must not be null; empty names are skipped.
        List<String> skillNames = userProfileBean.getSkills();
        for (String skillName : skillNames) {
            if (TextUtils.isEmpty(skillName))
                continue;

            TextView textView = new TextView(context);
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margin and padding go through dip2px, while bottomMargin 5 is applied as raw pixels
            // and setTextSize(10) is in sp.
            params.rightMargin = ScreenUtil.instance(context).dip2px(6);
            params.bottomMargin = 5;
            textView.setLayoutParams(params);
            textView.setTextSize(10);
            textView.setTextColor(context.getResources().getColor(R.color.hui4));
            textView.setPadding(ScreenUtil.instance(context).dip2px(9), ScreenUtil.instance(context).dip2px(4), ScreenUtil.instance(context).dip2px(9), ScreenUtil.instance(context).dip2px(4));
            textView.setBackgroundResource(R.drawable.layout_yuanjiao4_solidw_strokehui6);
            textView.setText(skillName);

            holder.skillLayout.addView(textView);
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    class TopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_bid_send_team_topText)
        TextView topText;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_bid_send_team_footText)
        TextView footText;

        @BindView(R.id.img_bid_send_team_empty)
        ImageView imgSendEmpty;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_bid_send_team_avatarImg)//头像
        CircleImageView avatarImg;

        @BindView(R.id.adapter_bid_send_team_nameText)//姓名
        TextView nameText;

        @BindView(R.id.adapter_bid_send_team_skillLayout)//技能
        FluidLayout skillLayout;

        @BindView(R.id.adapter_bid_send_team_overviewText)//简介
        TextView overviewText;

        @BindView(R.id.adapter_bid_send_team_selectImg)//选择按钮
        ImageView selectImg;

        @BindView(R.id.adapter_bid_send_team_bottomLine)//分割线
        View bottomLine;

        public UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
