/*
 * Shows the task list split into tabs that depend on permissions, with a search box and a
 * work-type filter that both feed the tab fragments. initWidgetView builds the tabs, pager and
 * indicator, then starts a chain of requests: requestFlexibleWorkTaskType stores deptType and then
 * continues into requestWorkType, which resolves workId. Every filter change ends in setArg, which
 * hands one shared Bundle of work id, search text and deptType to each fragment and asks it to
 * reload. The chosen type lives in selectWorkTypeIndex and workId, which are kept between
 * requests.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.enlogy.statusview.StatusLinearLayout;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.TabFragmentPagerAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.CanteenChildTabMenuBean;
import com.bravivio.hotel.bean.DialogSingleSelectBean;
import com.bravivio.hotel.bean.SelectWorkTypeBean;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.weight.SingleSelectDialog;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @discription 全部
 */
public class AllTaskActivity extends BaseActivity {


    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.status_all_task)
    StatusLinearLayout statusAllTask;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Pages for the pager, in the same order as the titles built alongside them; setArg walks this
     * list to push filters.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Position of the chosen entry in the type dialog list, where 0 is the all entry and position
     * n is server type n-1 of the response content.
     */
    private int selectWorkTypeIndex = 0;//默认全部

    /**
     * Id sent to the fragments as the work filter; 0 stands for the all entry.
     */
    private int workId = 0;//默认全部
    /**
     * Set to true only when the user taps the type selector; decides whether requestWorkType opens
     * the dialog or just pushes the filter.
     */
    private Boolean showSelectWorkTypeDialog = false;//是否显示选择工作类型dialog
    /**
     * Tab to open first, read from the launching intent when it has extras.
     */
    private int currentPageIndex = 1;//当前页面
    /**
     * Filled from the first params entry of the task type response and passed unchanged to every
     * fragment in setArg; null until that reply arrives.
     */
    private String deptType = null;//部门类型

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        ArrayList<String> mTitles = new ArrayList<>();
        //先配置权限 如果有权限 需要加入 没权限不加
        if (FunctionPermissionManager.getInstance().hasPermission("TARM0101")) {
            // Titles and fragments are appended in pairs, so tab i always maps to
            // fragments.get(i); with no permission granted both lists stay empty.
            mTitles.add("未开始");
            fragments.add(new UnStartFragment());
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TARM0102")) {
            mTitles.add("服务中");
            fragments.add(new ServingFragment());
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TARM0103")) {
            mTitles.add("已结束");
            fragments.add(new OverFragment());
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The index defaults to 1 when the key is absent from the extras.
            currentPageIndex = extras.getInt(Constants.BUNDLE_INDEX, 1);
            // With zero or one tab the requested index may be out of range, so the pager starts at
            // 0; for example, one granted tab and BUNDLE_INDEX 2 gives page 0.
            if (mTitles.size() <= 1) {
                currentPageIndex=0;
            }
        }

         // The adapter reads the same fragments list and titles, so their insertion order fixes
         // the tab order.
         TabFragmentPagerAdapter  tabPageAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        viewpager.setAdapter(tabPageAdapter);
        // Runs after setAdapter because it binds the indicator to the pager and then sets the
        // current item.
        initMagicIndicator(mTitles);


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the box holds text.
                if (!TextUtils.isEmpty(editable.toString()) && editable.toString().length() != 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
                // Every text change pushes the current text with the current workId, so each
                // fragment reloads once per character typed.
                setArg(workId, editable.toString());

            }
        });
        //请求工作类型
        requestFlexibleWorkTaskType();
    }

    /**
     * 初始化导航指示器
     */
    private void initMagicIndicator(ArrayList<String> mTitles) {
        //初始化指示器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the width.
        commonNavigator.setAdjustMode(true);//平分
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setText(mTitles.get(index));
                commonPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color_black_85));//未选中颜色
                commonPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color_0096FE));//选中颜色
                commonPagerTitleView.setTextSize(14);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title only moves the pager; the ViewPagerHelper binding then
                        // moves the indicator to match.
                        viewpager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ColorUtils.getColor(R.color.color_0096FE));
                // MODE_EXACTLY draws the line at the fixed 20dp width set below rather than at the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(ConvertUtils.dp2px(1.5f));  //指示器圆角
                indicator.setLineHeight(ConvertUtils.dp2px(3));
                indicator.setLineWidth(ConvertUtils.dp2px(20));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        //设置关联
        ViewPagerHelper.bind(magicIndicator, viewpager);
        //设置默认显示页面
        viewpager.setCurrentItem(currentPageIndex);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_all_task;
    }

    /**
     * Clearing the box fires afterTextChanged, which hides the icon and reloads with an empty
     * search; the type selector refetches the types with the dialog flag set.
     */
    @OnClick({R.id.select_type, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                edtSearch.setText("");
                break;
            case R.id.select_type:
                // The flag must be set before the request so that onSuccess opens the dialog
                // instead of only pushing the filter.
                showSelectWorkTypeDialog = true;
                requestWorkType();//请求工作类型
                break;
        }
    }

    /**
     * 请求工作类型
     */
    private void requestWorkType() {
        HttpCompanyApi.requestSelectWorkType(new DefaultObserver<SelectWorkTypeBean>() {
            @Override
            public void onFail(int code, String message) {
                // On failure, as on an empty type list, the status layout shows its empty view and
                // no filter is pushed to the fragments.
                statusAllTask.showEmptyContent();
            }

            @Override
            public void onSuccess(SelectWorkTypeBean result) {
                if (result.getContent() == null || result.getContent().size() == 0) {
                    statusAllTask.showEmptyContent();
                } else {
                    statusAllTask.showContent();
                    // Dialog entries are rebuilt on each call: first the all entry with id 0, then
                    // each server type, shifted down by one position.
                    ArrayList<DialogSingleSelectBean> list = new ArrayList<>();
                    list.add(new DialogSingleSelectBean("全部", selectWorkTypeIndex == 0, 0));
                    // The label resets to the all entry and is overwritten below only if a server
                    // type sits at the stored position.
                    tvSelectType.setText("全部");
                    for (int i = 0; i < result.getContent().size(); i++) {
                        // Position i+1 is compared because the all entry occupies 0; for example,
                        // selectWorkTypeIndex 2 selects content item 1 and takes its id as workId.
                        if ((i + 1) == selectWorkTypeIndex) {
                            list.add(new DialogSingleSelectBean(result.getContent().get(i).getWorkName(), true, result.getContent().get(i).getId()));
                            workId = result.getContent().get(i).getId();
                            tvSelectType.setText(result.getContent().get(i).getWorkName());
                        } else {
                            list.add(new DialogSingleSelectBean(result.getContent().get(i).getWorkName(), false, result.getContent().get(i).getId()));
                        }
                    }
                    // Startup path: no dialog, so the resolved workId goes straight to the
                    // fragments with a null search.
                    if (!showSelectWorkTypeDialog) {
                        setArg(workId, null);
                    }
                    if (showSelectWorkTypeDialog) {
                        new XPopup.Builder(AllTaskActivity.this)
                                .asCustom(new SingleSelectDialog(AllTaskActivity.this)
                                        .setSelectListener(new SingleSelectDialog.SelectListener() {
                                            @Override
                                            public void onSelect(String select) {
                                                tvSelectType.setText(select);
                                                // The pick is matched back by title, so its list
                                                // position becomes selectWorkTypeIndex for the next
                                                // rebuild; if two types share a title, each match
                                                // runs setArg and the last one wins.
                                                for (int i = 0; i < list.size(); i++) {
                                                    if (TextUtils.equals(select, list.get(i).getTitle())) {
                                                        selectWorkTypeIndex = i;
                                                        workId = list.get(i).getId();
                                                        setArg(workId, null);
                                                    }
                                                }
                                            }
                                        }).setData(list))
                                .show();
                    }
                }
            }
        });
    }

    /**
     * Fetches the department type before the work types; failure, an empty reply and success all
     * continue into requestWorkType, so startup always reaches the type request.
     */
    private void requestFlexibleWorkTaskType() {
        HttpCompanyApi.requestFlexibleWorkTaskType(new DefaultObserver<CanteenChildTabMenuBean>() {
            @Override
            public void onFail(int code, String message) {
                requestWorkType();//请求工作类型
            }

            @Override
            public void onSuccess(CanteenChildTabMenuBean result) {
                if (result.getContent() == null || result.getContent().size() == 0) {
                    //空
                    requestWorkType();//请求工作类型
                } else {
                    // Only the first content entry is read; its params string is parsed as JSON
                    // into the type bean.
                    CanteenChildTabMenuBean.ContentDTO.FlexibleWorkTaskTypeBean bean = GsonUtils.fromJson(result.getContent().get(0).getParams(), CanteenChildTabMenuBean.ContentDTO.FlexibleWorkTaskTypeBean.class);
                    deptType=bean.getType();
                    requestWorkType();//请求工作类型
                }
            }
        });
    }


    /**
     * Builds one Bundle, sets that same instance as the arguments of every fragment, then calls
     * updateData on each of the three known fragment types so it reloads; search is null when
     * called from the type paths.
     */
    private void setArg(int workId, String search) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.BUNDLE_WORK_ID, workId);
        bundle.putString(Constants.BUNDLE_SEARCH, search);
        bundle.putString(Constants.BUNDLE_TYPE, deptType);
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setArguments(bundle);
            if (fragments.get(i) instanceof UnStartFragment) {
                ((UnStartFragment) fragments.get(i)).updateData();
            }
            if (fragments.get(i) instanceof ServingFragment) {
                ((ServingFragment) fragments.get(i)).updateData();
            }
            if (fragments.get(i) instanceof OverFragment) {
                ((OverFragment) fragments.get(i)).updateData();
            }
        }
    }


}
