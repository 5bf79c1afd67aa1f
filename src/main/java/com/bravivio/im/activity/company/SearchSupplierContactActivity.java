/*
 * Lets the user pick a single business contact from a company member search and hands it back to
 * the caller. The intent supplies a group uuid and an optional preselected OrgBean. Each non-empty
 * edit sends a search through DepartmentPresenter. Replies are rebuilt into OrgBean rows, and the
 * row matching the current selection is marked. Taps toggle a single selection held in orgBean,
 * and the confirm button returns it with result code 100. The activity is registered on RxBus and
 * closes itself when an "ADDMEMBERMAP" event arrives.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.adapter.AddOrgAdapter;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberData;
import com.bravivio.im.activity.company.org.bean.OrgSerializableMap;
import com.bravivio.im.activity.company.org.enums.ChoiceType;
import com.bravivio.im.activity.company.org.enums.OrgType;
import com.bravivio.im.activity.company.org.presenter.DepartmentPresenter;
import com.bravivio.im.activity.company.org.viewholder.IDepartmentView;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

import java.util.ArrayList;

public class SearchSupplierContactActivity extends BaseActivity implements IDepartmentView, OnOrgItemClickListener {

    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.lin_search)
    RelativeLayout linSearch;
    @BindView(R.id.et_searh)
    ClearEditText etSearh;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.img_clear)
    ImageView imgClear;

    //查询列表
    private DepartmentPresenter mPresenter;
    /**
     * Backing rows for the adapter, cleared and refilled in place rather than replaced on each
     * reply.
     */
    private ArrayList<OrgBean> mOrgBeanList;
    private LinearLayoutManager mLinearLayoutManager;
    private AddOrgAdapter mAdapter;
    /**
     * Read from the "mFirstGroupUuid" extra and sent as the second id with every search.
     */
    private String mFirstGroupUuid;
    /**
     * Current selection. It starts as the "orgbean" extra, which may be absent, and is replaced on
     * select or set to null on deselect.
     */
    private OrgBean orgBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_searchsuppliercontact_list;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so the subscriber method stops receiving events once
        // the activity is gone.
        RxBus.get().register(this);
        mFirstGroupUuid = getIntent().getStringExtra("mFirstGroupUuid");
        orgBean= (OrgBean) getIntent().getSerializableExtra("orgbean");
        setTitle("所属业务人员");
        setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("orgbean", orgBean);
                // Returns this.orgBean. Deselecting clears it, so null comes back when no row is
                // selected.
                setResult(100, intent);
                finish();
            }
        });
        setRightTextColor(Color.parseColor("#F87C27"));
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The watcher uses mOrgBeanList and mAdapter, which initView creates at the end of
        // onCreate, so it depends on that running before any edit.
        etSearh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears the rows without a request. The text is not trimmed, so spaces
                // alone still search.
                if (TextUtils.isEmpty(s.toString())) {
                    mOrgBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    search(s.toString());
                }
            }
        });
        bindPresenter();
        initView();
    }

    private void bindPresenter() {
        mPresenter = new DepartmentPresenter(this);
    }

    private void initView() {
        mOrgBeanList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        /**
         * 搜索结果
         */
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new AddOrgAdapter(this, mOrgBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }
    /**
     * Company id comes from UserProvider at call time; always requests page 1 with an empty fourth
     * argument.
     */
    public void search(String str) {
        mPresenter.getUserCompanyInfoList(mContext, UserProvider.getCompanyId(),
                mFirstGroupUuid, str, "",
               1);

    }

    @Override
    public void onCompanyMemberListSuccess(Object o) {

    }

    @Override
    public void searchCompanyMemberListSuccess(Object o) {
        OrgMemberBean orgMemberBean = (OrgMemberBean) o;
        OrgMemberBean.OrgMemberContent orgMemberContent = orgMemberBean.getContent();
        // A null or empty data list clears the rows instead of keeping the previous results.
        if (orgMemberContent.getData() == null || orgMemberContent.getData().isEmpty()) {
            mOrgBeanList.clear();
            mAdapter.updateList(mOrgBeanList);
            return;
        }
        //解析数据
        mOrgBeanList.clear();
        for (int i = 0; i < orgMemberContent.getData().size(); i++) {
            OrgMemberData orgMemberData = orgMemberContent.getData().get(i);
            OrgBean orgBean = new OrgBean();
            orgBean.setType(OrgType.NORMAL.value());
            orgBean.setAvatar(orgMemberData.getAvatar());
            orgBean.setName(orgMemberData.getMemberName());
            orgBean.setDuty(orgMemberData.getPositions());
            orgBean.setEntityUuid(orgMemberData.getEntityUuid());
            orgBean.setUuid(orgMemberData.getUuid());
            orgBean.setGroupModelList(orgMemberData.getGroups());
            // Keeps the selection visible across searches by matching uuids. Example: with B
            // selected, a new reply with rows A, B and C shows only B selected.
            if (this.orgBean != null && orgMemberData.getUuid().equals(this.orgBean.getUuid())) {
                orgBean.setSelect(ChoiceType.SELECT.value());
            } else {
                orgBean.setSelect(ChoiceType.UNSELECTED.value());
            }
            mOrgBeanList.add(orgBean);
        }
        mAdapter.updateList(mOrgBeanList);
    }
    @Override
    public void showNoNet() {
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void onMemberSuccess(Object o) {
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void onCompanyListSuccess(Object o) {
    }

    @Override
    public void onItemChildClick(View view) {

    }

    @Override
    public void onItemClick(Object o, int vid) {
        OrgBean orgBean = (OrgBean) o;
        // Toggles on the row's own state: an unselected tap selects it, a selected tap clears
        // everything.
        if (orgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
            selectMember(orgBean);
        } else if (orgBean.isSelect() == ChoiceType.SELECT.value()) {
            unSelectedMember(orgBean);
        }

    }

    @Override
    public void onItemNexClick(Object o, int vid) {

    }

    /**
     * Single choice: the tapped row's uuid is marked on every row that shares it, and every other
     * row is cleared. Rows with an empty uuid always end up unselected.
     */
    private void selectMember(OrgBean orgBean) {
        this.orgBean = orgBean;
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean member = mOrgBeanList.get(i);
            if(!StringUtils.isEmpty(member.getUuid()) && orgBean.getUuid().equals(member.getUuid())){
                member.setSelect(ChoiceType.SELECT.value());
            }else{
                member.setSelect(ChoiceType.UNSELECTED.value());
            }
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Resets every visible row and clears this.orgBean.
     */
    private void unSelectedMember(OrgBean orgBean) {
        this.orgBean = null;
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean member = mOrgBeanList.get(i);
            member.setSelect(ChoiceType.UNSELECTED.value());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(
            tags = {
                    @Tag("ADDMEMBERMAP")
            }
    )
    public void OnLoginStatusChage(OrgSerializableMap serializableMap) {

        // Closes through AppManager without setting a result.
        AppManager.getAppManager().finishActivity(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
