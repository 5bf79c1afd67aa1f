/*
 * Binds one zone row in a RecyclerView list and lets the user follow or unfollow that zone.
 * setData must run before any click, because it stores the context, bean and adapter that the
 * click handlers and the network callbacks read. A click on the follow label chooses the post or
 * delete call from the bean's is_followed flag. On success the callback changes that same bean,
 * asks the adapter to rebind this row and, when the host is a ZoneFirstActivity, calls its
 * checkIsNext. Tapping the row opens the zone detail screen only when setData got isGotoDetail
 * true and a session token is stored.
 */
package com.bravivio.clouderwork.view.holder.zone;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.view.activity.zone.ZoneDetailActivity;
import com.bravivio.clouderwork.view.activity.zone.ZoneFirstActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.find.ZoneBean;
import com.bravivio.tt.retrofit.model.find.ZoneFollowBean;
import com.bravivio.tt.retrofit.net.api.find.FindApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class ZoneViewHolder extends RecyclerView.ViewHolder{

    /**
     * Row root view; it gets the detail-opening click listener only when setData is called with
     * isGotoDetail true.
     */
    @BindView(R.id.adapter_zone_item_layout)
    public LinearLayout layout;
    @BindView(R.id.adapter_zone_item_avatar)
    ImageView avatarImg;
    @BindView(R.id.adapter_zone_item_name)
    TextView nameText;
    @BindView(R.id.adapter_zone_item_dynamicText)
    TextView dynamicText;
    @BindView(R.id.adapter_zone_item_followText)
    TextView followText;

    /**
     * Saved by each setData call and read later by the click handlers and network callbacks, so
     * they always see the most recent bind of this recycled holder.
     */
    private Context context;
    private ZoneBean zoneBean;
    private RecyclerView.Adapter adapter;

    public ZoneViewHolder(View itemView) {
        super(itemView);

        // Fills the @BindView fields from itemView; they stay null until this runs.
        ButterKnife.bind(this,itemView);
    }

    /**
     * Redraws every row view from itemZoneBean and reinstalls the listeners; because the holder is
     * recycled, each call replaces the previous bean, context and adapter.
     */
    public void setData(Context context, ZoneBean itemZoneBean, boolean isGotoDetail, RecyclerView.Adapter myadapter){
        this.context = context;
        this.zoneBean = itemZoneBean;
        this.adapter = myadapter;
        nameText.setText(zoneBean.getName());
        GlideUtils.loadImageCacheStrategy(zoneBean.getBgimage(),avatarImg);
        // Shows the message count followed by a fixed suffix, e.g. a count of 12 becomes "12 条动态".
        dynamicText.setText(zoneBean.getMessage_count()+" 条动态");
        // Only 0 counts as not followed; any other value, such as 1, gets the followed text and
        // grey styling.
        if(zoneBean.getIs_followed() == 0){
            followText.setText("关注");
            followText.setBackgroundResource(R.drawable.layout_edittext_lan);
            followText.setTextColor(context.getResources().getColor(R.color.lan));
        }else{
            followText.setText("已关注");
            followText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui6);
            followText.setTextColor(context.getResources().getColor(R.color.hui4));
        }
        followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time, not at bind time, so after a successful follow
                // the next click unfollows.
                if(zoneBean.getIs_followed() == 0){
                    postfollowZone();
                }else{
                    deletefollowZone();
                }
            }
        });
        // When this is false no listener is set here, so layout keeps whatever listener an earlier
        // bind of this holder installed.
        if(isGotoDetail) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or null session token sends the user to login instead of the detail
                    // screen.
                    if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                        StartActivityUtil.gotoLoginFirst(ZoneViewHolder.this.context);
                        return;
                    }
                    // The id is passed as a string extra, e.g. id 7 becomes "7".
                    ZoneViewHolder.this.context.startActivity(new Intent(ZoneViewHolder.this.context, ZoneDetailActivity.class)
                            .putExtra("zone_id", "" + zoneBean.getId()));
                }
            });
        }
    }

    private void postfollowZone() {
        // Captures the clicked bean now, so the callback updates that zone even if the holder is
        // rebound to another item before the response arrives.
        final ZoneBean bean = zoneBean;
        Map<String, String> map = new HashMap<>();
        map.put("zone_id", "" + zoneBean.getId());
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.post_zone_follow(map, new DefaultObserver<ZoneFollowBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(ZoneFollowBean response) {
                // Marks the zone followed and raises the follower count by one locally, without
                // reloading it from the server.
                bean.setIs_followed(1);
                bean.setFollows_count(bean.getFollows_count()+1);
                // Rebinds the row at the holder's current adapter position so the new label and
                // style appear.
                adapter.notifyItemChanged(getAdapterPosition());
                // Only a ZoneFirstActivity host gets checkIsNext; any other host gets just the row
                // refresh.
                if(context instanceof ZoneFirstActivity){
                    ZoneFirstActivity activity = (ZoneFirstActivity) context;
                    activity.checkIsNext();
                }
            }

        });
    }

    private void deletefollowZone(){
        final ZoneBean bean = zoneBean;
        Map<String, String> map = new HashMap<>();
        map.put("zone_id", "" + zoneBean.getId());
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // Same request shape as postfollowZone but uses the delete endpoint; the success path
        // reverses the flag and the count.
        FindApi.delete_zone_follow(map, new DefaultObserver<ZoneFollowBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(ZoneFollowBean response) {
                // Resets the zone to not followed and lowers the count by one, e.g. 5 becomes 4.
                bean.setIs_followed(0);
                bean.setFollows_count(bean.getFollows_count()-1);
                adapter.notifyItemChanged(getAdapterPosition());
                if(context instanceof ZoneFirstActivity){
                    ZoneFirstActivity activity = (ZoneFirstActivity) context;
                    activity.checkIsNext();
                }
            }

        });
    }
}
