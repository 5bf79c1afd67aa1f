/*
 * Shows one discovery category as swipeable pages. It takes the category from a sticky RxBus
 * event, builds one radio tab and one DiscoverTypeFragment per scope, and keeps tabs and pages in
 * step in both directions. A tab click moves the ViewPager, and a page change checks the matching
 * tab and scrolls the horizontal strip to show it. The header image is picked by category name,
 * and the activity closes through the finish layout's callback or the down arrow. Without a sticky
 * event nothing is built and the finish listener is not set.
 */
package com.bravivio.clouderwork.view.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.clouderwork.view.adapter.main.FragmentPagerAdapter;
import com.bravivio.clouderwork.view.fragment.person.DiscoverTypeFragment;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.DiscoverBean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverTypeActivity extends BaseAppCompatActivityFixOBug implements TopToBottomFinishLayout.OnFinishListener {
    @BindView(R.id.finish_layout)
    TopToBottomFinishLayout mFinishLayout;
    @BindView(R.id.rg_rradio)
    RadioGroup mRradio;
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.img_carousel)
    ImageView imgBg;
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(bravivio.imsdk.R.id.tv_name)
    TextView tvName;


    /**
     * Scroll position of the tab strip as tracked by onPageSelected. It is updated only there, not
     * by scrolls the user makes.
     */
    private int offset = 0;
    private int scrollViewWidth = 0;
    /**
     * Filled in scope order, so fragment index i matches radio child i.
     */
    private List<Fragment> mListFrament = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_recyclerview_layout);
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        // Reads the category posted earlier as a sticky event. If none was posted, the screen
        // stays empty.
        DiscoverBean.NavsBean mScopeBean = RxBus.getDefault().getStickyEvent(DiscoverBean.NavsBean.class);
        if (mScopeBean == null) {
            return;
        }
        tvName.setText(mScopeBean.getName());

        addRadioView(mScopeBean.getScopes());
        for (int i = 0; i < mScopeBean.getScopes().size(); i++) {
            DiscoverTypeFragment toutiao = new DiscoverTypeFragment();
            Bundle bundle1 = new Bundle();
            // Each fragment receives only its scope id through its arguments.
            bundle1.putInt("scopesId", mScopeBean.getScopes().get(i).getId());
            toutiao.setArguments(bundle1);
            mListFrament.add(toutiao);
        }

        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), mListFrament);
        mViewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps every fragment alive, so switching tabs does not
        // recreate pages.
        mViewPager.setOffscreenPageLimit(mScopeBean.getScopes().size());

        mFinishLayout.setOnFinishListener(this);

        // Matching is by display name. Any name not listed gets the generic image.
        if (mScopeBean.getName().equals("Web网站")) {
            imgBg.setImageResource(R.drawable.rencai_img_web_small);
        } else if (mScopeBean.getName().equals("移动APP")) {
            imgBg.setImageResource(R.drawable.rencai_img_app_small);
        } else if (mScopeBean.getName().equals("微信相关")) {
            imgBg.setImageResource(R.drawable.rencai_img_wechat_small);
        } else if (mScopeBean.getName().equals("HTML5开发")) {
            imgBg.setImageResource(R.drawable.rencai_img_html_small);
        } else if (mScopeBean.getName().equals("桌面应用")) {
            imgBg.setImageResource(R.drawable.rencai_img_zhuomian_small);
        } else if (mScopeBean.getName().equals("设计方案")) {
            imgBg.setImageResource(R.drawable.rencai_img_design_small);
        } else if (mScopeBean.getName().equals("产品管理")) {
            imgBg.setImageResource(R.drawable.rencai_img_product_small);
        } else {
            imgBg.setImageResource(R.drawable.rencai_img_qita_small);
        }
    }

    /**
     * Inflates one radio button per scope, labelled with its name, whose click selects the page at
     * the same index.
     */
    private void addRadioView(List<DiscoverBean.NavsBean.ScopesBean> name) {
        mRradio.removeAllViews();
        int size = name.size();
        // With no scopes this returns before checking a tab, since getChildAt(0) would be null.
        // The page listener is then never added.
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            RadioButton mView = (RadioButton) ContextUtils.inflate(this, R.layout.layout_discoverl_rail);
            mView.setText(name.get(i).getName());
            final int finalI = i;
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(finalI);
                }
            });
            mRradio.addView(mView);
        }
        RadioButton radioBtn = (RadioButton) mRradio.getChildAt(0);
        radioBtn.setChecked(true);
        // Added only after the tabs exist, since onPageSelected indexes into them.
        addPageListener();
    }

    private void addPageListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                RadioButton radioBtn = (RadioButton) mRradio.getChildAt(i);
                radioBtn.setChecked(true);

                // Scroll the tab strip so the selected tab stays fully visible
                scrollViewWidth = mHorizontalScrollView.getWidth();
                // When the tab's right edge lies past the visible end (width + offset), the strip
                // scrolls right by the overflow plus 20 px. Example: width 300, offset 0, right
                // edge 350 scrolls by 70, and offset becomes 50.
                if (scrollViewWidth + offset < radioBtn.getRight()) {
                    mHorizontalScrollView.smoothScrollBy(radioBtn.getRight() - (scrollViewWidth + offset) + 20, 0);
                    offset += (radioBtn.getRight() - (scrollViewWidth + offset));
                }

                // When the tab's left edge lies before offset, the strip scrolls left to it plus
                // 20 px more. Example: offset 200, left edge 120 scrolls by -100, and offset
                // becomes 120.
                if (offset > radioBtn.getLeft()) {
                    mHorizontalScrollView.smoothScrollBy(radioBtn.getLeft() - offset - 20, 0);
                    offset += radioBtn.getLeft() - offset;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });

    }


    @Override
    public void onFinish() {
        finish();
    }


    /**
     * The down arrow closes the screen through the same path as the finish layout.
     */
    @OnClick(R.id.img_down)
    public void onClick() {
        onFinish();
    }
}
