/*
 * Lets the user pick one business contact from the company organization tree and returns it to the
 * caller as the "orgbean" extra with result code 100. Loading starts from the company id.
 * DepartmentPresenter answers first through onCompanyListSuccess with a group, whose breadcrumb,
 * separator and child-group rows rebuild mOrgBeanList. It then answers through
 * onCompanyMemberListSuccess with that group's members, which are appended below. The orgBean
 * field holds the current choice: it is seeded from the launching intent, changed by member taps,
 * and read when the confirm button is pressed. Breadcrumb taps arrive as RxBus "NAVIGATION"
 * events, and a pick made in the search screen is sent straight back as this screen's result.
 */
package com.bravivio.im.activity.onlineshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.SearchSupplierContactActivity;
import com.bravivio.im.activity.company.org.adapter.AddOrgAdapter;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberData;
import com.bravivio.im.activity.company.org.bean.OrgOriginalBean;
import com.bravivio.im.activity.company.org.enums.ChoiceType;
import com.bravivio.im.activity.company.org.enums.OrgType;
import com.bravivio.im.activity.company.org.presenter.DepartmentPresenter;
import com.bravivio.im.activity.company.org.viewholder.IDepartmentView;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

import java.util.ArrayList;
import java.util.Map;

/**
 * 选择寻源商联系人
 */
public class ChoiceSupplierContactActivity extends BaseActivity implements IDepartmentView, OnOrgItemClickListener {
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.lin_search)
    RelativeLayout linSearch;
    /**
     * Rows shown by the adapter, mixing navigation, line, ORG and NORMAL types. Each group load
     * replaces the whole list.
     */
    private ArrayList<com.bravivio.im.activity.company.org.bean.OrgBean> mOrgBeanList = new ArrayList<com.bravivio.im.activity.company.org.bean.OrgBean>();
    /**
     * Breadcrumb trail of visited groups. Each group load appends one entry, and navigation trims
     * it back to a tapped position.
     */
    private ArrayList<com.bravivio.im.activity.company.org.bean.OrgBean> mOrgBeanTitleList = new ArrayList<com.bravivio.im.activity.company.org.bean.OrgBean>();
    private AddOrgAdapter mAdapter;

    private DepartmentPresenter mPresenter;

    private String mCurrentEntityUuid;
    private String mCurrentGroupUuid;
    /**
     * Uuid of the root group, set only when a loaded group's parentUuid is "0". It is handed to
     * the search screen.
     */
    private String mFirstGroupUuid;

    /**
     * The current selection, or null when nothing is chosen. The confirm button and the search
     * result both return this value.
     */
    private com.bravivio.im.activity.company.org.bean.OrgBean orgBean;
    private Map<String, com.bravivio.im.activity.company.org.bean.OrgBean> mAddMemberMap = new ArrayMap<>();
    private int page = 1;

    /**
     * The context is cast to Activity, so callers must pass an Activity. The result comes back to
     * that activity's onActivityResult with the given request code.
     */
    public static void open(Context context, int code, OrgBean orgBean) {
        Intent i = new Intent(context, ChoiceSupplierContactActivity.class);
        i.putExtra("orgbean", orgBean);
        ((Activity) context).startActivityForResult(i, code);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choice_supplier_contact;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);

        setTitle("所属业务人员");
        // Returns whatever orgBean holds at tap time, which is null if the user deselected
        // everything. Result code 100 matches the code used when forwarding a search pick.
        setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("orgbean", orgBean);
                setResult(100, intent);
                finish();
            }
        });

        setRightTextColor(Color.parseColor("#F87C27"));
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });

        linSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen receives the root group uuid and the current selection.
                // Request code 100 is the one onActivityResult checks for.
                Intent intent = new Intent(mContext, SearchSupplierContactActivity.class);
                intent.putExtra("mFirstGroupUuid", mFirstGroupUuid);
                intent.putExtra("orgbean", orgBean);
                startActivityForResult(intent, 100);
            }
        });

        // Read after the listeners are installed but before initView starts loading, so member
        // rows can already be marked as preselected when they arrive.
        orgBean = (OrgBean) this.getIntent().getSerializableExtra("orgbean");

        initView();
    }

    /**
     * The adapter is bound to the initial empty list. The company id is passed as the first group
     * uuid, so the first request asks for the company's top group.
     */
    private void initView() {
        mPresenter = new DepartmentPresenter(this);
        mCurrentEntityUuid = UserProvider.getCompanyId();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddOrgAdapter(this, mOrgBeanList, true);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setEmptyView(R.layout.empty_view);
        getCompanyGroup(mCurrentEntityUuid);
    }


    /**
     * A null or empty uuid sends no request and leaves the list unchanged.
     */
    private void getCompanyGroup(String groupUuid) {
        if (!TextUtils.isEmpty(groupUuid)) {
            mPresenter.getUserCompanyInfo(this, mCurrentEntityUuid, groupUuid);
        }
    }


    @Override
    public void showSuccess() {

    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void onCompanyListSuccess(Object object) {
        // A fresh list is built for every load, discarding the previous group's rows. The adapter
        // receives it through updateList below.
        mOrgBeanList = new ArrayList<>();
        com.bravivio.im.activity.company.org.bean.OrgOriginalBean orgOrgBean = (com.bravivio.im.activity.company.org.bean.OrgOriginalBean) object;
        // Only the first content entry is used, as the group being shown. Its children become the
        // sub-group rows.
        com.bravivio.im.activity.company.org.bean.OrgOriginalBean.OrgConent orgConent = orgOrgBean.getContent().get(0);

        com.bravivio.im.activity.company.org.bean.OrgBean orgBeanNav = new com.bravivio.im.activity.company.org.bean.OrgBean();
        orgBeanNav.setUuid(orgConent.getUuid());
        orgBeanNav.setCompanyName(orgConent.getGroupName());
        orgBeanNav.setCompanyNum(orgConent.getGroupStatRecursive().getTotal());
        // The breadcrumb gets the new group first, so the navigation row added next already shows
        // it. A separator line follows.
        mOrgBeanTitleList.add(orgBeanNav);
        setNavData();
        setLineData();

        if (orgConent.getParentUuid().equals("0")) {
            mFirstGroupUuid = orgConent.getUuid();
        }
        mCurrentGroupUuid = orgConent.getUuid();

        // Each child group becomes an unselected ORG row that keeps its own children list.
        for (int i = 0; i < orgConent.getChildren().size(); i++) {

            OrgOriginalBean.OrgConent orgConentChild = orgConent.getChildren().get(i);
            com.bravivio.im.activity.company.org.bean.OrgBean orgBean = new com.bravivio.im.activity.company.org.bean.OrgBean();
            orgBean.setType(OrgType.ORG.value());
            orgBean.setCompanyName(orgConentChild.getGroupName());
            orgBean.setCompanyNum(orgConentChild.getGroupStatRecursive().getTotal());
            orgBean.setUuid(orgConentChild.getUuid());
            orgBean.setParentUuid(orgConentChild.getParentUuid());
            orgBean.setEntityUuid(orgConentChild.getEntityUuid());
            orgBean.setOrgConentList(orgConentChild.getChildren());
            orgBean.setSelect(ChoiceType.UNSELECTED.value());
            mOrgBeanList.add(orgBean);
        }
        // A second separator divides the group rows from the member rows appended later.
        setLineData();
        mAdapter.updateList(mOrgBeanList);
        // Chains the member fetch for mCurrentGroupUuid. Its rows are appended by
        // onCompanyMemberListSuccess.
        getPageData();
    }

    public void getPageData() {
        // The guard checks the entity uuid, not the group uuid.
        if (!TextUtils.isEmpty(mCurrentEntityUuid)) {
            mPresenter.getUserCompanyInfoList(this, mCurrentEntityUuid, mCurrentGroupUuid, page, 0);
        }
    }

    public void setNavData() {
        com.bravivio.im.activity.company.org.bean.OrgBean mOrgBean = new com.bravivio.im.activity.company.org.bean.OrgBean();
        mOrgBean.setType(OrgType.NAVIGATION.value());
        mOrgBean.setOrgBeanList(mOrgBeanTitleList);
        mOrgBeanList.add(mOrgBean);
    }

    private void setLineData() {
        com.bravivio.im.activity.company.org.bean.OrgBean orgBean = new com.bravivio.im.activity.company.org.bean.OrgBean();
        orgBean.setType(OrgType.LINE.value());
        mOrgBeanList.add(orgBean);
    }

    @Override
    public void onCompanyMemberListSuccess(Object object) {
        com.bravivio.im.activity.company.org.bean.OrgMemberBean memberBean = (com.bravivio.im.activity.company.org.bean.OrgMemberBean) object;
        com.bravivio.im.activity.company.org.bean.OrgMemberBean.OrgMemberContent memberContent = memberBean.getContent();
        // With no members, the adapter is just refreshed with the group rows already built.
        if (memberContent.getData().isEmpty()) {
            mAdapter.updateList(mOrgBeanList);
        } else {
            for (int i = 0; i < memberContent.getData().size(); i++) {
                com.bravivio.im.activity.company.org.bean.OrgMemberData memberData = memberContent.getData().get(i);
                com.bravivio.im.activity.company.org.bean.OrgBean orgBean = new com.bravivio.im.activity.company.org.bean.OrgBean();
                orgBean.setType(OrgType.NORMAL.value());
                orgBean.setAvatar(memberData.getAvatar());
                orgBean.setName(memberData.getMemberName());
                orgBean.setDuty(memberData.getPositions());
                orgBean.setEntityUuid(memberData.getEntityUuid());
                orgBean.setUuid(memberData.getUuid());
                orgBean.setGroupModelList(memberData.getGroups());
                //判断是否选择
                if (this.orgBean != null && memberData.getUuid().equals(this.orgBean.getUuid())){
                    orgBean.setSelect(ChoiceType.SELECT.value());
                }else  {
                    orgBean.setSelect(ChoiceType.UNSELECTED.value());
                }

                mOrgBeanList.add(orgBean);
            }
            mAdapter.updateList(mOrgBeanList);

        }
    }


    @Override
    public void searchCompanyMemberListSuccess(Object object) {

    }

    @Override
    public void onMemberSuccess(Object object) {

    }


    @Override
    public void onItemChildClick(View view) {

    }

    /**
     * Only NORMAL (member) rows react. A tap toggles between selecting that member and clearing
     * every selection.
     */
    @Override
    public void onItemClick(Object object, int type) {
        com.bravivio.im.activity.company.org.bean.OrgBean orgBean = (com.bravivio.im.activity.company.org.bean.OrgBean) object;
        if (type != OrgType.ORG.value() && type == OrgType.NORMAL.value()) {
            //是否选中
            if (orgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
                selectMember(orgBean);
            } else if (orgBean.isSelect() == ChoiceType.SELECT.value()) {
                unSelectedMember();
            }
        }
    }

    @Override
    public void onItemNexClick(Object object, int type) {
        com.bravivio.im.activity.company.org.bean.OrgBean orgBean = (com.bravivio.im.activity.company.org.bean.OrgBean) object;
        // Drills into the tapped group only when its row is unselected. The reload appends a new
        // breadcrumb entry in onCompanyListSuccess.
        if (orgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
            getCompanyGroup(orgBean.getUuid());
        }
    }

    /**
     * Single choice: every row whose uuid matches the tapped one is marked selected, and all
     * others are cleared, including rows with an empty uuid such as navigation and line rows.
     */
    private void selectMember(com.bravivio.im.activity.company.org.bean.OrgBean obj) {
        orgBean =obj;
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            com.bravivio.im.activity.company.org.bean.OrgBean orgBean = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(orgBean.getUuid()) && obj.getUuid().equals(orgBean.getUuid())) {
                orgBean.setSelect(ChoiceType.SELECT.value());
            } else {
                orgBean.setSelect(ChoiceType.UNSELECTED.value());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Drops the selection entirely, so a later confirm returns a null orgbean.
     */
    private void unSelectedMember() {
        orgBean = null;
        mAddMemberMap.clear();
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            com.bravivio.im.activity.company.org.bean.OrgBean orgBean = mOrgBeanList.get(i);
            orgBean.setSelect(ChoiceType.UNSELECTED.value());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(tags = {@Tag("NAVIGATION")})
    public void navigation(Bundle bundle) {
        int poision = bundle.getInt("poision");
        com.bravivio.im.activity.company.org.bean.OrgBean data = (com.bravivio.im.activity.company.org.bean.OrgBean) bundle.getSerializable("data");
        if (poision == 0) {
            mOrgBeanTitleList.clear();
            getCompanyGroup(data.getUuid());
        } else {
            for (int i = mOrgBeanTitleList.size(); i > poision; i--) {
                mOrgBeanTitleList.remove(poision);
            }
            getCompanyGroup(data.getUuid());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so NAVIGATION events stop reaching this
        // activity once it is destroyed.
        RxBus.get().unregister(this);
    }

    /**
     * 查找返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data, for example when the search screen is closed without a pick, leaves this screen
        // as it is.
        if (data == null) {
            return;
        }
        // A contact picked in the search screen finishes this screen at once with that contact.
        // The result code is not consulted; only the presence of the extra decides.
        if (requestCode == 100) {
            com.bravivio.im.activity.company.org.bean.OrgBean picked = (com.bravivio.im.activity.company.org.bean.OrgBean) data.getSerializableExtra("orgbean");
            if (picked==null){
                return;
            }
            orgBean = picked;
            Intent i = new Intent();
            i.putExtra("orgbean", orgBean);
            setResult(100, i);
            finish();

        }
    }
}
