/*
 * Shows a dropdown popup that lists the user's companies and switches the active company when a
 * different one is tapped. The adapter is backed by `dataList`, which `setRecyclerData` fills;
 * that method also measures the sliding panel `lin_parent1`. `showAsDropDown` and `dismiss` use
 * the measured height as the slide distance, so data should be set before showing, or the panel
 * measures as zero and does not visibly slide. The static `selectedCompany` posts the switch
 * request and then either applies the new company at once or first fetches login info to decide
 * between opening `CompanyTypeActivity` and applying it. Applying means setting
 * `CompanyMainActivity.funcType`, re-initialising the workspace config and posting a
 * "select_company" RxBus event.
 */
package com.bravivio.im.activity.company.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.im.activity.company.CompanyTypeActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.SelectCompanyBean;
import com.bravivio.im.activity.company.mode.bean.UserCompanyListBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.OrgLoginInfoBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业列表弹窗
 */
public class CompanyListPop extends PopupWindow {

    /**
     * Must be an `Activity` in practice, because `initView` casts it to reach the window manager.
     */
    private Context mContext;
    private View mLocationView;
    private RecyclerView recyclerView;
    private LinearLayout lin_parent;
    private LinearLayout lin_parent1;
    /**
     * The adapter is built on this same list instance, so it is only ever changed in place;
     * `getDataList` hands out the live list.
     */
    private List<UserCompanyListBean.ContentBean> dataList = new ArrayList<>();
    private CompanyListAdapter companyListAdapter;
    private Activity activity;
    private ListPopListener listPopListener;

    /**
     * Only replaces the field; the backdrop height was already set in `initView` from the
     * constructor argument and is not recomputed here.
     */
    public void setmLocationView(View view) {
        mLocationView = view;
    }

    /**
     * Both constructors finish in `initView`, so the content view, adapter and backdrop size all
     * exist right after construction.
     */
    public CompanyListPop(Context context, View mLocationView) {
        super(context);
        initView(context, mLocationView);
    }

    /**
     * Only the width and height go to `PopupWindow`; the context is used solely by `initView`.
     */
    public CompanyListPop(Context context, View mLocationView, int w, int h) {
        super(w, h);
        initView(context, mLocationView);
    }

    public List<UserCompanyListBean.ContentBean> getDataList() {
        return dataList;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ListPopListener getListPopListener() {
        return listPopListener;
    }

    public void setListPopListener(ListPopListener listPopListener) {
        this.listPopListener = listPopListener;
    }

    /**
     * Clears and refills the existing list rather than assigning a new one, because the adapter
     * keeps a reference to this instance and would otherwise show stale rows.
     */
    public void setRecyclerData(List<UserCompanyListBean.ContentBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        companyListAdapter.notifyDataSetChanged();
        //设置控件在不确定长宽的情况下由子控件将父控件撑开
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with `UNSPECIFIED` gives the panel its natural content height, and
        // `getMeasuredHeight` is later used as the slide-in and slide-out offset.
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        lin_parent1.measure(width, height);
    }

    public void initView(Context context, View mLocationView) {
        this.mLocationView = mLocationView;
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //获取自定义布局文件的视图
        View menuView = inflater.inflate(R.layout.popwindow_company_list, null);
        recyclerView = menuView.findViewById(bravivio.imsdk.R.id.recyclerView);
        lin_parent = menuView.findViewById(R.id.lin_parent);
        lin_parent1 = menuView.findViewById(R.id.lin_parent1);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        companyListAdapter = new CompanyListAdapter(dataList);
        companyListAdapter.bindToRecyclerView(recyclerView);
        // Dismissing first starts the close animation; the network switch then runs independently
        // of the popup's lifetime.
        companyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyListPop.this.dismiss();
                //不是当前选中的企业才切换
                if (!UserProvider.getCompanyId().equals(dataList.get(position).getEntityUuid())) {
                    CompanyListPop.selectedCompany(context, dataList.get(position).getUserUuid(), dataList.get(position).getEntityUuid());
                }
            }
        });

        // `lin_parent` is the full-area dimmed backdrop behind the list, so a tap outside the
        // panel closes the popup through the animated `dismiss`.
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyListPop.this.dismiss();
            }
        });
        // 设置弹窗的View
        this.setContentView(menuView);
        //获取屏幕的宽高
        WindowManager wm = ((Activity) mContext).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int scr_W = outMetrics.widthPixels;
        int scr_H = outMetrics.heightPixels;

        // Backdrop height is screen height minus the anchor's height; e.g. a 1920 px screen and a
        // 150 px anchor give 1770 px. `View.getHeight` returns 0 before the anchor is laid out.
        if (mLocationView != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lin_parent.getLayoutParams();
            layoutParams.height = scr_H - mLocationView.getHeight();
            layoutParams.weight = scr_W;
            lin_parent.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lin_parent.getLayoutParams();
            // Without an anchor, the subtraction uses `ScreenUtil`'s `getScreenHeight1` value
            // instead of an anchor height.
            layoutParams.height = scr_H - ScreenUtil.instance(AndroidApplication.getContext()).getScreenHeight1();
            layoutParams.weight = scr_W;
            lin_parent.setLayoutParams(layoutParams);
        }
        // 设置允许获取焦点
        this.setFocusable(true);
        // 设置允许在外点击消失
        this.setOutsideTouchable(true);
        // 设置可以触摸
        this.setTouchable(true);
        // Applies the focus and touch flags set just above to the popup.
        this.update();
    }

    /**
     * The window appears first, then the panel slides down from above its own height over 300 ms,
     * while the backdrop darkens over 500 ms.
     */
    @Override
    public void showAsDropDown(View view) {
        super.showAsDropDown(view);
        //列表从屏幕上部动画滑进来
        ObjectAnimator animator = ObjectAnimator.ofFloat(lin_parent1, "translationY", -lin_parent1.getMeasuredHeight(), 0F);
        animator.setDuration(300);

        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (Float) animation.getAnimatedValue();
                // Alpha scales from 0 to 176; e.g. at `cVal` 0.5 it is 88, giving color
                // `0x58000000`. Shifting left by 24 places it in the ARGB alpha byte, so 176
                // yields `0xB0000000`, which is negative as an int but still a valid color.
                int alpha = (int) (176 * cVal);
                Log.d("CompanyListPop", alpha + "");

                lin_parent.setBackgroundColor(0x00000000 + (alpha << 24));
            }
        });
        anim.setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, anim);
        animatorSet.start();

        // The listener is told after the animations start, not after they finish.
        if (listPopListener != null) {
            listPopListener.show();
        }
    }

    /**
     * Overrides dismiss so the window stays up while the panel slides back up and the backdrop
     * fades over 300 ms; the listener is notified before that animation begins.
     */
    @Override
    public void dismiss() {
        if (listPopListener != null) {
            listPopListener.dismiss();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(lin_parent1, "translationY", 0F, -lin_parent1.getMeasuredHeight());
        animator.setDuration(300);

        ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 0.0f);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (Float) animation.getAnimatedValue();
                int alpha = (int) (176 * cVal);
                Log.d("CompanyListPop", alpha + "");
                lin_parent.setBackgroundColor(0x00000000 + (alpha << 24));
            }
        });
        anim.setDuration(300);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, anim);
        // The end listener is added after start, but it still fires because the animators finish
        // on later frames.
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //动画结束的再dismiss窗口
                CompanyListPop.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Each row shows the company name, and the activated entity gets a check icon and a highlight
     * color.
     */
    private class CompanyListAdapter extends BaseQuickAdapter<UserCompanyListBean.ContentBean, BaseViewHolder> {
        public CompanyListAdapter(List<UserCompanyListBean.ContentBean> data) {
            super(R.layout.adapter_companylist, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserCompanyListBean.ContentBean item) {
            TextView txt_company_name = helper.getView(R.id.txt_company_name);
            ImageView img_right = helper.getView(R.id.img_right);
            // Only an activated value of exactly 1 counts as current; any other value hides the
            // icon and uses the muted text color.
            if (item.getEntityActivated() == 1) {
                img_right.setVisibility(View.VISIBLE);
                txt_company_name.setTextColor(Color.parseColor("#F46A00"));
            } else {
                img_right.setVisibility(View.GONE);
                txt_company_name.setTextColor(Color.parseColor("#a6000000"));
            }
            txt_company_name.setText(item.getEntityName());
        }
    }

    /**
     * `show` fires when the open animation starts and `dismiss` fires when the close animation
     * starts.
     */
    public interface ListPopListener {
        void show();

        void dismiss();
    }

    private void selectCompany(Context context, String userId, String companyId) {
        Log.e("CompanyListPop", "选择的企业Id:" + companyId);
        MyProgressUtil.showProgress(context);
    }

    /**
     * Same switch flow with no callback, so success and failure are not reported to the caller.
     */
    public static void selectedCompany(Context mContext, String userId, String companyId) {
        selectedCompany(mContext, userId, companyId, null);
    }

    /**
     * 切换企业
     */
    public static void selectedCompany(Context mContext, String userId, final String companyId, final SelectedCompanyCallback selectedCompanyCallback) {
        // The progress indicator goes up before the request; the `loginInfos` callbacks below hide
        // it.
        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.selectCompany(mContext, userId, companyId, new DefaultObserver<SelectCompanyBean>() {
            @Override
            public void onSuccess(SelectCompanyBean selectCompanyBean) {
                // A missing body or content is reported as a failure with a fixed message, and no
                // global state is changed.
                if (selectCompanyBean == null || selectCompanyBean.getContent() == null) {
                    if (selectedCompanyCallback != null) {
                        selectedCompanyCallback.onFail("切换企业失败");
                    }
                    return;
                }
                // A nonzero function template is applied directly: the callback succeeds, the
                // template becomes `CompanyMainActivity.funcType`, and the workspace is configured
                // for the company before the event is posted.
                if (selectCompanyBean.getContent().getFuncTemplate() != 0) {
                    if (selectedCompanyCallback != null) {
                        selectedCompanyCallback.onSuccess();
                    }
                    CompanyMainActivity.funcType = selectCompanyBean.getContent().getFuncTemplate();
                    AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(), companyId);
                    RxBus.get().post("select_company", companyId);
                } else {
                    // A zero template needs the org login info first. `isManager` 1 or 2 opens
                    // `CompanyTypeActivity` with mode 2 for this company; anyone else gets
                    // `funcType` 0 and the same apply path as above.
                    HttpCompanyApi.loginInfos(new DefaultObserver<OrgLoginInfoBean>() {
                        @Override
                        public void onSuccess(OrgLoginInfoBean loginInfoBean) {
                            MyProgressUtil.hideProgress();
                            // Success is reported to the caller before either branch runs,
                            // including the branch that only opens another screen.
                            if (selectedCompanyCallback != null) {
                                selectedCompanyCallback.onSuccess();
                            }
                            if (loginInfoBean != null && loginInfoBean.getContent() != null && loginInfoBean.getContent().getOrg() != null
                                    && (loginInfoBean.getContent().getOrg().getIsManager() == 1 ||
                                    loginInfoBean.getContent().getOrg().getIsManager() == 2)) {
                                CompanyTypeActivity.open(mContext, 2, companyId);
                            } else {
                                CompanyMainActivity.funcType = 0;
                                AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(), companyId);
                                RxBus.get().post("select_company", companyId);
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String errorMsg) {
                            MyProgressUtil.hideProgress();
                            if (selectedCompanyCallback != null) {
                                selectedCompanyCallback.onFail(errorMsg);
                            }
                        }
                    });
                }
            }

            // The server's error message is forwarded unchanged to the caller's callback, if there
            // is one.
            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (selectedCompanyCallback != null) {
                    selectedCompanyCallback.onFail(errorMsg);
                }
            }
        });
    }

    /**
     * `onSuccess` is invoked before `funcType`, the workspace config and the RxBus event are
     * updated, so the caller's handler runs ahead of those changes.
     */
    public interface SelectedCompanyCallback {
        void onSuccess();

        void onFail(String msg);
    }
}
