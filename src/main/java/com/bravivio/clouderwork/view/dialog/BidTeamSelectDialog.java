/*
 * Shows a full-width bottom dialog listing the team members chosen for a bid, with the last
 * member's avatar and the member count, and keeps it in step with RxBus events. The constructor
 * registers the instance on RxBus, and the only unregister is the dismiss listener that builder()
 * installs, so builder() must run before show() and the dialog must be dismissed. The list passed
 * in is used directly, not copied, so the clear action empties the caller's list as well.
 */
package com.bravivio.clouderwork.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.List;

public class BidTeamSelectDialog {

    private Context context;
    private Dialog dialog;
    @BindView(R.id.popupwindwon_bid_send_team_selectImg)
    CircleImageView selectImg;
    @BindView(R.id.popupwindwon_bid_send_team_selectNumText)
    TextView selectNumText;
    @BindView(R.id.activity_bid_send_team_select_recyclerview)
    RecyclerView recyclerView;

    private BidTeamSelectAdapter adapter;

    private List<UserProfileBean> userProfileBeanList;
    /**
     * Passed through unchanged to the adapter together with the list.
     */
    private boolean isZhuchang;

    public BidTeamSelectDialog(Context context, List<UserProfileBean> userProfileBeanList, boolean isZhuchang) {
        this.context = context;
        this.userProfileBeanList = userProfileBeanList;
        this.isZhuchang = isZhuchang;
        RxBus.get().register(this);
    }

    public BidTeamSelectDialog builder() {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View mMenuView = inflater.inflate(R.layout.dialog_bid_team_select, null);

        // Binding must follow the inflate and come before the recycler view and image are used
        // below, since those fields stay null until bound.
        ButterKnife.bind(this, mMenuView);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(mMenuView);

        WindowManager wm = (WindowManager) dialog.getWindow().getWindowManager();
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高度

        android.view.WindowManager.LayoutParams p = dialog.getWindow()
                .getAttributes(); // 获取对话框当前的参数值

        // Width is set to the full display width so the dialog spans the screen edge to edge.
        p.width = d.getWidth(); // 宽度设置为屏幕

        dialog.getWindow().setAttributes(p); // 设置生效

        dialog.setCancelable(true);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                RxBus.get().unregister(BidTeamSelectDialog.this);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BidTeamSelectAdapter(context);

        recyclerView.setAdapter(adapter);
        adapter.setUserProfileBeanList(userProfileBeanList, isZhuchang);
        adapter.notifyDataSetChanged();

        // Avatar and count are filled only for a non-empty list; an empty or null list leaves the
        // layout defaults.
        if (userProfileBeanList != null && userProfileBeanList.size() > 0) {
            GlideUtils.loadImageCacheStrategy(userProfileBeanList.get(userProfileBeanList.size() - 1).getAvatar(), selectImg);

            selectNumText.setText("" + userProfileBeanList.size());
        }
        return this;
    }

    @OnClick({R.id.popupwindow_bid_send_team_select_bottomlayout, R.id.activity_bid_send_team_select_clear, R.id.popupwindow_bid_send_team_select_bottomtext})
    public void onClick(View view) {
        switch (view.getId()) {
            // Zeroes every member's price before emptying the list, then closes and broadcasts
            // "delete_select_user" so other listeners can react to the cleared selection.
            case R.id.activity_bid_send_team_select_clear:
                if (userProfileBeanList != null) {
                    for (UserProfileBean userProfileBean : userProfileBeanList) {
                        userProfileBean.setProposal__price(0);
                    }
                }
                if (userProfileBeanList != null) {
                    userProfileBeanList.clear();
                }
                close();
                RxBus.get().post("delete_select_user", "");
                break;
            case R.id.popupwindow_bid_send_team_select_bottomlayout:
                close();
                break;
            // Confirming is blocked while any member still has a price of 0: the list scrolls to
            // the first such member and the dialog stays open. For example, with prices 300, 0,
            // 500 it scrolls to position 1.
            case R.id.popupwindow_bid_send_team_select_bottomtext:
                if (userProfileBeanList != null) {
                    for (UserProfileBean userProfileBean : userProfileBeanList) {
                        if (userProfileBean.getProposal__price() == 0) {
                            int postion = userProfileBeanList.indexOf(userProfileBean);
                            recyclerView.scrollToPosition(postion);
                            return;
                        }
                    }
                }
                close();
                break;
        }
    }

    @Subscribe(
            tags = {
                    @Tag("price_chage")
            }
    )
    public void onprice_chage(Integer price) {
    }

    @Subscribe(
            tags = {
                    @Tag("delete_select_user")
            }
    )
    public void ondelete_select_user(String string) {
        if (userProfileBeanList != null && userProfileBeanList.size() > 0) {
            GlideUtils.loadImageCacheStrategy(userProfileBeanList.get(userProfileBeanList.size() - 1).getAvatar(), selectImg);

            selectNumText.setText("" + userProfileBeanList.size());
        } else {
            close();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("edit_focus")
            }
    )
    public void onedit_focus(Integer position) {
        // Scrolls one row past the focused item when that row is at or beyond the last visible
        // one; for example, with focus on row 4 and row 5 as the last visible row, it scrolls to
        // row 5.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastposition = manager.findLastVisibleItemPosition();
        if (lastposition <= position + 1) {
            recyclerView.scrollToPosition(position + 1);
        }
    }

    /**
     * Does nothing until builder() has created the dialog.
     */
    public void show() {
        if (dialog != null)
            dialog.show();
    }

    private void close() {
        if (dialog != null)
            dialog.dismiss();
    }
}
