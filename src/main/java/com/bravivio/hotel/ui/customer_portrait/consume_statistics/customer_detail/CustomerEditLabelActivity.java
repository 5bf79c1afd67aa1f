/*
 * Lets the user choose up to ten eating-habit tags for a customer and save them. Two flexbox lists
 * share state: tapping a name in the full list moves it into labelSelectNameList, tapping a
 * selected name moves it back into labelNameList, and both adapters are reset after each move. The
 * starting selection comes from JSON in the launch extras. requestLabelList then fetches every tag
 * and drops already-selected names from the pickable list. Saving maps the selected names back to
 * tag ids through labelList and posts them as a comma-separated string.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CustomerEditLabelAdapter;
import com.bravivio.hotel.adapter.CustomerEditSelectLabelAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.CustomerDetailBean;
import com.bravivio.hotel.bean.CustomerEditLabelBean;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.BaseBeanTwo;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerEditLabelActivity extends BaseActivity {

    @BindView(R.id.toolbarTitle)
    HotelTitleBar toolbarTitle;
    @BindView(R.id.ry_select_label)
    RecyclerView rySelectLabel;
    @BindView(R.id.ry_label)
    RecyclerView ryLabel;
    /**
     * Full tag list from the server. It is the only place tag ids are held, and
     * saveCustomerPortraitTag uses it to turn names back into ids.
     */
    private final ArrayList<CustomerEditLabelBean.ContentDTO> labelList = new ArrayList<>();
    private int id = 0;
    /**
     * Names still offered for selection. This list backs the lower adapter, so its indexes must
     * match that adapter's positions.
     */
    private final List<String> labelNameList = new ArrayList<>();
    /**
     * Selected names, shown by the upper adapter. Its size is compared with limitCount.
     */
    private final ArrayList<String> labelSelectNameList = new ArrayList<>();
    private CustomerEditSelectLabelAdapter mCustomerEditSelectLabelAdapter;
    private CustomerEditLabelAdapter mCustomerEditLabelAdapter;
    /**
     * Upper bound on selected tags. The click listener's equality check stops adding once the list
     * holds 10.
     */
    private final int limitCount = 10;
    /**
     * Labels passed in from the detail screen. It stays null when no BUNDLE_DATA was sent.
     */
    private ArrayList<CustomerDetailBean.ContentDTO.EatingHabitsDTO> labels;


    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_customer_edit_label;
    }


    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        toolbarTitle.setTitleName("编辑标签", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Without extras, id stays 0 and nothing is pre-selected.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt(Constants.BUNDLE_ID);
            String labelsStr = bundle.getString(Constants.BUNDLE_DATA, null);
            if (labelsStr != null) {
                labels = GsonUtils.fromJson(labelsStr, GsonUtils.getListType(CustomerDetailBean.ContentDTO.EatingHabitsDTO.class));
            }
        }

        //选中的标签
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // 主轴为水平方向，起点在左端。
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //按正常方向换行
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        //主轴方向上Item子间距设置
        mCustomerEditSelectLabelAdapter = new CustomerEditSelectLabelAdapter();
        rySelectLabel.setLayoutManager(flexboxLayoutManager);
        rySelectLabel.setAdapter(mCustomerEditSelectLabelAdapter);

        // Pre-selection happens before requestLabelList runs, so the server response can filter
        // these names out of the pickable list.
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                labelSelectNameList.add(labels.get(i).getTagName());
            }
            mCustomerEditSelectLabelAdapter.setNewData(labelSelectNameList);
        }

        // 全部标签
        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(this);
        flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
        // 主轴为水平方向，起点在左端。
        flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
        //按正常方向换行
        flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        //主轴方向上Item子间距设置
        mCustomerEditLabelAdapter = new CustomerEditLabelAdapter();
        ryLabel.setLayoutManager(flexboxLayoutManager1);
        ryLabel.setAdapter(mCustomerEditLabelAdapter);

        // Moves the tapped name from the pickable list to the selected list. The loop only acts
        // when i reaches position and checks the limit first, so with 10 selected a tap shows a
        // toast and changes nothing. With an empty list the loop never runs.
        mCustomerEditLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mCustomerEditLabelAdapter.getData().size(); i++) {
                if (limitCount == labelSelectNameList.size()) {
                    ToastUtils.showToast("标签最多只能选择10个!");
                    return;
                }
                if (i == position) {
                    labelSelectNameList.add(mCustomerEditLabelAdapter.getData().get(position));
                    // Removing by position assumes labelNameList has the same order as the adapter
                    // data. requestLabelList keeps this true by copying the filtered list into it.
                    labelNameList.remove(position);
                    mCustomerEditLabelAdapter.setNewData(labelNameList);
                    mCustomerEditSelectLabelAdapter.setNewData(labelSelectNameList);

                }
            }

        });

        // Reverse move: the tapped selected name is appended to the end of the pickable list, not
        // returned to its former place. No limit check is needed, since this only shrinks the
        // selection.
        mCustomerEditSelectLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                labelNameList.add(labelSelectNameList.get(position));
                labelSelectNameList.remove(position);
                mCustomerEditLabelAdapter.setNewData(labelNameList);
                mCustomerEditSelectLabelAdapter.setNewData(labelSelectNameList);
            }
        });
        requestLabelList();
    }

    @OnClick({R.id.st_save})
    public void click(View view) {

        if (view.getId() == R.id.st_save) {
            // An empty selection is refused here, and the request is only sent from
            // saveCustomerPortraitTag.
            if (labelSelectNameList.size() == 0) {
                ToastUtils.showToast("选择的标签不能为空!");
                return;
            }
            saveCustomerPortraitTag();
        }
    }

    /**
     * Loads every tag and rebuilds labelNameList from it. onFail is empty, so after a failure the
     * pickable list stays empty and a later save stops at the empty-ids check.
     */
    private void requestLabelList() {
        HttpCompanyApi.requestCustomerLabel(new DefaultObserver<CustomerEditLabelBean>() {
            @Override
            public void onFail(int errCode, String errMessage) {

            }

            @Override
            public void onSuccess(CustomerEditLabelBean o) {
                if (o.getContent() != null) {
                    labelList.clear();
                    labelNameList.clear();
                    labelList.addAll(o.getContent());
                    for (int i = 0; i < labelList.size(); i++) {
                        labelNameList.add(labelList.get(i).getTagName());
                    }

                    // Example: all tags [A,B,C] with B pre-selected gives a pickable list of
                    // [A,C]. removeAll drops every equal name, including repeats.
                    if (mCustomerEditSelectLabelAdapter.getData().size() != 0) {
                        // Only full-list names that are not selected stay pickable.
                        List<String> allList = new ArrayList<>(labelNameList);
                        allList.removeAll(mCustomerEditSelectLabelAdapter.getData());
                        labelNameList.clear();
                        labelNameList.addAll(allList);
                        mCustomerEditLabelAdapter.setNewData(allList);
                    } else {
                        mCustomerEditLabelAdapter.setNewData(labelNameList);
                    }

                }

            }
        });
    }

    /**
     * Builds the request body from customerId, the tagType "eating" and tagIds.
     */
    private void saveCustomerPortraitTag() {


        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", id);
        map.put("tagType", "eating");
        StringBuilder sb = new StringBuilder();
        // Each selected name is matched against every loaded tag. A name shared by two tags adds
        // both ids, and a name with no match adds none. Example: selected [x,y] with ids 3 and 7
        // builds "3,7,", and the trailing comma is cut below to give "3,7".
        for (int i = 0; i < labelSelectNameList.size(); i++) {
            for (int j = 0; j < labelList.size(); j++) {
                if (TextUtils.equals(labelSelectNameList.get(i), labelList.get(j).getTagName())) {
                    sb.append(labelList.get(j).getId());
                    sb.append(",");
                }
            }
        }
        String labelIds = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        // Empty when the tag list never loaded or no selected name matched it. No request is sent
        // then.
        if (labelIds.isEmpty()) {
            ToastUtils.showToast("标签列表加载失败，请重试!");
            return;
        }
        map.put("tagIds", labelIds);
        HttpCompanyApi.saveCustomerPortraitTag(map, new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onFail(int errCode, String errMessage) {
                ToastUtils.showToast(errMessage);
            }

            @Override
            public void onSuccess(BaseBeanTwo o) {
                ToastUtils.showToast("保存成功");
                // Closing returns to the detail screen, whose onResume reloads the labels.
                finish();
            }
        });
    }

    /**
     * 两个数组的差集
     */
    public static <T> List<T> compare(List<T> t1, List<T> t2) {
        // Symmetric difference: items of t2 not in t1, then items of t1 not in t2, compared
        // through contains and therefore equals. Example: t1 [a,b] and t2 [b,c] return [c,a].
        // Duplicates in either list are kept.
        List<T> list = new ArrayList<T>();
        for (T t : t2) {
            if (!t1.contains(t)) {
                list.add(t);
            }
        }
        for (T t : t1) {
            if (!t2.contains(t)) {
                list.add(t);
            }
        }
        return list;
    }
}
