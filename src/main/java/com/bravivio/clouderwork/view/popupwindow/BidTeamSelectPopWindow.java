/*
 * Shows a bottom PopupWindow that lists the team members picked for a bid, each with a price, and
 * a header with the last member's avatar and the member count. The window keeps the caller's list
 * itself, not a copy, so clearing or resetting prices here changes the caller's data. It registers
 * on RxBus in the constructor and unregisters in dismiss. While registered it reacts to the
 * delete_select_user and edit_focus tags, and it posts delete_select_user and bid_send itself.
 * Submitting is blocked while any member's price is below 50.
 */
package com.bravivio.clouderwork.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.adapter.team.BidTeamSelectAdapter;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BidTeamSelectPopWindow extends PopupWindow {

    @BindView(R.id.activity_bid_send_team_select_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.popupwindwon_bid_send_team_selectImg)
    CircleImageView selectImg;
    @BindView(R.id.popupwindwon_bid_send_team_selectNumText)
    TextView selectNumText;
    /**
     * Dim area above the sheet: it fades in on showAtLocation, closes the window when tapped, and
     * is hidden just before a successful submit closes it.
     */
    @BindView(R.id.popupwindow_bid_send_team_select_topview)
    View topView;

    private Context context;
    private BidTeamSelectAdapter adapter;
    /**
     * The caller's list; the clear button empties it in place, and each handler reads its current
     * size.
     */
    private List<UserProfileBean> userProfileBeanList;
    private boolean isZhuchang;

    public BidTeamSelectPopWindow(Context context, List<UserProfileBean> userProfileBeanList, boolean isZhuchang){
        super(context);
        this.context = context;
        this.isZhuchang = isZhuchang;
        this.userProfileBeanList = userProfileBeanList;
        // Registers before the window is shown so the @Subscribe handlers are live; dismiss is the
        // only place that unregisters.
        RxBus.get().register(this);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = null;
        mMenuView = mLayoutInflater.inflate(R.layout.popupwindow_bid_send_team_select, null);
        // Binds the fields and @OnClick handlers to the inflated view; this must come before the
        // recyclerView, selectImg and selectNumText calls below.
        ButterKnife.bind(this,mMenuView);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.ActionSheetDialogStyle);
        // A fully transparent background, so only the layout's own colours show.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BidTeamSelectAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setUserProfileBeanList(userProfileBeanList,isZhuchang);
        adapter.notifyDataSetChanged();

        // A null list leaves the header untouched; an empty list shows the count 0 but loads no
        // avatar. The avatar is the last entry, e.g. index 2 for three members.
        if(userProfileBeanList != null) {
            if (userProfileBeanList.size() > 0)
                GlideUtils.loadImageCacheStrategy(userProfileBeanList.get(userProfileBeanList.size() - 1).getAvatar(), selectImg);
            selectNumText.setText("" + userProfileBeanList.size());
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The dim area fades in 50 ms after the window appears, separately from the window's
        // animation style.
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        animation.setStartOffset(50);
        topView.setVisibility(View.VISIBLE);
        topView.startAnimation(animation);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @OnClick({R.id.popupwindow_bid_send_team_select_topview,R.id.activity_bid_send_team_select_clear,
            R.id.popupwindow_bid_send_team_select_bottomtext,R.id.popupwindow_bid_send_team_select_bottomlayout})
    public void onClick(View view){
        switch (view.getId()){
            // Tapping the dim area or the bottom layout closes the window without posting
            // anything.
            case R.id.popupwindow_bid_send_team_select_topview:
            case R.id.popupwindow_bid_send_team_select_bottomlayout:
                close();
                break;
            case R.id.activity_bid_send_team_select_clear:
                // Every price is reset to 0 before the list is emptied. The delete_select_user
                // post then reaches this window's own subscriber, which closes it because the list
                // is now empty.
                if(userProfileBeanList != null) {
                    for(UserProfileBean userProfileBean : userProfileBeanList){
                        userProfileBean.setProposal__price(0);
                    }
                    userProfileBeanList.clear();
                }
                RxBus.get().post("delete_select_user","");
                break;
            case R.id.popupwindow_bid_send_team_select_bottomtext:
                // Scans in list order and stops at the first member with an invalid price,
                // scrolling to it: 0 only scrolls, while 1 to 49 also shows a toast. E.g. prices
                // 80, 30, 0 stop at index 1 with the toast.
                if(userProfileBeanList != null) {
                    for (UserProfileBean userProfileBean : userProfileBeanList) {
                        if (userProfileBean.getProposal__price() == 0) {
                            int postion = userProfileBeanList.indexOf(userProfileBean);
                            recyclerView.scrollToPosition(postion);
                            return;
                        }else if(userProfileBean.getProposal__price() < 50){
                            int postion = userProfileBeanList.indexOf(userProfileBean);
                            recyclerView.scrollToPosition(postion);
                            ToastUtils.showToast("报价最低为50");
                            return;
                        }
                    }
                }
                // Hides the dim area at once, ahead of the 50 ms delayed dismiss in close.
                topView.setVisibility(View.GONE);
                // bid_send is posted only when the list is non-null and non-empty; an empty list
                // just closes.
                if (userProfileBeanList != null && userProfileBeanList.size() > 0)
                    RxBus.get().post("bid_send","");
                close();
                break;
            default:
                break;
        }
    }

    @Subscribe(tags = {
            @Tag("price_chage")
    })
    public void onprice_chage(Integer position){

    }

    /**
     * Runs for every delete_select_user post, from this window or from elsewhere. It refreshes the
     * header from the list's current last entry and size, and closes the window once the list is
     * null or empty.
     */
    @Subscribe(tags = {
            @Tag("delete_select_user")
    })
    public void ondelete_select_user(String string){
        if(userProfileBeanList != null && userProfileBeanList.size() > 0){
            GlideUtils.loadImageCacheStrategy(userProfileBeanList.get(userProfileBeanList.size()-1).getAvatar(),selectImg);
            selectNumText.setText(""+userProfileBeanList.size());
        }else{
            close();
        }
    }

    /**
     * Keeps the row after the focused editor in view: when the last visible position is at most
     * position+1, it scrolls to position+1. E.g. focus at 4 with last visible 5 scrolls to 5.
     */
    @Subscribe(tags = {
            @Tag("edit_focus")
    })
    public void onedit_focus(Integer position){
        // The cast holds because initView sets a LinearLayoutManager.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastposition = manager.findLastVisibleItemPosition();
        if(lastposition <= position+1) {
            recyclerView.scrollToPosition(position+1);
        }
    }

    /**
     * Clears the dim colour at once, then dismisses after a 50 ms timer.
     */
    public void close(){
        topView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        // The timer runs on the io scheduler, but observeOn moves the dismiss back to the main
        // thread.
        Observable.timer(50,TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        dismiss();
                    }
                });
    }

    @Override
    public void dismiss() {
        // Unregisters first so no bus event reaches a dismissed window; close also ends up here.
        RxBus.get().unregister(this);
        super.dismiss();
    }
}
