/*
 * Shows a paged list of outside members for the current company. initWidgetView creates the
 * OtherMemberPresenter and wires an OrgAdapter over mOrgBeanList, and initData reads the company
 * ids and asks the presenter for page 1. Each result arrives in onOtherMemberSuccess. It turns
 * members into NORMAL OrgBean rows, appends them and tells the adapter whether more pages may
 * follow. Reaching the end of the list calls onLoadMoreRequested, which bumps page and fetches
 * again, and tapping a row opens PersonDetailActivity for that member.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.im.activity.company.org.adapter.OrgAdapter;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberData;
import com.bravivio.im.activity.company.org.enums.OrgType;
import com.bravivio.im.activity.company.org.presenter.OtherMemberPresenter;
import com.bravivio.im.activity.company.org.viewholder.IOtherMemberView;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;
import com.bravivio.im.widget.OrgLoadMoreView;

import java.util.ArrayList;

import bravivio.imsdk.R;

public class OtherMemberActivity extends BaseActivity implements IOtherMemberView, OnOrgItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in bindPresenter; getPageData needs it, so initWidgetView must run before any fetch.
     */
    private OtherMemberPresenter mPresenter;

    /**
     * Backing list shared with mAdapter; each new page is appended to it and nothing in this class
     * clears it.
     */
    private ArrayList<OrgBean> mOrgBeanList;
    private OrgAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    private String mComPanyUuid;
    private String mCurrentEntityUuid;
    /**
     * 1-based page number sent with each query; only onLoadMoreRequested advances it.
     */
    private int page = 1;

    @Override
    protected int getViewId() {
        // The layout comes from the com.bravivio.hotel R class, while the RecyclerView id bound
        // above comes from bravivio.imsdk.R.
        return com.bravivio.hotel.R.layout.activity_other_member;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        bindPresenter();
        initView();
    }

    private void bindPresenter() {
        mPresenter = new OtherMemberPresenter(this);
    }

    private void initView() {
        setTitle("外部成员");
        mOrgBeanList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new OrgAdapter(this, mOrgBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Shown by the adapter while mOrgBeanList holds no rows.
        mAdapter.setEmptyView(com.bravivio.hotel.R.layout.external_member_empty_view);
        mAdapter.setLoadMoreView(new OrgLoadMoreView());
    }

    @Override
    protected void initData() {
        // With an empty company id, getPageData sends no request and the list stays empty.
        mCurrentEntityUuid = UserProvider.getCompanyId();
        mComPanyUuid = SharedPreferencesUtil.instance().getCompanyUUid();
        getPageData();
    }

    public void getPageData() {
        //查询外部
        if (!TextUtils.isEmpty(mCurrentEntityUuid)) {
            // The presenter receives this activity as its view and reports results back through
            // onOtherMemberSuccess.
            mPresenter.getOtherUserCompanyInfoList(this, mCurrentEntityUuid, mComPanyUuid, page);
        }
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
    public Context context() {
        return null;
    }

    @Override
    public void onOtherMemberSuccess(Object object) {
        OrgMemberBean orgMemberBean = (OrgMemberBean) object;
        OrgMemberBean.OrgMemberContent orgMemberContent = orgMemberBean.getContent();
        // An empty first page only refreshes so the empty view appears; an empty later page marks
        // paging finished so no further load-more requests fire.
        if (orgMemberContent.getData().isEmpty()) {
            if (page == 1) {
                mAdapter.notifyDataSetChanged();
            } else {
                //加载更多完毕
                mAdapter.loadMoreEnd();
            }
        } else {
            // The load-more listener is attached only after a non-empty page, so an empty first
            // result never starts paging.
            mAdapter.setOnLoadMoreListener(OtherMemberActivity.this, mRecyclerView);
            for (int i = 0; i < orgMemberContent.getData().size(); i++) {
                OrgMemberData orgMemberData = orgMemberContent.getData().get(i);
                OrgBean orgBean = new OrgBean();
                orgBean.setType(OrgType.NORMAL.value());
                orgBean.setAvatar(orgMemberData.getAvatar());
                orgBean.setName(orgMemberData.getMemberName());
                orgBean.setDuty(orgMemberData.getPositions());
                orgBean.setEntityUuid(orgMemberData.getEntityUuid());
                orgBean.setUuid(orgMemberData.getUuid());
                mOrgBeanList.add(orgBean);
            }
            // A total of 20 or fewer ends paging right after this page; a larger total, say 45,
            // leaves load-more open so the next scroll to the end requests page 2.
            if (orgMemberContent.getTotal() <= 20) {
                mAdapter.loadMoreEnd();
            } else {
                //调用加载更多完成
                mAdapter.loadMoreComplete();
            }
            //刷新adapter
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildClick(View view) {

    }

    @Override
    public void onItemClick(Object object, int type) {
        OrgBean orgBean = (OrgBean) object;
        // Every row built in onOtherMemberSuccess has the NORMAL type, so each tap opens that
        // member's detail by uuid.
        if (type == OrgType.NORMAL.value()) {
            PersonDetailActivity.startPersonDetailActivity(this, orgBean.getUuid());
        }
    }

    @Override
    public void onItemNexClick(Object object, int type) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before fetching, so the first load-more asks for page 2.
        page++;
        getPageData();
    }
}
