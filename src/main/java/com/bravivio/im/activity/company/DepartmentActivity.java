/*
 * Lists one department of the contact tree. mOrgBeanTitleList is the breadcrumb path, with the
 * organisation root at index 0. The navigation row holds that same list object, so the row always
 * reflects the current path when the adapter redraws. load resets the rows and asks the presenter
 * for sub-departments. onCompanyListSuccess appends them and only then requests the first member
 * page. onCompanyMemberListSuccess appends members and decides whether load-more continues, and
 * onLoadMoreRequested fetches the following pages. Breadcrumb taps arrive as RxBus NAVIGATION
 * events, so the screen must stay registered between onCreate and onDestroy.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.adapter.OrgAdapter;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberData;
import com.bravivio.im.activity.company.org.bean.OrgOriginalBean;
import com.bravivio.im.activity.company.org.enums.OrgType;
import com.bravivio.im.activity.company.org.presenter.DepartmentPresenter;
import com.bravivio.im.activity.company.org.viewholder.IDepartmentView;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;
import com.bravivio.tt.retrofit.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One department of the contacts ("uuid", "deparName"): the path to it, its sub-departments and its
 * members, 20 at a time. A sub-department opens in place and extends the path; an earlier step of the
 * path goes back to it (the first step, the organisation, closes the screen); a member opens the
 * person's card.
 */
public class DepartmentActivity extends BaseActivity implements IDepartmentView, OnOrgItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Member page size; any page shorter than this ends load-more.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Adapter rows in order: a navigation row, a line, sub-department rows followed by a line when
     * there are any, then member rows. load rebuilds this list from scratch.
     */
    private final List<OrgBean> mOrgBeanList = new ArrayList<>();
    /**
     * Breadcrumb path shared by reference with the navigation row, so removing or adding steps
     * changes what that row shows.
     */
    private final ArrayList<OrgBean> mOrgBeanTitleList = new ArrayList<>();
    private OrgAdapter mAdapter;
    private DepartmentPresenter departmentPresenter;
    /**
     * Company id sent as the entity in every request; when it is empty, load shows only the path
     * and requests nothing.
     */
    private String mCurrentEntityUuid;
    /**
     * Department whose members onLoadMoreRequested pages through; set by load.
     */
    private String mCurrentUuid;
    /**
     * 1-based member page; load resets it to 1 and onLoadMoreRequested advances it.
     */
    private int page = 1;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_department;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uuid = getIntent().getStringExtra("uuid");
        String deparName = getIntent().getStringExtra("deparName");
        setTitle(deparName);
        mCurrentEntityUuid = UserProvider.getCompanyId();
        // Needed so navigation receives breadcrumb events; onDestroy unregisters it.
        RxBus.get().register(this);
        departmentPresenter = new DepartmentPresenter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over mOrgBeanList itself, so rows appended later appear after a
        // notifyDataSetChanged.
        mAdapter = new OrgAdapter(this, mOrgBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnLoadMoreListener(this, recyclerView);

        // The path starts as [organisation root, this department], so index 0 in navigation always
        // means the root.
        OrgBean root = new OrgBean();
        root.setUuid(mCurrentEntityUuid);
        root.setCompanyName("组织架构");
        mOrgBeanTitleList.add(root);
        OrgBean current = new OrgBean();
        current.setUuid(uuid);
        current.setCompanyName(deparName);
        mOrgBeanTitleList.add(current);
        load(uuid);
    }

    /** Shows the path and asks for the department's sub-departments; members follow. */
    private void load(String uuid) {
        // Resetting the page and rows keeps a newly opened department from showing the previous
        // one's members or page count.
        mCurrentUuid = uuid;
        page = 1;
        mOrgBeanList.clear();
        OrgBean nav = new OrgBean();
        nav.setType(OrgType.NAVIGATION.value());
        nav.setOrgBeanList(mOrgBeanTitleList);
        mOrgBeanList.add(nav);
        addLine();
        mAdapter.setNewData(mOrgBeanList);
        // Only sub-departments are requested here; members are requested from
        // onCompanyListSuccess, so they come after the sub-departments in the list.
        if (!TextUtils.isEmpty(mCurrentEntityUuid)) {
            departmentPresenter.getUserCompanyInfo(this, mCurrentEntityUuid, uuid);
        }
    }

    private void addLine() {
        OrgBean line = new OrgBean();
        line.setType(OrgType.LINE.value());
        mOrgBeanList.add(line);
    }

    @Override
    public void onCompanyListSuccess(Object result) {
        OrgOriginalBean bean = (OrgOriginalBean) result;
        // With empty or missing content, no sub-department rows are added, but members are still
        // requested below. Only the first content entry's children are used.
        if (bean.getContent() != null && !bean.getContent().isEmpty()) {
            OrgOriginalBean.OrgConent content = bean.getContent().get(0);
            if (content.getChildren() != null && !content.getChildren().isEmpty()) {
                for (OrgOriginalBean.OrgConent child : content.getChildren()) {
                    OrgBean org = new OrgBean();
                    org.setType(OrgType.ORG.value());
                    org.setCompanyName(child.getGroupName());
                    org.setCompanyNum(child.getGroupStatRecursive().getTotal());
                    org.setUuid(child.getUuid());
                    org.setParentUuid(child.getParentUuid());
                    org.setEntityUuid(child.getEntityUuid());
                    mOrgBeanList.add(org);
                }
                // The separating line is added only when at least one sub-department was listed.
                addLine();
            }
            mAdapter.notifyDataSetChanged();
        }
        // Starts member paging at the page load set, which is 1.
        departmentPresenter.getUserCompanyInfoList(this, mCurrentEntityUuid, mCurrentUuid, page, PAGE_SIZE);
    }

    @Override
    public void onCompanyMemberListSuccess(Object result) {
        OrgMemberBean bean = (OrgMemberBean) result;
        // A missing content or data list counts as no members and ends load-more.
        List<OrgMemberData> members = bean.getContent() == null ? null : bean.getContent().getData();
        if (members != null) {
            for (OrgMemberData member : members) {
                OrgBean org = new OrgBean();
                org.setType(OrgType.NORMAL.value());
                org.setAvatar(member.getAvatar());
                org.setName(member.getMemberName());
                org.setDuty(member.getPositions());
                org.setEntityUuid(member.getEntityUuid());
                org.setUuid(member.getUuid());
                mOrgBeanList.add(org);
            }
        }
        mAdapter.notifyDataSetChanged();
        // With PAGE_SIZE 20, a full page of 20 leaves load-more open for page 2, while a page of
        // 7, or none, marks the end.
        if (members == null || members.size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page for the same department; page 1 was requested from
        // onCompanyListSuccess.
        page++;
        departmentPresenter.getUserCompanyInfoList(this, mCurrentEntityUuid, mCurrentUuid, page, PAGE_SIZE);
    }

    @Override
    public void onMemberSuccess(Object result) {
    }

    @Override
    public void searchCompanyMemberListSuccess(Object result) {
    }

    @Override
    public void onItemClick(Object o, int type) {
        OrgBean orgBean = (OrgBean) o;
        // Opening a sub-department appends one step to the path and reloads the whole list for it.
        if (type == OrgType.ORG.value()) {
            OrgBean step = new OrgBean();
            step.setUuid(orgBean.getUuid());
            step.setCompanyName(orgBean.getCompanyName());
            mOrgBeanTitleList.add(step);
            setTitle(orgBean.getCompanyName());
            load(orgBean.getUuid());
        } else if (type == OrgType.NORMAL.value()) {
            PersonDetailActivity.startPersonDetailActivity(this, orgBean.getUuid());
        }
    }

    @Override
    public void onItemNexClick(Object o, int type) {
    }

    @Override
    public void onItemChildClick(View view) {
    }

    @Subscribe(tags = {@Tag("NAVIGATION")})
    public void navigation(Bundle bundle) {
        // The tapped breadcrumb index comes under the key "poision"; a missing key reads as 0 and
        // closes the screen.
        int position = bundle.getInt("poision");
        // Index 0 is the organisation root, so it closes this screen instead of reloading.
        if (position == 0) {
            finish();
            return;
        }
        // Drops every step after the tapped one. For example, path [root, A, B, C] with position 1
        // becomes [root, A] and reloads A.
        while (mOrgBeanTitleList.size() > position + 1) {
            mOrgBeanTitleList.remove(mOrgBeanTitleList.size() - 1);
        }
        OrgBean step = mOrgBeanTitleList.get(position);
        setTitle(step.getCompanyName());
        load(step.getUuid());
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void showSuccess() {
    }

    @Override
    public void showNoNet() {
    }

    @Override
    public void showError(String msg) {
        // Failures are shown as a toast only; rows already loaded stay in place.
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Stops RxBus from delivering NAVIGATION events to a destroyed screen.
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
