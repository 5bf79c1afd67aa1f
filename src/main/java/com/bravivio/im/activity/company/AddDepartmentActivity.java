/*
 * Lets a user pick departments and single members from the company org tree, drilling down one
 * level at a time, and hands the picks back to the caller. The state lives in three maps: picked
 * orgs, picked members, and members fetched for the picked orgs. Row states and the count label
 * are rebuilt from these maps after each change. A level loads in two steps: the presenter returns
 * the org structure to onCompanyListSuccess, which then starts paged member loading and a member
 * fetch for all picked orgs. Picks leave as a RESULT_OK Intent on back or a root breadcrumb tap,
 * or as an "ADDMEMBERMAP" RxBus post on confirm.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.org.adapter.AddOrgAdapter;
import com.bravivio.im.activity.company.org.bean.MemberListBean;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.bean.OrgGroupsMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberData;
import com.bravivio.im.activity.company.org.bean.OrgOriginalBean;
import com.bravivio.im.activity.company.org.bean.OrgSerializableMap;
import com.bravivio.im.activity.company.org.bean.SerializableMap;
import com.bravivio.im.activity.company.org.presenter.DepartmentPresenter;
import com.bravivio.im.activity.company.org.viewholder.IDepartmentView;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;
import com.bravivio.im.widget.OrgLoadMoreView;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import bravivio.imsdk.R;

import static com.bravivio.im.activity.company.org.enums.ChoiceType.FORBIDSELECT;
import static com.bravivio.im.activity.company.org.enums.ChoiceType.SELECT;
import static com.bravivio.im.activity.company.org.enums.ChoiceType.UNSELECTED;
import static com.bravivio.im.activity.company.org.enums.OrgType.COMPANY;
import static com.bravivio.im.activity.company.org.enums.OrgType.LINE;
import static com.bravivio.im.activity.company.org.enums.OrgType.NAVIGATION;
import static com.bravivio.im.activity.company.org.enums.OrgType.NORMAL;
import static com.bravivio.im.activity.company.org.enums.OrgType.ORG;

/**
 * The presenter reports back through the IDepartmentView callbacks, the adapter reports taps
 * through OnOrgItemClickListener, and paging goes through RequestLoadMoreListener.
 */
public class AddDepartmentActivity extends BaseActivity
        implements IDepartmentView, OnOrgItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Uuid of the department this screen opens on, read from the "uuid" extra and used for the
     * first structure request.
     */
    private String mUuid;
    private DepartmentPresenter mPresenter;
    private String mDeparName;
    /**
     * Company id from UserProvider; when it is empty, no structure or member page is ever
     * requested.
     */
    private String mCurrentEntityUuid;
    /**
     * Breadcrumb path from the root: the company entry first, then the opened department, then one
     * entry per level drilled into.
     */
    private ArrayList<OrgBean> mOrgBeanTitleList;
    /**
     * Flat row list the adapter draws: a navigation row, a divider, the child org rows, a divider,
     * then member rows appended page by page.
     */
    private ArrayList<OrgBean> mOrgBeanList;
    private boolean isLoadMore;
    private AddOrgAdapter mAdapter;
    /**
     * Top node of the most recently loaded structure. It is not shown as a row, but its uuid
     * drives member paging, so getPageData needs it set first.
     */
    private OrgBean mOrgBean;
    /**
     * One-based member page for the current level; reset to 1 on each structure load.
     */
    private int page = 1;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Picked orgs keyed by uuid. An org enters this map only after its member request succeeds.
     */
    private Map<String, OrgBean> mAddUUidMap;
    /**
     * Individually picked members keyed by uuid. FORBIDSELECT entries are locked picks that the
     * label and the detail screen leave out.
     */
    private Map<String, OrgBean> mAddMemberMap;
    /**
     * Members that belong to the picked orgs, as last fetched from the server, keyed by member
     * uuid.
     */
    private Map<String, OrgBean> mAddUUidMemberMap;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(com.bravivio.hotel.R.id.rl_sure)
    RelativeLayout rlSure;

    @BindView(com.bravivio.hotel.R.id.sure)
    Button sure;

    @BindView(com.bravivio.hotel.R.id.txt_selected)
    TextView txtSelected;

    /**
     * Request code for the selected-items detail screen, matched in onActivityResult.
     */
    private final int mRequestCode = 100;

    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_department_add;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the NAVIGATION subscriber works only
        // while this screen lives.
        RxBus.get().register(this);
        // The presenter must exist before initData, which calls it.
        bindPresenter();
        initView();
        initData();
    }

    private void bindPresenter() {
        mPresenter = new DepartmentPresenter(this);
    }

    @Override
    @OnClick(R.id.back)
    public void onClickLeft() {
        // Back returns RESULT_OK with both pick maps, so leaving the screen still keeps the picks;
        // the org-member map is not returned.
        Intent intent = new Intent();
        SerializableMap serializableMap1 = new SerializableMap();
        serializableMap1.setOrgBeanMap(mAddUUidMap);
        SerializableMap serializableMap2 = new SerializableMap();
        serializableMap2.setOrgBeanMap(mAddMemberMap);
        intent.putExtra("mAddUUidMap", serializableMap1);
        intent.putExtra("mAddMemberMap", serializableMap2);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        // The maps and lists must be created here, before initData copies the incoming picks into
        // them.
        mOrgBeanList = new ArrayList<>();
        mOrgBeanTitleList = new ArrayList<>();
        mAddUUidMap = new HashMap<>();
        mAddMemberMap = new HashMap<>();
        mAddUUidMemberMap = new HashMap<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter gets the same list instance, so later edits to mOrgBeanList followed by
        // notifyDataSetChanged are what refresh the screen.
        mAdapter = new AddOrgAdapter(this, mOrgBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setLoadMoreView(new OrgLoadMoreView());
    }

    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        mCurrentEntityUuid = UserProvider.getCompanyId();
        // Both "mAddUUidMap" and "mAddMemberMap" extras are required, because their maps are read
        // without a null check. Their entries are copied into this screen's own maps.
        mUuid = bundle.getString("uuid");
        mDeparName = bundle.getString("deparName");
        SerializableMap mAddUUidMap1 = (SerializableMap) bundle.getSerializable("mAddUUidMap");
        SerializableMap mAddMemberMap1 = (SerializableMap) bundle.getSerializable("mAddMemberMap");

        mAddUUidMap.putAll(mAddUUidMap1.getOrgBeanMap());
        mAddMemberMap.putAll(mAddMemberMap1.getOrgBeanMap());
        setTitle(mDeparName);
        // Breadcrumb root; tapping it (position 0) ends the screen, as shown in OnLoginSuccess.
        OrgBean companyTitle = new OrgBean();
        companyTitle.setUuid(mCurrentEntityUuid);
        companyTitle.setCompanyName("组织架构");
        mOrgBeanTitleList.add(companyTitle);

        OrgBean departmentTitle = new OrgBean();
        departmentTitle.setUuid(mUuid);
        departmentTitle.setCompanyName(mDeparName);
        mOrgBeanTitleList.add(departmentTitle);
        setNavData(mOrgBeanTitleList);
        setLineData();
        mAdapter.notifyDataSetChanged();
        // The navigation and divider rows appear at once; the org rows only come after the
        // presenter answers.
        if (!TextUtils.isEmpty(mCurrentEntityUuid)) {
            mPresenter.getUserCompanyInfo(this, mCurrentEntityUuid, mUuid);
        }

        // The label shows the incoming picks right away, before any network reply.
        setSelectTxtInfo();
    }

    /**
     * Adds the navigation row, which carries the whole breadcrumb list, to the row list.
     */
    public void setNavData(ArrayList<OrgBean> mOrgBeanTitleList) {
        OrgBean orgBeanNav = new OrgBean();
        orgBeanNav.setType(NAVIGATION.value());
        orgBeanNav.setOrgBeanList(mOrgBeanTitleList);
        mOrgBeanList.add(orgBeanNav);

    }

    private void setLineData() {
        OrgBean lineBean = new OrgBean();
        lineBean.setType(LINE.value());
        mOrgBeanList.add(lineBean);
    }

    @Override
    public void onCompanyListSuccess(Object object) {
        OrgOriginalBean mOrgOriginalBean = (OrgOriginalBean) object;

        // Takes the first content entry as the node of this level; an empty content list is not
        // handled.
        OrgOriginalBean.OrgConent mOrgConent1 = mOrgOriginalBean.getContent().get(0);
        mOrgBean = new OrgBean();
        mOrgBean.setType(COMPANY.value());
        mOrgBean.setCompanyName(mOrgConent1.getGroupName());
        mOrgBean.setCompanyNum(mOrgConent1.getGroupStatRecursive().getTotal());
        mOrgBean.setUuid(mOrgConent1.getUuid());
        // Child orgs get a closing divider only when there is at least one child.
        if (mOrgConent1.getChildren().size() > 0) {
            for (int i = 0; i < mOrgConent1.getChildren().size(); i++) {
                OrgOriginalBean.OrgConent mOrgConent2 = mOrgConent1.getChildren().get(i);
                OrgBean mOrgBean = new OrgBean();
                mOrgBean.setType(ORG.value());
                mOrgBean.setCompanyName(mOrgConent2.getGroupName());
                mOrgBean.setCompanyNum(mOrgConent2.getGroupStatRecursive().getTotal());
                mOrgBean.setUuid(mOrgConent2.getUuid());
                mOrgBean.setParentUuid(mOrgConent2.getParentUuid());
                mOrgBean.setEntityUuid(mOrgConent2.getEntityUuid());
                mOrgBean.setOrgConentList(mOrgConent2.getChildren());
                // The loop overwrites the state with UNSELECTED on each non-matching entry and
                // stops at the first match, so the net result is SELECT only when the org uuid is
                // among the picked orgs.
                if (mAddUUidMap.size() > 0) {
                    for (Map.Entry<String, OrgBean> entry : mAddUUidMap.entrySet()) {
                        OrgBean orgBean = entry.getValue();
                        if (mOrgBean.getUuid().equals(orgBean.getUuid())) {
                            mOrgBean.setSelect(SELECT.value());
                            break;
                        } else {
                            mOrgBean.setSelect(UNSELECTED.value());
                        }
                    }
                } else {
                    mOrgBean.setSelect(UNSELECTED.value());
                }
                mOrgBeanList.add(mOrgBean);
            }
            setLineData();
        }
        // Each org's subtree uuid string must exist before updateOrgSelectedMembers, which is
        // reached through getMembersForAllOrg, reads it.
        getParentOrgList();
        mAdapter.notifyDataSetChanged();

        // A new level always restarts paging at page 1, and the member rows of this level follow
        // the org rows.
        page = 1;
        getPageData();
        getMembersForAllOrg();


    }

    /**
     * Counts members once each across the org members and the direct picks, leaving out
     * FORBIDSELECT picks, and shows that count next to the number of picked orgs. For example,
     * with org members {A, B} and direct picks {B, C locked}, the count is 2 (A and B).
     */
    private void setSelectTxtInfo() {
        Map<String, OrgBean> countMap = new HashMap<>();

        countMap.putAll(mAddUUidMemberMap);
        for (Map.Entry<String, OrgBean> entry : mAddMemberMap.entrySet()) {
            OrgBean orgBean = entry.getValue();
            if (orgBean.isSelect() == FORBIDSELECT.value()) {
                continue;
            }
            countMap.put(orgBean.getUuid(), orgBean);
        }
        txtSelected.setText(String.format(mContext.getResources().getString(com.bravivio.hotel.R.string.org_select_num), countMap.size(), mAddUUidMap.size()));
    }

    /**
     * For each ORG row, stores a comma-joined list of its own uuid and all its descendants' uuids.
     * For example, X with child Y, which has child Z, becomes "X,Y,Z,".
     */
    private void getParentOrgList() {
        for (OrgBean orgBean : mOrgBeanList) {
            if (orgBean.getType() != ORG.value()) {
                continue;
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(orgBean.getUuid() + ",");
            if (orgBean.getOrgConentList() != null && !orgBean.getOrgConentList().isEmpty()) {
                for (OrgOriginalBean.OrgConent conent : orgBean.getOrgConentList()) {
                    appendUuids(conent, stringBuilder);
                }
            }
            orgBean.setUuids(stringBuilder.toString());
        }
    }

    /**
     * Depth-first; the recursion ends at nodes whose children list is null or empty.
     */
    private void appendUuids(OrgOriginalBean.OrgConent conent, StringBuilder stringBuilder) {
        stringBuilder.append(conent.getUuid() + ",");
        if (conent.getChildren() == null || conent.getChildren().isEmpty()) {
            return;
        }
        for (OrgOriginalBean.OrgConent conent1 : conent.getChildren()) {
            appendUuids(conent1, stringBuilder);
        }
    }

    /**
     * Refreshes the picked-org members, the per-org member lists, the label and the rows.
     */
    private void getMembersForAllOrg() {
        // With no picked orgs, no request is sent; the org-member map is emptied and the screen is
        // refreshed.
        if (mAddUUidMap.isEmpty()) {
            updateOrgMemberData(null);
            updateOrgSelectedMembers();
            mAdapter.notifyDataSetChanged();
            setSelectTxtInfo();
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, OrgBean> entry : mAddUUidMap.entrySet()) {
            OrgBean orgBean = entry.getValue();
            stringBuilder.append(orgBean.getUuid() + ",");
        }
        stringBuilder.substring(0, stringBuilder.length() - 1);

        Map<String, Object> map = new HashMap<>();
        map.put("groupUuids", stringBuilder.toString());
        map.put("parent", 1);
        // Asks for the members of every picked org; "parent" is sent as 1 in both requests in this
        // class.
        HttpCompanyApi.getMembers1(mContext, UserProvider.getCompanyId(), map, new DefaultObserver<OrgGroupsMemberBean>() {
            @Override
            public void onFail(int code, String msg) {
                // On failure, the label and rows are rebuilt from whatever org-member data is
                // already held.
                updateOrgSelectedMembers();
                setSelectTxtInfo();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(OrgGroupsMemberBean mObject) {
                // Cleared first because the reply replaces the whole set; updateOrgMemberData only
                // adds entries.
                mAddUUidMemberMap.clear();
                updateOrgMemberData(mObject);
                updateOrgSelectedMembers();
                setSelectTxtInfo();
                mAdapter.notifyDataSetChanged();
            }


        });
    }

    /**
     * A null reply empties the map. Otherwise entries are added or overwritten by member uuid, and
     * old entries are kept.
     */
    private void updateOrgMemberData(OrgGroupsMemberBean mObject) {
        if (mObject == null) {
            mAddUUidMemberMap.clear();
            return;
        }
        List<OrgMemberData> orgMemberDataList = mObject.getContent();
        if (orgMemberDataList != null && !orgMemberDataList.isEmpty()) {
            for (OrgMemberData data : orgMemberDataList) {
                OrgBean orgBean = new OrgBean();
                orgBean.setUuid(data.getUuid());
                orgBean.setName(data.getMemberName());
                orgBean.setEntityUuid(data.getEntityUuid());
                orgBean.setDuty(data.getPositions());
                orgBean.setGroupModelList(data.getGroups());
                mAddUUidMemberMap.put(orgBean.getUuid(), orgBean);
            }
        }
    }

    /**
     * For each ORG row, rebuilds its list of directly picked members that sit anywhere in its
     * subtree, found by checking whether any of the member's group uuids appears in the row's
     * uuids string.
     */
    private void updateOrgSelectedMembers() {
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean orgBean = mOrgBeanList.get(i);
            if (orgBean.getType() == ORG.value()) {
                // Reset before refilling, so a member removed from mAddMemberMap also leaves every
                // org's list.
                if (orgBean.getmOrgSelectedList() == null) {
                    orgBean.setmOrgSelectedList(new ArrayList<OrgBean>());
                } else {
                    orgBean.getmOrgSelectedList().clear();
                }
                for (Map.Entry<String, OrgBean> entry : mAddMemberMap.entrySet()) {
                    OrgBean orgBean1 = entry.getValue();
                    if (orgBean1.getGroupModelList() == null || orgBean1.getGroupModelList().isEmpty()) {
                        continue;
                    }
                    for (OrgMemberData.GroupModel model : orgBean1.getGroupModelList()) {
                        if (orgBean.getUuids().contains(model.getGroupUuid())) {
                            if (!orgBean.getmOrgSelectedList().contains(orgBean1)) {
                                orgBean.getmOrgSelectedList().add(orgBean1);
                            }
                            // One matching group is enough; the break stops a member from being
                            // checked again for the same org.
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * Loads the current page of members under mOrgBean; onLoadMoreRequested raises page before
     * calling this.
     */
    public void getPageData() {
        if (!TextUtils.isEmpty(mCurrentEntityUuid)) {
            mPresenter.getUserCompanyInfoList(AddDepartmentActivity.this, mCurrentEntityUuid, mOrgBean.getUuid(), page, 0);
        }
    }

    @Override
    public void onMemberSuccess(Object object) {
        MemberListBean memberListBean = (MemberListBean) object;
        List<MemberListBean.MemberBeanContent> memberBeanContentList = memberListBean.getContent();

        for (MemberListBean.MemberBeanContent m : memberBeanContentList) {
            OrgBean orgBean = new OrgBean();
            orgBean.setType(NORMAL.value());
            orgBean.setName(m.getMemberName());
            orgBean.setUuid(m.getMemberUuid());
            orgBean.setSelect(SELECT.value());
            mAddMemberMap.put(orgBean.getUuid(), orgBean);
        }

        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setOrgBeanMap(mAddMemberMap);
        RxBus.get().post("ADDMEMBERMAP", serializableMap);
        finish();

    }


    @Override
    public void searchCompanyMemberListSuccess(Object object) {

    }

    @Override
    public void onCompanyMemberListSuccess(Object object) {
        OrgMemberBean orgMemberBean = (OrgMemberBean) object;
        OrgMemberBean.OrgMemberContent memberContent = orgMemberBean.getContent();
        // An empty first page just redraws, while an empty later page tells the adapter there is
        // nothing more to load.
        if (memberContent.getData().isEmpty()) {
            if (page == 1) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            for (int i = 0; i < memberContent.getData().size(); i++) {
                OrgMemberData memberData = memberContent.getData().get(i);
                OrgBean mOrgBean = new OrgBean();
                mOrgBean.setType(NORMAL.value());
                mOrgBean.setAvatar(memberData.getAvatar());
                mOrgBean.setName(memberData.getMemberName());
                mOrgBean.setDuty(memberData.getPositions());
                mOrgBean.setEntityUuid(memberData.getEntityUuid());
                mOrgBean.setUuid(memberData.getUuid());
                mOrgBean.setGroupModelList(memberData.getGroups());
                // Locked picks stay FORBIDSELECT, other picks become SELECT, and members not in
                // mAddMemberMap end up UNSELECTED.
                if (mAddMemberMap.size() > 0) {
                    for (Map.Entry<String, OrgBean> entry : mAddMemberMap.entrySet()) {
                        OrgBean orgBean = entry.getValue();
                        if (memberData.getUuid().equals(orgBean.getUuid())) {
                            if (orgBean.isSelect() == FORBIDSELECT.value()) {
                                mOrgBean.setSelect(FORBIDSELECT.value());
                            } else {
                                mOrgBean.setSelect(SELECT.value());
                            }
                            break;
                        } else {
                            mOrgBean.setSelect(UNSELECTED.value());
                        }
                    }
                } else {
                    mOrgBean.setSelect(UNSELECTED.value());
                }

                mOrgBeanList.add(mOrgBean);
            }
            updateOrgSelectedMembers();
            mAdapter.notifyDataSetChanged();
            // The page size is taken as 20: a short page ends loading. A full page lets the
            // adapter ask again, and an empty next page then ends it.
            if (memberContent.getData().size() < 20) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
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
    public void onLoadMoreRequested() {
        page++;
        getPageData();
    }

    @Override
    public void onItemChildClick(View childView) {

    }

    @Override
    public void onItemClick(Object object, int type) {
        OrgBean mOrgBean = (OrgBean) object;
        if (type == ORG.value()) {
            if (mOrgBean.isSelect() == UNSELECTED.value()) {
                getMembers1(mOrgBean, 1);
            } else if (mOrgBean.isSelect() == SELECT.value()) {
                getMembers1(mOrgBean, 0);
            }

        } else if (type == NORMAL.value()) {
            if (mOrgBean.isSelect() == UNSELECTED.value()) {
                selectMember(mOrgBean);
            } else if (mOrgBean.isSelect() == SELECT.value()) {
                unSelectedMember(mOrgBean);
            }
        }
    }

    /**
     * select == 1 selects the org and select == 0 deselects it. The request asks for members of every org
     * that will be selected, with the tapped org first when selecting. Deselecting the last
     * selected org clears the org-member data locally and sends no request.
     */
    private void getMembers1(OrgBean mOrgBean, int select) {

        // Holds the comma-joined uuid list sent as "groupUuids".
        StringBuilder stringBuilder = new StringBuilder();
        if (select == 0) {
            // Removed before the request, so the request lists only the orgs that stay picked.
            mAddUUidMap.remove(mOrgBean.getUuid());
            if (mAddUUidMap.size() == 0) {
                mAddUUidMemberMap.clear();
                unSelectedOrg(mOrgBean);
                return;
            }
        } else {
            // For example, with {A} already picked, tapping B sends "B,A,".
            if (mOrgBean != null) {
                stringBuilder.append(mOrgBean.getUuid() + ",");
            }
        }

        for (Map.Entry<String, OrgBean> entry : mAddUUidMap.entrySet()) {
            OrgBean orgBean = entry.getValue();
            stringBuilder.append(orgBean.getUuid() + ",");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("groupUuids", stringBuilder.toString());
        map.put("parent", 1);
        HttpCompanyApi.getMembers1(mContext, UserProvider.getCompanyId(), map, new DefaultObserver<OrgGroupsMemberBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(OrgGroupsMemberBean mObject) {
                if (select == 0) {
                    // On deselect, the reply replaces the org-member set; on select, it is merged
                    // into the current one.
                    mAddUUidMemberMap.clear();
                }
                updateOrgMemberData(mObject);
                Map<String, OrgBean> countMap = new HashMap<>();

                countMap.putAll(mAddUUidMemberMap);
                countMap.putAll(mAddMemberMap);
                if (select == 1) {
                    selectedOrg(mOrgBean);
                } else {
                    unSelectedOrg(mOrgBean);
                }
            }


        });
    }


    /**
     * Marks the org picked in the map and on every row with its uuid, then refreshes the label,
     * the per-org member lists and the view. Rows without a uuid, such as the divider and
     * navigation rows, are skipped.
     */
    private void selectedOrg(OrgBean mOrgBean) {
        mAddUUidMap.put(mOrgBean.getUuid(), mOrgBean);
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean orgBean = mOrgBeanList.get(i);
            if (StringUtils.isEmpty(orgBean.getUuid())) {
                continue;
            }
            if (mOrgBean.getUuid().equals(orgBean.getUuid())) {
                orgBean.setSelect(SELECT.value());
            }
        }
        setSelectTxtInfo();
        updateOrgSelectedMembers();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Mirror of selectedOrg. It is also called straight from getMembers1 when the last picked org
     * is removed.
     */
    private void unSelectedOrg(OrgBean mOrgBean) {
        mAddUUidMap.remove(mOrgBean.getUuid());
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean orgBean = mOrgBeanList.get(i);
            if (StringUtils.isEmpty(orgBean.getUuid())) {
                continue;
            }
            if (mOrgBean.getUuid().equals(orgBean.getUuid())) {
                orgBean.setSelect(UNSELECTED.value());
            }
        }

        setSelectTxtInfo();
        updateOrgSelectedMembers();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the member to the direct picks and marks every row with the same uuid, so a member
     * shown twice changes state in both places.
     */
    private void selectMember(OrgBean mOrgBean) {
        Map<String, OrgBean> countMap = new HashMap<>();
        countMap.putAll(mAddUUidMemberMap);
        countMap.putAll(mAddMemberMap);
        mAddMemberMap.put(mOrgBean.getUuid(), mOrgBean);
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean orgBean = mOrgBeanList.get(i);
            if (StringUtils.isEmpty(orgBean.getUuid())) {
                continue;
            }
            if (mOrgBean.getUuid().equals(orgBean.getUuid())) {
                orgBean.setSelect(SELECT.value());
            }
        }

        setSelectTxtInfo();
        updateOrgSelectedMembers();
        mAdapter.notifyDataSetChanged();
    }

    private void unSelectedMember(OrgBean mOrgBeanL) {
        // An Iterator is used so that entries can be removed during the walk without a
        // ConcurrentModificationException. Every entry whose member has this uuid is dropped.
        Iterator<Map.Entry<String, OrgBean>> it = mAddMemberMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, OrgBean> entry = it.next();
            OrgBean delBean = entry.getValue();
            if (mOrgBeanL.getUuid().equals(delBean.getUuid())) {
                it.remove();
            }
        }

        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean orgBean = mOrgBeanList.get(i);
            if (StringUtils.isEmpty(orgBean.getUuid())) {
                continue;
            }
            if (mOrgBeanL.getUuid().equals(orgBean.getUuid())) {
                orgBean.setSelect(UNSELECTED.value());
            }
        }

        setSelectTxtInfo();
        updateOrgSelectedMembers();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemNexClick(Object object, int type) {
        //用来进入下一层
        OrgBean mOrgBean = (OrgBean) object;
        if (type != ORG.value()) {
            return;
        }
        if (mOrgBean.isSelect() != UNSELECTED.value()) {
            return;
        }
        // The rows are reset to just navigation and divider, then the path grows by one and the
        // child structure is requested.
        mOrgBeanList.clear();
        OrgBean nextTitle = new OrgBean();
        nextTitle.setUuid(mOrgBean.getUuid());
        nextTitle.setCompanyName(mOrgBean.getCompanyName());
        mOrgBeanTitleList.add(nextTitle);
        setNavData(mOrgBeanTitleList);
        setLineData();
        mAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(mCurrentEntityUuid)) {
            mPresenter.getUserCompanyInfo(this, mCurrentEntityUuid, mOrgBean.getUuid());
        }
    }

    @OnClick({com.bravivio.hotel.R.id.sure, com.bravivio.hotel.R.id.rl_sure})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.bravivio.hotel.R.id.rl_sure) {
            // Gathers the non-locked direct picks only to decide whether there is anything to
            // show. The detail screen still receives the full maps.
            Map<String, OrgBean> mAddUUidMap1 = new HashMap<>();
            for (Map.Entry<String, OrgBean> entry : mAddMemberMap.entrySet()) {
                OrgBean orgBean = entry.getValue();
                if (orgBean.isSelect() == FORBIDSELECT.value()) {
                    continue;
                }
                mAddUUidMap1.put(orgBean.getUuid(), orgBean);
            }
            // With no unlocked member picks and no picked orgs, the tap does nothing.
            if (mAddUUidMap1.size() == 0 && mAddUUidMap.size() == 0) {
                return;
            }
            Intent intent = new Intent(this, AddTeamHasSelectDetailActivity.class);
            Bundle bundle = new Bundle();
            SerializableMap serializableMap1 = new SerializableMap();
            serializableMap1.setOrgBeanMap(mAddUUidMap);
            SerializableMap serializableMap2 = new SerializableMap();
            serializableMap2.setOrgBeanMap(mAddMemberMap);
            bundle.putSerializable("mAddUUidMap", serializableMap1);
            bundle.putSerializable("mAddMemberMap", serializableMap2);
            intent.putExtras(bundle);
            startActivityForResult(intent, mRequestCode);
        } else if (id == com.bravivio.hotel.R.id.sure) {
            // Both branches post the same three maps, so this confirms whenever any org or any
            // member, locked ones included, is picked.
            if (mAddUUidMap.size() > 0) {

                OrgSerializableMap serializableMap = new OrgSerializableMap();
                serializableMap.setmAddMemberMap(mAddMemberMap);
                serializableMap.setmAddUUidMap(mAddUUidMap);
                serializableMap.setmAddUUidMemberMap(mAddUUidMemberMap);
                RxBus.get().post("ADDMEMBERMAP", serializableMap);
                finish();
            } else if (mAddUUidMap.size() <= 0 && mAddMemberMap.size() > 0) {
                OrgSerializableMap serializableMap = new OrgSerializableMap();
                serializableMap.setmAddMemberMap(mAddMemberMap);
                serializableMap.setmAddUUidMap(mAddUUidMap);
                serializableMap.setmAddUUidMemberMap(mAddUUidMemberMap);
                RxBus.get().post("ADDMEMBERMAP", serializableMap);
                finish();
            } else {
                ToastUtils.showToast("请选择群成员");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including cancel, keeps the current picks but still refetches the org
        // members.
        if (requestCode != mRequestCode || resultCode != RESULT_OK) {
            getMembersForAllOrg();
            return;
        }
        // The returned maps replace the old picks completely, instead of being merged with them.
        mAddMemberMap.clear();
        mAddUUidMap.clear();
        SerializableMap nextAddUUidMap = (SerializableMap) data.getSerializableExtra("mAddUUidMap");
        SerializableMap nextAddMemberMap = (SerializableMap) data.getSerializableExtra("mAddMemberMap");
        // Each NORMAL row takes SELECT or FORBIDSELECT from a matching returned entry, and
        // UNSELECTED when no entry matches.
        if (nextAddMemberMap.getOrgBeanMap().size() > 0) {
            for (int i = 0; i < mOrgBeanList.size(); i++) {
                OrgBean orgBean = mOrgBeanList.get(i);
                if (orgBean.getType() != NORMAL.value()) {
                    continue;
                }

                for (Map.Entry<String, OrgBean> entry : nextAddMemberMap.getOrgBeanMap().entrySet()) {
                    OrgBean orgBean1 = entry.getValue();
                    if (!StringUtils.isEmpty(orgBean.getUuid()) && orgBean.getUuid().equals(orgBean1.getUuid())) {
                        if (orgBean1.isSelect() == FORBIDSELECT.value()) {
                            orgBean.setSelect(FORBIDSELECT.value());
                        } else {
                            orgBean.setSelect(SELECT.value());
                        }
                        break;
                    } else {
                        if (orgBean.getType() == NORMAL.value() && !StringUtils.isEmpty(orgBean.getUuid()) && !orgBean.getUuid().equals(orgBean1.getUuid())) {
                            orgBean.setSelect(UNSELECTED.value());
                        }
                    }
                }
            }
            mAddMemberMap.putAll(nextAddMemberMap.getOrgBeanMap());
        } else {
            // With no member picks returned, member rows keep a locked state and are otherwise
            // cleared.
            for (int i = 0; i < mOrgBeanList.size(); i++) {
                OrgBean orgBean = mOrgBeanList.get(i);
                if (orgBean.getType() != NORMAL.value()) {
                    continue;
                }
                if (orgBean.getmOrgSelectedList() != null && !orgBean.getmOrgSelectedList().isEmpty()) {
                    orgBean.getmOrgSelectedList().clear();
                }
                if (!StringUtils.isEmpty(orgBean.getUuid()) && orgBean.getType() == NORMAL.value()) {
                    if (orgBean.isSelect() == FORBIDSELECT.value()) {
                        orgBean.setSelect(FORBIDSELECT.value());
                    } else {
                        orgBean.setSelect(UNSELECTED.value());
                    }
                }
            }
        }

        // Same matching for ORG rows against the returned org picks.
        if (nextAddUUidMap.getOrgBeanMap().size() > 0) {
            mAddUUidMap.putAll(nextAddUUidMap.getOrgBeanMap());
            for (int i = 0; i < mOrgBeanList.size(); i++) {
                OrgBean orgBean = mOrgBeanList.get(i);
                if (orgBean.getType() != ORG.value()) {
                    continue;
                }

                for (Map.Entry<String, OrgBean> entry : nextAddUUidMap.getOrgBeanMap().entrySet()) {
                    OrgBean orgBean1 = entry.getValue();
                    if (!StringUtils.isEmpty(orgBean.getUuid()) && orgBean.getUuid().equals(orgBean1.getUuid())) {
                        if (orgBean1.isSelect() == FORBIDSELECT.value()) {
                            orgBean.setSelect(FORBIDSELECT.value());
                        } else {
                            orgBean.setSelect(SELECT.value());
                        }
                        break;
                    } else {
                        orgBean.setSelect(UNSELECTED.value());
                    }
                }
            }
        } else {
            // No returned org picks means every org row becomes UNSELECTED.
            mAddUUidMap.clear();
            for (int i = 0; i < mOrgBeanList.size(); i++) {
                OrgBean orgBean = mOrgBeanList.get(i);
                if (orgBean.getType() != ORG.value()) {
                    continue;
                }
                orgBean.setSelect(UNSELECTED.value());
            }
        }

        // The org picks may have changed, so the member sets, the label and the rows are rebuilt.
        getMembersForAllOrg();

    }

    @Subscribe(tags = {@Tag("NAVIGATION")})
    public void OnLoginSuccess(Bundle bundle) {
        int poision = bundle.getInt("poision");
        OrgBean mOrgbean = (OrgBean) bundle.getSerializable("data");
        // The root position ends the screen with the picks, just like back.
        if (poision == 0) {
            Intent intent = new Intent();
            SerializableMap serializableMap1 = new SerializableMap();
            serializableMap1.setOrgBeanMap(mAddUUidMap);
            SerializableMap serializableMap2 = new SerializableMap();
            serializableMap2.setOrgBeanMap(mAddMemberMap);
            intent.putExtra("mAddUUidMap", serializableMap1);
            intent.putExtra("mAddMemberMap", serializableMap2);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        mOrgBeanList.clear();
        // Cuts the path back to the tapped entry by removing the element right after it again and
        // again. For example, path [root, dept, X, Y] at position 1 removes index 2 twice, leaving
        // [root, dept].
        for (int i = mOrgBeanTitleList.size() - 1; i > poision; i--) {
            mOrgBeanTitleList.remove(poision + 1);
        }
        setNavData(mOrgBeanTitleList);
        setLineData();
        mAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(mCurrentEntityUuid)) {
            // Reloads the structure of the tapped level into the freshly reset rows.
            mPresenter.getUserCompanyInfo(this, mCurrentEntityUuid, mOrgbean.getUuid());
        }
    }


    @Override
    public void onBackPressed() {

        // Same result as the back button, so the system back gesture also keeps the picks.
        Intent intent = new Intent();
        SerializableMap serializableMap1 = new SerializableMap();
        serializableMap1.setOrgBeanMap(mAddUUidMap);
        SerializableMap serializableMap2 = new SerializableMap();
        serializableMap2.setOrgBeanMap(mAddMemberMap);
        intent.putExtra("mAddUUidMap", serializableMap1);
        intent.putExtra("mAddMemberMap", serializableMap2);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus keeps no reference to this screen
        // after it is destroyed.
        RxBus.get().unregister(this);
    }
}
