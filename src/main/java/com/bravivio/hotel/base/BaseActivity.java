/*
 * Abstract base for screens that wraps each subclass layout inside a shared frame containing a top
 * bar, a no-data area and a status container. onCreate inflates activity_base_fragment and puts
 * the getViewId() layout into it. It then binds views with ButterKnife, hides the no-data area and
 * the right image, and calls the toolbar, status-bar, initWidgetView and initData hooks in that
 * order, so those hooks can use bound views. The set… helpers adjust the top bar afterwards.
 * onDestroy detaches the presenter and clears the bindings. Restoring from saved state sends the
 * user back to SplashActivity.
 */
package com.bravivio.hotel.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.clouderwork.presenter.BasePresenter;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.hotel.R;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.hotel.ui.activity.SplashActivity;

/**
 * 基类Activity
 */

public abstract class BaseActivity<T extends BasePresenter<IBaseView>> extends BaseAppCompatActivityFixOBug {
    //是否在活跃状态
    public static boolean isActive;
    @BindView(R.id.top_bar_layout)
    public RelativeLayout topBarLayout;
    @BindView(R.id.top_bar_left)
    public ImageView      topBarLeft;
    protected View        currView;

    @BindView(R.id.top_bat_right)
    public ImageView topBatRight;
    @BindView(R.id.top_bat_right_text)
    public TextView  topBatRightText;
    @BindView(R.id.top_bat_title)
    public TextView  topBatTitle;
    //右侧文本
    @BindView(R.id.top_bat_rightText)
    public TextView rightText;
    @BindView(R.id.nodata_img)
    protected ImageView    nodataImg;
    @BindView(R.id.nodata_text)
    protected TextView     nodataText;
    @BindView(R.id.nodata_button)
    protected TextView     nodataButton;
    @BindView(R.id.nodata_layout)
    protected RelativeLayout   nodataLayout;
    @BindView(R.id.top_bar_line)
    protected View             mTopBarLine;
    /**
     * Default page size of 20 for paged requests; subclasses can change it.
     */
    protected int              httpPageSize = 20;
    @BindView(R.id.base_parent)
    protected StatusLinearLayout baseParent;
    @BindView(R.id.top_bat_left_text)
    protected TextView           mTopBatLeftText;
    protected Context           mContext;
    protected AppCompatActivity mAppActivity;

    /**
     * Set by subclasses. It is detached in onDestroy only when the activity also implements
     * IBaseView.
     */
    protected BasePresenter mPresenter;
    ViewGroup rootView;
    private   Unbinder unbinder;
    //动态权限申请
    protected RxPermissions rxPermissions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mAppActivity = this;
        rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_base_fragment, null);
        // With a non-null root, inflate attaches the layout to rootView and returns rootView, so
        // currView is the whole frame, not just the subclass layout.
        currView = getLayoutInflater().inflate(getViewId(), rootView);
        setContentView(currView);
        // Must follow setContentView, because binding searches the window's decor view and every
        // id it looks for is required.
        unbinder = ButterKnife.bind(this);
        nodataLayout.setVisibility(View.GONE);
        topBatRight.setVisibility(View.GONE);
        topBatRightText.setSelected(true);
        rxPermissions = new RxPermissions(this);
        if (isShowToolbar()) {
            topBarLayout.setVisibility(View.VISIBLE);
        } else {
            topBarLayout.setVisibility(View.GONE);
        }
        if (isInitStatusBar()) {
            statusBar();
        }
        initWidgetView();
        initData();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        //如果应用后台被杀，则会被重新恢复，就跳转会主界面，而不是出来个白屏
        ActivityUtils.finishAllActivities();
        ActivityUtils.startActivity(SplashActivity.class);
    }

    public RxPermissions getRxPermissions() {
        // onCreate already creates this, so the lazy path only matters for calls made before
        // onCreate; either way the same instance is returned.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    protected abstract int getViewId();

    protected boolean isShowToolbar() {
        // Defaults to false, so the top bar stays hidden unless a subclass overrides this.
        return false;
    }

    protected void initWidgetView() {
    }

    protected void initData() {
    }

    @OnClick(R.id.top_bar_left)
    public void onClickLeft() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isActive) {
            isActive = true;
            Log.e("baseAcitivty", "程序从后台唤醒");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void setTitle(String title) {
        // View fields are nulled by unbind in onDestroy, so these setters check for null before
        // using them.
        if (title != null && topBatTitle != null) {
            topBatTitle.setText(title);
        }
    }

    /**
     * Takes a colour resource id, unlike setRightTitle and setLeftTitle, which take a ready colour
     * value.
     */
    protected void setTitleCor(int _color_id) {
        if (topBatTitle != null) {
            topBatTitle.setTextColor(ContextCompat.getColor(this, _color_id));
        }
    }

    protected void setTitleBg(int _color_id) {
        if (topBarLayout != null) {
            topBarLayout.setBackgroundColor(ContextCompat.getColor(this, _color_id));
        }
    }

    /**
     * 顶部分割线显示状态
     *
     * @param type
     */
    protected void setTopLineVisible(int type) {
        // Expects a View visibility constant (VISIBLE, INVISIBLE or GONE).
        mTopBarLine.setVisibility(type);
    }

    //右侧文本
    protected void setRightTitle(String title, int color, View.OnClickListener onClick) {
        // A null or empty title hides the text; any other value shows it with the given colour int
        // and listener.
        if (TextUtils.isEmpty(title)) {
            rightText.setVisibility(View.GONE);
        } else {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(title);
            rightText.setTextColor(color);
            rightText.setOnClickListener(onClick);
        }
    }

    //左侧文本
    protected void setLeftTitle(String title, int color, View.OnClickListener onClick) {
        if (TextUtils.isEmpty(title)) {
            mTopBatLeftText.setVisibility(View.GONE);
        } else {
            mTopBatLeftText.setVisibility(View.VISIBLE);
            mTopBatLeftText.setText(title);
            mTopBatLeftText.setTextColor(color);
            mTopBatLeftText.setOnClickListener(onClick);
            // Showing the left text hides the left image button, and hiding the text later does
            // not bring the image back.
            topBarLeft.setVisibility(View.GONE);
        }
    }

    /**
     * 设置顶部右侧按钮图片和点击事件
     *
     * @param id
     * @param click
     *         点击事件回调
     */
    protected void setRightButton(int id, View.OnClickListener click) {
        // Sets the image first, then the click listener; visibility is turned on only by the
        // listener step.
        setRightButton(id);
        setRightButtonClick(click);
    }

    protected void setRightButtonClick(View.OnClickListener click) {
        // A null listener changes neither the listener nor the visibility.
        if (click != null) {
            topBatRight.setOnClickListener(click);
            topBatRight.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightButton(int id) {
        // A positive id changes the image only. Because onCreate hides this view, it stays hidden
        // until a listener is set.
        if (id <= 0) {
            topBatRight.setVisibility(View.GONE);
        } else {
            topBatRight.setImageResource(id);
        }
    }

    protected void seetRightButtonWH(int width, int height) {
        // Width and height are in pixels.
        ViewGroup.LayoutParams layoutParams = topBatRight.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }
    //左侧按钮使用setleftButton

    protected void setRightText(String text, View.OnClickListener click) {
        // Only null is ignored; an empty string still shows an empty, clickable label.
        if (text == null) return;
        topBatRightText.setText(text);
        topBatRightText.setOnClickListener(click);
        topBatRightText.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    protected void setRightTextColor(int color) {
        topBatRightText.setTextColor(color);
    }

    protected TextView getRightText() {

        return topBatRightText;
    }

    protected void setleftButton(int id, View.OnClickListener click) {
        // The image and the listener are applied only for a positive id; a non-positive id hides
        // the button.
        if (id > 0 && topBarLeft != null) {
            topBarLeft.setImageResource(id);
            if (click != null) {
                topBarLeft.setOnClickListener(click);
            }
        } else {
            if (topBarLeft != null) {
                topBarLeft.setVisibility(View.GONE);
            }
        }
    }

    protected void setLeftButtonVisible(int types) {
        topBarLeft.setVisibility(types);
    }

    /**
     * 应用加载中
     *
     * @param loadState
     */
    protected void setLoading(boolean loadState) {
        //baseAcitivity的页面，加载中，空数据页面，断网后，不做loading状态管理，
        //第一复杂度变高，第二有些页面本身就有隐藏部分功能的loading
    }

    /**
     * 启动Activity跳转
     *
     * @param cls
     */
    public void startIntent(Class cls) {
        // Plain Intent with no extras or flags.
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // 销毁p层
        if (mPresenter != null && this instanceof IBaseView) {
            mPresenter.detachView();
            mPresenter = null;
        }
        // Nulls every bound view field, so view helpers called after this point must tolerate
        // null. Calling it a second time throws.
        unbinder.unbind();
        // 处理 某些页面未初始化就销毁导致的crash
        try {
            super.onDestroy();
        } catch (Exception e) {

        }
    }


    /**
     * 0 shows content, 1 loading, 2 empty, 3 error and 4 no network. Each check is separate, and
     * any other value leaves the status view unchanged.
     */
    public void showPageStatus(int status) {
        //恢复正常页面
        if (status == 0) {
            baseParent.showContent();
        }
        //数据为空页面
        if (status == 2) {
            baseParent.showEmptyContent();
        }
        //数据错误页面
        if (status == 3) {
            baseParent.showErrorContent();
        }
        //正在加载页面
        if (status == 1) {
            baseParent.showLoadingContent();
        }
        //无网络页面
        if (status == 4) {
            baseParent.showNoNetworkContent();
        }

    }
}
