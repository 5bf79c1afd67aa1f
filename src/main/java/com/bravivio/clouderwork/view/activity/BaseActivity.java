/*
 * Base screen that wraps each subclass layout in a shared shell holding a top bar, a no-data panel
 * and a status container. onCreate inflates activity_base_fragment, inflates the subclass layout
 * from getViewId() into it, binds views with ButterKnife and sets default visibility. It then
 * calls the initWidgetView and initData hooks, in that order. Helper methods let subclasses set
 * the title, the left and right buttons and texts, and the page state. The static isActive flag is
 * shared by all instances and flips between onResume and onStop to log foreground and background
 * changes.
 */
package com.bravivio.clouderwork.view.activity;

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

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.clouderwork.interanl.component.ApplicationComponent;
import com.bravivio.clouderwork.presenter.BasePresenter;
import com.bravivio.clouderwork.presenter.impl.IBaseView;
import com.bravivio.imsdk.utils.Logger;
import com.bravivio.clouderwork.view.activity.main.MainActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.imsdk.utils.AppUtils;

public abstract class BaseActivity<T extends BasePresenter<IBaseView>> extends BaseAppCompatActivityFixOBug {

    /**
     * Every subclass logs under the MainActivity class, not its own.
     */
    protected Logger logger = Logger.getLogger(MainActivity.class);
    protected AppCompatActivity mAppActivity;
    protected Context mContext;
    @BindView(R.id.top_bar_layout)
    public RelativeLayout topBarLayout;
    @BindView(R.id.top_bar_left)
    public ImageView topBarLeft;
    @BindView(R.id.top_bat_right)
    public ImageView topBatRight;
    @BindView(R.id.top_bat_right_text)
    public TextView topBatRightText;
    @BindView(R.id.top_bat_title)
    public TextView topBatTitle;
    @BindView(R.id.top_bat_rightText)
    public TextView rightText;

    @BindView(R.id.nodata_img)
    protected ImageView nodataImg;
    @BindView(R.id.nodata_text)
    protected TextView nodataText;
    @BindView(R.id.nodata_button)
    protected TextView nodataButton;
    @BindView(R.id.nodata_layout)
    protected RelativeLayout nodataLayout;
    @BindView(R.id.top_bar_line)
    protected View mTopBarLine;


    @BindView(R.id.base_parent)
    protected StatusLinearLayout baseParent;


    private Unbinder unbinder;
    protected RxPermissions rxPermissions;
    /**
     * onDestroy detaches this presenter only when the activity also implements IBaseView.
     */
    protected BasePresenter mPresenter;
    /**
     * Shared page size, 20 unless a subclass changes it.
     */
    protected int httpPageSize = 20;
    protected View currView;
    ViewGroup rootView;
    @BindView(R.id.top_bat_left_text)
    protected TextView mTopBatLeftText;
    /**
     * Static, so one value is shared by every activity instance in the process.
     */
    public static boolean isActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mAppActivity = this;

        // Inflated with no parent, so the shell is a standalone tree until setContentView attaches
        // it.
        rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_base_fragment, null);

        // Because a root is passed, inflate attaches the subclass layout inside rootView and
        // returns rootView itself, so currView is the whole shell and not just the subclass
        // layout.
        currView = getLayoutInflater().inflate(getViewId(), rootView);
        setContentView(currView);


        // Binding must follow setContentView, because the bound views are looked up in the
        // window's decor view; the fields used on the next lines would be missing otherwise.
        unbinder = ButterKnife.bind(this);
        nodataLayout.setVisibility(View.GONE);
        topBatRight.setVisibility(View.GONE);
        topBatRightText.setSelected(true);
        rxPermissions = new RxPermissions(this);
        // Subclasses opt in by overriding isShowToolbar, which returns false by default, so the
        // top bar is hidden unless they do.
        if (isShowToolbar()) {
            topBarLayout.setVisibility(View.VISIBLE);
        } else {
            topBarLayout.setVisibility(View.GONE);
        }
        // The superclass onCreate has already applied the status bar once before any content
        // existed; this call runs again after the shell is in place.
        if (isInitStatusBar()) {
            statusBar();
        }

        // Hooks run after binding, so subclasses can use every bound view in them.
        initWidgetView();

        initData();
    }

    protected void initData() {
    }

    protected void initWidgetView() {

    }


    /**
     * Recreates the permission helper lazily if the field was cleared.
     */
    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }


    abstract protected int getViewId();

    /**
     * Returns null by default; subclasses override it to supply a presenter.
     */
    protected BasePresenter setupActivityComponent(ApplicationComponent appComponent) {
        return null;
    }

    /**
     * The top-left arrow closes the screen unless setleftButton installs another listener.
     */
    @OnClick(R.id.top_bar_left)
    public void onClickLeft() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the flag is static, only the first resume after a background period logs the
        // wake-up, whichever activity it is.
        if (!isActive) {
            isActive = true;
            Log.e("baseAcitivty", "程序从后台唤醒");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected boolean isShowToolbar() {
        return false;
    }

    /**
     * A null title is ignored, so the old text stays. This is a new String overload and not an
     * override of Activity.setTitle(CharSequence).
     */
    protected void setTitle(String title) {
        if (title == null || topBatTitle == null) {
            return;
        }
        topBatTitle.setText(title);
    }

    /**
     * Takes a color resource id and resolves it, while setRightTitle, setLeftTitle and
     * setRightTextColor take an already resolved color int.
     */
    protected void setTitleCor(int colorResid) {
        if (topBatTitle != null) {
            topBatTitle.setTextColor(ContextCompat.getColor(this, colorResid));
        }
    }

    protected void setTitleBg(int colorResid) {
        if (topBarLayout != null) {
            topBarLayout.setBackgroundColor(ContextCompat.getColor(this, colorResid));
        }

    }

    protected void setTopLineVisible(int visible) {
        mTopBarLine.setVisibility(visible);
    }

    /**
     * A null or empty text hides the right title; otherwise the text, color and listener are all
     * replaced.
     */
    protected void setRightTitle(String text, int rightbg, View.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(text)) {
            rightText.setVisibility(View.GONE);
            return;
        }
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
        rightText.setTextColor(rightbg);
        rightText.setOnClickListener(onClickListener);
    }

    /**
     * Showing the left text hides the back arrow; hiding the text later with an empty string does
     * not show the arrow again.
     */
    protected void setLeftTitle(String text, int rightbg, View.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(text)) {
            mTopBatLeftText.setVisibility(View.GONE);
            return;
        }
        mTopBatLeftText.setVisibility(View.VISIBLE);
        mTopBatLeftText.setText(text);
        mTopBatLeftText.setTextColor(rightbg);
        mTopBatLeftText.setOnClickListener(onClickListener);
        topBarLeft.setVisibility(View.GONE);
    }

    /**
     * Sets the image first and the listener second; a null listener leaves the button's visibility
     * as it was.
     */
    protected void setRightButton(int ResId, View.OnClickListener onClickListener) {
        setRightButton(ResId);
        setRightButtonClick(onClickListener);

    }

    protected void setRightButtonClick(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            topBatRight.setOnClickListener(onClickListener);
            topBatRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A positive id only changes the image. Since onCreate hides this button, it stays hidden
     * until setRightButtonClick gets a non-null listener.
     */
    protected void setRightButton(int ResId) {
        if (ResId <= 0) {
            topBatRight.setVisibility(View.GONE);
            return;
        }
        topBatRight.setImageResource(ResId);
    }

    /**
     * Edits the existing layout params in place; the width and height are in pixels.
     */
    protected void seetRightButtonWH(int width, int height) {
        ViewGroup.LayoutParams layoutParams = topBatRight.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }

    /**
     * A null text is ignored, but an empty string still shows the view with no text.
     */
    protected void setRightText(String text, View.OnClickListener onClickListener) {
        if (text == null) {
            return;
        }
        topBatRightText.setText(text);
        topBatRightText.setOnClickListener(onClickListener);
        topBatRightText.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The flag clears only when AppUtils.isRunForeground reports the app is not in the
        // foreground, so moving between this app's own screens keeps it true.
        if (!AppUtils.isRunForeground(mContext)) {
            isActive = false;
            Log.e("baseAcitivty", "程序进入后台");
        }
    }

    protected void setRightTextColor(int colorResid) {
        topBatRightText.setTextColor(colorResid);
    }

    protected TextView getRightText() {
        return topBatRightText;
    }

    /**
     * An id of zero or less hides the left arrow. A null listener keeps the existing one, which
     * calls onClickLeft and finishes.
     */
    protected void setleftButton(int ResId, View.OnClickListener ck) {
        if (ResId > 0 && topBarLeft != null) {
            topBarLeft.setImageResource(ResId);
            if (ck != null)
                topBarLeft.setOnClickListener(ck);
        } else if (topBarLeft != null) {
            topBarLeft.setVisibility(View.GONE);
        }
    }

    protected void setLeftButtonVisible(int visible) {
        topBarLeft.setVisibility(visible);
    }


    protected void setLoading(boolean isLoading) {
    }

    public void startIntent(Class cla) {
        Intent intent = new Intent(this, cla);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before unbinding, while the views still exist.
        if (mPresenter != null && this instanceof IBaseView) {
            mPresenter.detachView();
            mPresenter = null;
        }
        // Unbinding nulls every bound field, so the view helpers above throw if they are called
        // after this point.
        unbinder.unbind();
        // Any exception from the framework's onDestroy is swallowed and not passed on.
        try {
            super.onDestroy();
        } catch (Exception e) {

        }

    }


    /**
     * Codes: 0 content, 1 loading, 2 empty, 3 error, 4 no network; any other value changes
     * nothing.
     */
    public void showPageStatus(int status) {
        if (status == 0) {
            baseParent.showContent();
        }
        if (status == 2) {
            baseParent.showEmptyContent();
        }
        if (status == 3) {
            baseParent.showErrorContent();
        }
        if (status == 1) {
            baseParent.showLoadingContent();
        }
        if (status == 4) {
            baseParent.showNoNetworkContent();
        }
    }

}
