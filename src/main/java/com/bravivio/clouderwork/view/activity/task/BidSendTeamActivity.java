/*
 * Shows the team members who may bid on one job and sends their quotes in one batch request.
 * onCreate reads the job and team ids from the intent, then loadData fetches the team and initView
 * rebuilds the adapter's list, keeping only eligible members. The adapter holds the selected
 * members, and this activity reads them to update the selection badge, average price and bid
 * button. It also handles RxBus events tagged for price changes, removals and send requests.
 * checkIsBid must run after any change to the selection or prices, because isSendBid, which gates
 * the bid button, is only updated there.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.task.BidSendTeamAdapter;
import com.bravivio.clouderwork.view.popupwindow.BidTeamSelectPopWindow;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.ProposalTeamBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BidSendTeamActivity extends BaseActivity {


    @BindView(R.id.activity_bid_send_team_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.activity_bid_send_team_selectImg)
    CircleImageView selectAvatarImg;
    @BindView(R.id.activity_bid_send_team_selectNumText)
    TextView selectNumText;
    @BindView(R.id.activity_bid_send_team_bidText)
    TextView bidText;
    @BindView(R.id.activity_bid_send_team_avapriceText)
    TextView avaPriceText;
    @BindView(R.id.activity_bid_send_team_avapricelabelText)
    TextView avaPriceLabelText;
    @BindView(R.id.activity_bid_send_team)
    RelativeLayout sendTeamLayout;

    private BidSendTeamAdapter adapter;

    /**
     * Both ids come from the launching intent; they go into every request and are forwarded to
     * BidntSendTeamActivity.
     */
    private String job_id;
    private String team_id;
    /**
     * Mirrors the bid button state last set by checkIsBid; onClick sends only while it is true.
     */
    private boolean isSendBid;
    /**
     * When true, the completeness threshold in initView rises from 70 to 100; the flag is also
     * passed to the selection popup and to BidntSendTeamActivity.
     */
    private boolean isZhuchang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("团队投标");
        job_id = getIntent().getStringExtra("job_id");
        team_id = getIntent().getStringExtra("team_id");
        isZhuchang = getIntent().getBooleanExtra("isZhuchang", false);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new BidSendTeamAdapter(this);
        recyclerview.setAdapter(adapter);

        // The badge and the average price stay hidden until a member is selected or a price is
        // entered.
        selectNumText.setVisibility(View.GONE);
        avaPriceText.setVisibility(View.GONE);
        avaPriceLabelText.setVisibility(View.GONE);

        // Registration comes after the adapter is created because every subscriber method
        // dereferences the adapter; onDestroy unregisters.
        RxBus.get().register(this);

        // With nothing selected yet, this paints the bid button grey and leaves isSendBid false
        // until data arrives.
        checkIsBid();

        loadData();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bid_send_team;
    }

    /**
     * Requests the team's members for this job; a null bean leaves the current list untouched. It
     * is also called after a successful batch bid, so the list and selection refresh.
     */
    private void loadData() {
        Map<String,String> map=new HashMap<>();
        map.put("job_id",job_id);
        map.put("team_id",team_id);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());

        ClouderWorkApi.get_proposal_team(map,new DefaultObserver<ProposalTeamBean>(){
            @Override
            public void onFail(int errapiCode, String msg1) {
            }

            @Override
            public void onSuccess(ProposalTeamBean bean) {
                if(bean!=null){
                    initView(bean);
                }
            }
        });
    }

    /**
     * Rebuilds the list from scratch. The selection is cleared along with the rows, so earlier
     * choices and prices are dropped, and the badge, average and avatar return to their empty
     * state.
     */
    private void initView(ProposalTeamBean response) {
        adapter.getObjects().clear();
        adapter.getSelectedUser().clear();
        selectNumText.setVisibility(View.GONE);
        avaPriceText.setVisibility(View.GONE);
        avaPriceLabelText.setVisibility(View.GONE);
        selectAvatarImg.setImageResource(R.drawable.login_icon_touxiang);

        // The list holds an Integer 0 first, then each eligible member, then an Integer 1 only
        // when some members were excluded.
        adapter.getObjects().add(0);
        int canBidNum = 0;
        int cantBidNum = 0;
        int progress_limit = 70;
        if (isZhuchang) {
            progress_limit = 100;
        }
        for (UserProfileBean user : response.getData()) {
            // A user is excluded if not a member, below the completeness threshold, or carrying
            // any proposal status. Example: a member at 80 completeness with no status is listed
            // when isZhuchang is false, but is counted in cantBidNum when it is true.
            if (!user.is_member() || user.getCompleteness() < progress_limit || !TextUtils.isEmpty(user.getProposal_status())) {
                cantBidNum += 1;
            } else {
                canBidNum += 1;
                adapter.getObjects().add(user);
            }
        }
        adapter.setCanBidNum(canBidNum);
        if (cantBidNum != 0) {
            adapter.setCantBidNum(cantBidNum);
            adapter.getObjects().add(1);
        }
        adapter.notifyDataSetChanged();

        // The selection was just emptied, so here this always turns the button grey and sets
        // isSendBid false.
        checkIsBid();
    }


    /**
     * Sets the button's look and isSendBid. It is enabled only when at least one member is
     * selected and every selected price is above zero. Example: prices 120 and 0 keep it grey;
     * prices 120 and 30 enable it, though onbid_send later rejects the 30.
     */
    private void checkIsBid() {
        if (adapter == null || adapter.getSelectedUser().size() == 0) {
            bidText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            bidText.setTextColor(getResources().getColor(bravivio.imui.R.color.white));
            isSendBid = false;
        } else {
            boolean canBid = true;
            for (UserProfileBean user : adapter.getSelectedUser()) {
                if (user.getProposal__price() <= 0) {
                    canBid = false;
                    break;
                }
            }
            if (canBid) {
                bidText.setBackgroundResource(R.drawable.layout_login_lan);
                bidText.setTextColor(getResources().getColor(bravivio.imui.R.color.white));
                isSendBid = true;
            } else {
                bidText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                bidText.setTextColor(getResources().getColor(bravivio.imui.R.color.white));
                isSendBid = false;
            }
        }
    }

    /**
     * Runs after a member has been added to the selection. It updates the badge count, shows the
     * last selected member's avatar, then flies a small icon from the tapped view toward the
     * avatar. The selection must be non-empty, since get(size - 1) is read.
     */
    public void startSelectAnimor(View view) {
        selectNumText.setVisibility(View.VISIBLE);
        selectNumText.setText(adapter.getSelectedUser().size() + "");
        GlideUtils.loadImageCacheStrategy(adapter.getSelectedUser().get(
                adapter.getSelectedUser().size() - 1).getAvatar(), selectAvatarImg);
        checkIsBid();

        // The icon is added to the root layout so it can move freely over the list; startDown
        // removes it when the second leg ends.
        final ImageView image003 = new ImageView(this);
        image003.setImageResource(R.drawable.me_icon_team_tender_add);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenUtil.instance(BidSendTeamActivity.this).dip2px(22), ScreenUtil.instance(BidSendTeamActivity.this).dip2px(22));
        image003.setLayoutParams(params);

        sendTeamLayout.addView(image003);
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // The flight starts at the tapped view's screen x and 65 dp above its screen y.
        startUp(image003, location[0], location[1] - ScreenUtil.instance(BidSendTeamActivity.this).dip2px(65));
    }

    /**
     * Second leg: over 250 ms the icon moves to x 50 dp and to y at screen height minus 160 dp.
     * The vertical motion accelerates, so the icon appears to fall.
     */
    private void startDown(final ImageView image003, float ix, float iy) {
        float toX = ScreenUtil.instance(BidSendTeamActivity.this).dip2px(50);
        float toY = ScreenUtil.getScreenHeight() - ScreenUtil.instance(BidSendTeamActivity.this).dip2px(160);
        ObjectAnimator go3xOA = ObjectAnimator.ofFloat(image003, "x", ix, toX);
        go3xOA.setDuration(250);
        go3xOA.setInterpolator(new LinearInterpolator());
        ObjectAnimator go3yOA = ObjectAnimator.ofFloat(image003, "y", iy, toY);
        go3yOA.setDuration(250);
        go3yOA.setInterpolator(new AccelerateInterpolator());

        // Only the x animator carries the end listener; both animators last 250 ms, so it fires as
        // the whole move completes.
        go3xOA.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                sendTeamLayout.removeView(image003);
                // Pulses the avatar through scales 1, 0.6, 1, 0.8, 1 on both axes together.
                ObjectAnimator oa22 = ObjectAnimator.ofFloat(selectAvatarImg, "ScaleX", 1.0f, 0.6f, 1.0f, 0.8f, 1.0f);
                oa22.setDuration(250);
                oa22.setInterpolator(new DecelerateInterpolator());
                ObjectAnimator oa222 = ObjectAnimator.ofFloat(selectAvatarImg, "ScaleY", 1.0f, 0.6f, 1.0f, 0.8f, 1.0f);
                oa222.setDuration(250);
                oa222.setInterpolator(new DecelerateInterpolator());
                AnimatorSet as = new AnimatorSet();
                as.play(oa22).with(oa222);
                as.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        AnimatorSet as = new AnimatorSet();
        as.playTogether(go3xOA, go3yOA);
        as.start();
    }

    /**
     * First leg: over 80 ms the icon moves 150 px left and 100 px up from its start. That end
     * point becomes the starting point of startDown.
     */
    private void startUp(final ImageView image003, float ix, float iy) {
        float toX = ix - 150;
        float toY = iy - 100;
        ObjectAnimator go1xOA = ObjectAnimator.ofFloat(image003, "x", ix, toX);
        go1xOA.setDuration(80);
        go1xOA.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator go1yOA = ObjectAnimator.ofFloat(image003, "y", iy, toY);
        go1yOA.setDuration(80);
        go1yOA.setInterpolator(new LinearInterpolator());

        go1xOA.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                startDown(image003, toX, toY);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        AnimatorSet as = new AnimatorSet();
        as.playTogether(go1xOA, go1yOA);
        as.start();
    }


    /**
     * The bid text sends only when isSendBid is true. The avatar opens a popup listing the
     * selected members, but only when there is at least one.
     */
    @OnClick({R.id.activity_bid_send_team_selectImg, R.id.activity_bid_send_team_bidText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_bid_send_team_bidText:
                if (isSendBid) {
                    onbid_send("");
                }
                break;
            case R.id.activity_bid_send_team_selectImg:
                if (adapter != null && adapter.getSelectedUser().size() != 0) {
                    BidTeamSelectPopWindow popWindow = new BidTeamSelectPopWindow(BidSendTeamActivity.this,
                            adapter.getSelectedUser(), isZhuchang);
                    popWindow.showAtLocation(view, Gravity.TOP, 0, 200);
                }
                break;
        }
    }

    /**
     * Opens BidntSendTeamActivity for the same job and team, with the given name as its title.
     */
    public void gotoBidnt(String realname) {
        Intent intent=new Intent(BidSendTeamActivity.this,BidntSendTeamActivity.class);
        intent.putExtra("title", realname);
        intent.putExtra("job_id", job_id);
        intent.putExtra("team_id", team_id);
        intent.putExtra("isZhuchang", isZhuchang);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Unregisters before teardown so no further bus events reach this activity's views.
        RxBus.get().unregister(BidSendTeamActivity.this);
        super.onDestroy();
    }

    /**
     * Recomputes the average over selected members whose price is above zero, using integer
     * division; cantBid counts those members. Example: prices 100, 0 and 251 give 351 / 2 = 175.
     * When no price is positive, the average is hidden.
     */
    @Subscribe(tags = {@Tag("price_chage")})
    public void onprice_chage(Integer cantBidNum) {
        int price = 0;
        int cantBid = 0;
        for (UserProfileBean user : adapter.getSelectedUser()) {
            if (user.getProposal__price() > 0) {
                cantBid++;
                price += user.getProposal__price();
            }
        }

        if (cantBid > 0) {
            avaPriceText.setVisibility(View.VISIBLE);
            avaPriceLabelText.setVisibility(View.VISIBLE);
            avaPriceText.setText("¥" + (price / cantBid));
        } else {
            avaPriceText.setVisibility(View.GONE);
            avaPriceLabelText.setVisibility(View.GONE);
        }
        checkIsBid();
    }

    /**
     * After a removal, refreshes the list and shows the remaining count with the last remaining
     * member's avatar. When none remain, it shows the default avatar with no badge. It then
     * recomputes the average and the button through onprice_chage.
     */
    @Subscribe(tags = {@Tag("delete_select_user")})
    public void ondelete_select_user(String content) {
        adapter.notifyDataSetChanged();
        if (adapter.getSelectedUser().size() > 0) {
            selectNumText.setVisibility(View.VISIBLE);
            selectNumText.setText(adapter.getSelectedUser().size() + "");
            GlideUtils.loadImageCacheStrategy(adapter.getSelectedUser().get(
                    adapter.getSelectedUser().size() - 1).getAvatar(), selectAvatarImg);
        } else {
            selectAvatarImg.setImageResource(R.drawable.login_icon_touxiang);
            selectNumText.setVisibility(View.GONE);
        }
        onprice_chage(0);
    }

    /**
     * Sends one batch request with an entry per selected member. It is reached from the bid button
     * and from the bid_send RxBus tag, and nothing is sent when the selection is empty.
     */
    @Subscribe(tags = {@Tag("bid_send")})
    public void onbid_send(String content) {
        if (adapter != null && adapter.getSelectedUser() != null && adapter.getSelectedUser().size() > 0) {
            Map<String,String> map=new HashMap<>();
            map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
            try {
                JSONArray data = new JSONArray();
                for (UserProfileBean user : adapter.getSelectedUser()) {
                    // Any price below 50 shows a toast and aborts the whole batch before any
                    // request is made, even though checkIsBid enables the button for any positive
                    // price.
                    if (user.getProposal__price() < 50) {
                        ToastUtils.showToast("报价最低为50");
                        return;
                    }
                    JSONObject userObject = new JSONObject();
                    userObject.put("user_id", user.getId());
                    userObject.put("job_id", job_id);
                    userObject.put("amount", user.getProposal__price());
                    userObject.put("team_id", team_id);
                    userObject.put("message", "");
                    data.put(userObject);
                }
                // The entries travel as a JSON array string in the data field, alongside the
                // session token.
                map.put("data", data.toString());
                MyProgressUtil.showProgress(BidSendTeamActivity.this);
                ClouderWorkApi.post_proposal_batch(map,new DefaultObserver<BaseBean>(){
                    @Override
                    public void onFail(int errapiCode, String msg1) {
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showToast("投标成功");
                        loadData();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

}
