/*
 * Lets the user pick departments and people from the company org tree, keeping three selection
 * maps in step with a flat adapter row list. onCreate reads options from the intent, seeds the
 * maps from any passed selection and asks DepartmentPresenter for the current group.
 * onCompanyListSuccess rebuilds the rows, then requests that group's members and the members of
 * every selected department. Clicks on department rows, member rows, the select-all header and the
 * breadcrumb arrive through the adapter listener and RxBus, and each updates the maps, row states,
 * per-department member lists and count text before refreshing the adapter. The search and
 * selected-detail screens hand back a replacement selection through onActivityResult, and the sure
 * button sends the final maps to the client process and over RxBus before closing.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.process.ProcessManager;
import com.bravivio.clouderwork.process.bean.ProcessBean;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.org.adapter.AddOrgAdapter;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.bean.OrgGroupsMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberData;
import com.bravivio.im.activity.company.org.bean.OrgOriginalBean;
import com.bravivio.im.activity.company.org.bean.OrgSerializableMap;
import com.bravivio.im.activity.company.org.bean.SerializableMap;
import com.bravivio.im.activity.company.org.enums.ChoiceType;
import com.bravivio.im.activity.company.org.enums.OrgType;
import com.bravivio.im.activity.company.org.presenter.DepartmentPresenter;
import com.bravivio.im.activity.company.org.viewholder.IDepartmentView;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for DepartmentPresenter, as the click listener for AddOrgAdapter and as an
 * RxBus subscriber, so changes arrive from three channels but all land in the same maps and row
 * list.
 */
public class AddTeamListActivity extends BaseActivity implements IDepartmentView, OnOrgItemClickListener {
    private AddOrgAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Flat row list for the adapter. After a group load it holds navigation, line, an optional
     * select-all row, line, department rows, line, then member rows, so the select-all header sits
     * at index 2 when present.
     */
    private ArrayList<OrgBean> mOrgBeanList;
    /**
     * Breadcrumb of opened groups, root first; each group load appends the loaded group and
     * navigation() trims it back.
     */
    private ArrayList<OrgBean> mOrgBeanTitleList;
    /**
     * Entity the org requests are made for: the passed entityUuid, or else the company id from
     * UserProvider.
     */
    private String mCurrentEntityUuid;
    /**
     * Group whose members getPageData requests; set on each group load.
     */
    private String mCurrentGroupUuid;
    private String mEntityUuid;
    private String mTitle;
    private String mEntityName;
    private DepartmentPresenter mPresenter;
    /**
     * Departments chosen as whole units, keyed by uuid; their members are fetched from the server
     * into mAddUUidMemberMap.
     */
    private Map<String, OrgBean> mAddUUidMap;
    /**
     * Members reached through selected departments, keyed by uuid; updateOrgMemberData empties and
     * refills it from each members response.
     */
    private Map<String, OrgBean> mAddUUidMemberMap; //选座部门成员
    /**
     * Page number sent with the member list request; nothing in this class changes it from 1.
     */
    private int page = 1;
    /**
     * Shared by the search and selected-detail screens, so onActivityResult treats a result from
     * either one the same way.
     */
    private final int mRequestCode = 100;
    private boolean isSingleChoose = false;//单选标志(成员)
    private boolean isOnlyDep = false;//仅限部门标志
    private boolean fromH5;//h5标志
    private boolean isSingleChooseDep;//单选标志
    /**
     * Uuid of the root group, recorded only when a loaded group's parent is "0"; passed to the
     * search screen.
     */
    private String mFirstGroupUuid;
    /**
     * Members picked one by one, keyed by uuid; an entry may carry FORBIDSELECT, which keeps it
     * listed but leaves it out of the counts.
     */
    private Map<String, OrgBean> mAddMemberMap;
    /**
     * Selection handed in by the caller and copied into the maps in initData; null when the screen
     * is opened through open().
     */
    private OrgSerializableMap mSerializableMap;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_selected)
    TextView txtSelected;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.lin_search)
    RelativeLayout linSearch;
    @BindView(R.id.rl_sure)
    RelativeLayout rlSure;

    /**
     * @param context
     * @param titName 部门标题
     */
    public static void open(Context context,String titName, boolean isSingleChoose) {
        // Member picking, single or multi, with departments allowed and no single-department
        // restriction.
        open(context, titName, isSingleChoose, false, false);
    }

    public static void open(Context context,String titName,boolean isSingleChooseDep,boolean isOnlyDep) {
        // Department-oriented entry: isSingleChoose is forced false, so member selection stays
        // multi-choice.
        open(context, titName, false, isSingleChooseDep, isOnlyDep);
    }

    /**
     * Only these four extras are set, so entityUuid, serializableMap and fromH5 stay absent.
     * initIntentData then falls back to the company id, no preselection and false.
     */
    public static void open(Context context,String titName, boolean isSingleChoose,boolean isSingleChooseDep, boolean isOnlyDep) {
        Bundle bundle = new Bundle();
        bundle.putString("title", titName);
        bundle.putBoolean("isSingleChoose", isSingleChoose);
        bundle.putBoolean("isOnlyDep", isOnlyDep);
        bundle.putBoolean("isSingleChooseDep", isSingleChooseDep);
        Intent intent = new Intent(context, AddTeamListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_addteam_list;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so that ALL_SELECT, NAVIGATION and ADDMEMBERMAP events can reach this
        // instance; onDestroy unregisters it.
        RxBus.get().register(this);
        // The order matters. The adapter in initView is built with the flags that initIntentData
        // reads, and initData copies into maps that initView creates.
        bindPresenter();
        initIntentData();
        initView();
        initData();
    }

    private void bindPresenter() {
        // Presenter results come back to this activity through its IDepartmentView methods.
        mPresenter = new DepartmentPresenter(this);
    }

    private void initIntentData() {
        Bundle bundle = getIntent().getExtras();
        mSerializableMap = (OrgSerializableMap) bundle.getSerializable("serializableMap");
        mTitle = bundle.getString("title");
        mEntityUuid = bundle.getString("entityUuid");
        mEntityName = bundle.getString("entityName");
        // fromH5 is only forwarded to the selected-detail screen.
        fromH5 = bundle.getBoolean("fromH5",false);
        isSingleChoose = bundle.getBoolean("isSingleChoose",false);
        isSingleChooseDep = bundle.getBoolean("isSingleChooseDep",false);
        isOnlyDep = bundle.getBoolean("isOnlyDep",false);
    }

    private void initView() {
        mOrgBeanList = new ArrayList<>();
        mOrgBeanTitleList = new ArrayList<>();
        mAddUUidMap = new HashMap<>();
        mAddMemberMap = new HashMap<>();
        mAddUUidMemberMap = new HashMap<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with this list object, but onCompanyListSuccess later creates a new
        // list and hands it over through updateList.
        mAdapter = new AddOrgAdapter(this, mOrgBeanList, isSingleChoose, isOnlyDep);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void initData() {
        if (!StringUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        // Preselected members and departments are merged in. mAddUUidMemberMap is not restored
        // here; getMembersForAllOrg recomputes it after the first group load.
        if(mSerializableMap!=null){
            mAddMemberMap.putAll(mSerializableMap.getmAddMemberMap());
            mAddUUidMap.putAll(mSerializableMap.getmAddUUidMap());
        }
        // An empty or missing entityUuid falls back to the company id, so the company's own org is
        // shown by default.
        if (!TextUtils.isEmpty(mEntityUuid)) {
            mCurrentEntityUuid = mEntityUuid;
        } else {
            mCurrentEntityUuid = UserProvider.getCompanyId();
        }
        //设置已选择文本信息
        setSelectTxtInfo();
        //获取公司/部门组织架构
        getCompanyGroup(mCurrentEntityUuid);
    }
    /**
     * 搜索人员
     */
    @Override
    public void searchCompanyMemberListSuccess (Object object) {
        // Search results replace every row, including the navigation, line and select-all rows,
        // with plain member rows until a group is loaded again.
        OrgMemberBean bean = (OrgMemberBean) object;
        OrgMemberBean.OrgMemberContent orgMemberContent = bean.getContent();
        // Null or empty data clears both lists and leaves the adapter with nothing to show.
        if (orgMemberContent.getData() == null || orgMemberContent.getData().isEmpty()) {
            mOrgBeanTitleList.clear();
            mOrgBeanList.clear();
            mAdapter.updateList(mOrgBeanList);
            return;
        }
        mOrgBeanTitleList.clear();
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
            // State comes from the explicit picks. A uuid match copies FORBIDSELECT or otherwise
            // marks SELECT and stops, and each non-matching entry checked before it sets
            // UNSELECTED, so a row with no match ends UNSELECTED. Example: picks {x, y forbidden}
            // and row y gives FORBIDSELECT.
            if (mAddMemberMap.size()>0){
                for (Map.Entry<String,OrgBean> entry : mAddMemberMap.entrySet()){
                    OrgBean bean1=entry.getValue();
                    if(orgMemberData.getUuid().equals(bean1.getUuid())){
                        if(bean1.isSelect()==ChoiceType.FORBIDSELECT.value()){
                            orgBean.setSelect(ChoiceType.FORBIDSELECT.value());
                        }else{
                            orgBean.setSelect(ChoiceType.SELECT.value());
                        }
                        break;
                    }else{
                        orgBean.setSelect(ChoiceType.UNSELECTED.value());
                    }
                }
            }else {
                orgBean.setSelect(ChoiceType.UNSELECTED.value());
            }
            mOrgBeanList.add(orgBean);
        }
        mAdapter.updateList(mOrgBeanList);
    }
    private void getCompanyGroup(String entityUuid) {
        // Empty uuids are ignored. The request pairs the current entity with the group to open; on
        // the first load both are the same uuid.
        if (!TextUtils.isEmpty(entityUuid)) {
            mPresenter.getUserCompanyInfo(this, mCurrentEntityUuid, entityUuid);
        }
    }

    @Override
    public void onCompanyListSuccess(Object object) {
        // A new list object replaces the old one, so rows from the previous group or from a search
        // are dropped; updateList below hands the new list to the adapter.
        mOrgBeanList = new ArrayList<>();
        OrgOriginalBean orgOriginalBean = (OrgOriginalBean) object;
        // Only the first content element is read; it supplies the breadcrumb entry, and its
        // children become the department rows.
        OrgOriginalBean.OrgConent orgConent = orgOriginalBean.getContent().get(0);

        OrgBean orgBeanNav = new OrgBean();
        orgBeanNav.setUuid(orgConent.getUuid());
        orgBeanNav.setCompanyName(orgConent.getGroupName());
        orgBeanNav.setCompanyNum(orgConent.getGroupStatRecursive().getTotal());
        // Drilling in only appends here, while navigation() trims the breadcrumb before reloading
        // so the tapped entry is not duplicated.
        mOrgBeanTitleList.add(orgBeanNav);

        // Fixed header rows: navigation at 0, line at 1, select-all at 2 in multi-choice mode
        // only, then another line. isAllSelected relies on the select-all row being at index 2.
        setNavData();
        setLineData();
        setAllSelected();
        setLineData();

        // A parent uuid of "0" marks the root group, whose uuid is kept for the search screen.
        if (orgConent.getParentUuid().equals("0")) {
            mFirstGroupUuid = orgConent.getUuid();
        }

        // The members that getPageData loads belong to this group.
        mCurrentGroupUuid = orgConent.getUuid();
        // Each child becomes a department row carrying its own subtree, which getParentOrgList
        // flattens into the row's uuids string.
        for (int i = 0; i < orgConent.getChildren().size(); i++) {
            OrgOriginalBean.OrgConent item = orgConent.getChildren().get(i);
            OrgBean orgBean = new OrgBean();
            orgBean.setType(OrgType.ORG.value());
            orgBean.setCompanyName(item.getGroupName());
            orgBean.setCompanyNum(item.getGroupStatRecursive().getTotal());
            orgBean.setUuid(item.getUuid());
            orgBean.setParentUuid(item.getParentUuid());
            orgBean.setEntityUuid(item.getEntityUuid());
            orgBean.setOrgConentList(item.getChildren());
            orgBean.setSelect(ChoiceType.UNSELECTED.value());
            // The row is marked SELECT when its uuid matches any selected department; a loop with
            // no match leaves it UNSELECTED.
            if (mAddUUidMap.size()>0){
                for (Map.Entry<String,OrgBean> entry : mAddUUidMap.entrySet()){
                    OrgBean bean=entry.getValue();
                    if(orgBean.getUuid().equals(bean.getUuid())){
                        orgBean.setSelect(ChoiceType.SELECT.value());
                        break;
                    }else {
                        orgBean.setSelect(ChoiceType.UNSELECTED.value());
                    }
                }
            }else{
                orgBean.setSelect(ChoiceType.UNSELECTED.value());
            }
            mOrgBeanList.add(orgBean);
        }

        // Separator between the department rows and the member rows appended later by
        // onCompanyMemberListSuccess.
        setLineData();
        mAdapter.updateList(mOrgBeanList);
        // Must run once the department rows exist and before any member lookup, because
        // updateOrgSelectedMembers matches members against each row's uuids string.
        getParentOrgList();


        // Two requests go out: one for the current group's own members, which are appended as
        // rows, and one for the members of all selected departments, which refreshes counts and
        // per-department lists. Each response refreshes the adapter on its own.
        getPageData();
        getMembersForAllOrg();
    }

    private void setLineData() {
        // Separator row without a uuid, so the uuid match in the select helpers never picks it.
        OrgBean orgBean = new OrgBean();
        orgBean.setType(OrgType.LINE.value());
        mOrgBeanList.add(orgBean);
    }

    public void setNavData() {
        // The navigation row is given the breadcrumb list for the adapter to draw.
        OrgBean orgBeanNav = new OrgBean();
        orgBeanNav.setType(OrgType.NAVIGATION.value());
        orgBeanNav.setOrgBeanList(mOrgBeanTitleList);
        mOrgBeanList.add(orgBeanNav);
    }

    public void setAllSelected() {
        // Neither single-choice mode gets a select-all row. A line row then lands at index 2, so
        // isAllSelected leaves the header alone.
        if (isSingleChoose || isSingleChooseDep) {
            return;
        }
        OrgBean orgBean = new OrgBean();
        orgBean.setType(OrgType.ALLSELECT.value());
        orgBean.setSelect(ChoiceType.UNSELECTED.value());
        mOrgBeanList.add(orgBean);
    }


    public void getPageData() {
        // Skipped when no entity is known; otherwise asks for one page of the current group's
        // members, which onCompanyMemberListSuccess handles.
        if (!TextUtils.isEmpty(mCurrentEntityUuid)) {
            //获取用户公司/部门信息列表(包括部分筛选项)
            mPresenter.getUserCompanyInfoList(this, mCurrentEntityUuid, mCurrentGroupUuid,page,0);
        }
    }


    @Override
    public void onCompanyMemberListSuccess(Object object) {
        OrgMemberBean bean = (OrgMemberBean) object;
        OrgMemberBean.OrgMemberContent orgMemberContent = bean.getContent();
        // An empty page only redraws. Otherwise member rows are appended after the department rows
        // and replace nothing.
        if (orgMemberContent.getData().isEmpty()) {
            mAdapter.updateList(mOrgBeanList);
        } else {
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
                // Same matching as for search results: the explicit picks decide SELECT or
                // FORBIDSELECT, and every other row is UNSELECTED.
                if (mAddMemberMap.size() > 0) {
                    for (Map.Entry<String, OrgBean> entry : mAddMemberMap.entrySet()) {
                        OrgBean bean1 = entry.getValue();
                        if (orgMemberData.getUuid().equals(bean1.getUuid())) {
                            if(bean1.isSelect()==ChoiceType.FORBIDSELECT.value()){
                                orgBean.setSelect(ChoiceType.FORBIDSELECT.value());
                            }else{
                                orgBean.setSelect(ChoiceType.SELECT.value());
                            }
                            break;
                        } else {
                            orgBean.setSelect(ChoiceType.UNSELECTED.value());
                        }
                    }
                } else {
                    orgBean.setSelect(ChoiceType.UNSELECTED.value());
                }
                mOrgBeanList.add(orgBean);
            }
            // The header is recomputed because new unselected member rows can turn a full
            // selection into a partial one.
            isAllSelected();
            mAdapter.updateList(mOrgBeanList);
        }
    }

    /**
     * Presenter status callbacks have no visible effect on this screen.
     */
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
    public void onMemberSuccess(Object object) {
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void onItemChildClick(View v) {

    }

    private void getParentOrgList() {
        // For each department row, builds a comma-terminated list of the row's own uuid and every
        // descendant uuid, depth first. Example: row A with child A1, which has child A1a, gives
        // "A,A1,A1a,".
        for (OrgBean orgBean : mOrgBeanList) {
            if (orgBean.getType() == OrgType.ORG.value()) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(orgBean.getUuid() + ",");
                if (orgBean.getOrgConentList() != null && !orgBean.getOrgConentList().isEmpty()) {
                    for (OrgOriginalBean.OrgConent orgConent : orgBean.getOrgConentList()) {
                        appendUuids(orgConent,stringBuilder);
                    }
                }
                orgBean.setUuids(stringBuilder.toString());
            }
        }
    }
    /**
     * Recursive: appends this node, then walks its children, so the recursion goes as deep as the
     * subtree.
     */
    private void appendUuids(OrgOriginalBean.OrgConent orgConent, StringBuilder stringBuilder) {
        stringBuilder.append(orgConent.getUuid() + ",");
        if (orgConent.getChildren() == null || orgConent.getChildren().isEmpty()) {
            return;
        }
        for (OrgOriginalBean.OrgConent item : orgConent.getChildren()) {
            appendUuids(item,stringBuilder);
        }
    }

    /**
     * Drops every selected department, explicit member and derived member; the single-choice modes
     * call it before a new pick.
     */
    private void clearAll(){
        mAddUUidMemberMap.clear();
        mAddMemberMap.clear();
        mAddUUidMap.clear();
    }

    @Override
    public void onItemClick(Object object, int position) {
        // position carries the row type rather than the adapter index and is compared with OrgType
        // values.
        OrgBean orgBean = (OrgBean) object;
        if (position == OrgType.ORG.value()) //部门列表
        {
            // Rows marked FORBIDSELECT match neither branch, so the click does nothing.
            if (orgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
                // Single-department mode wipes all earlier picks, members included, before the new
                // department is fetched.
                if(isSingleChooseDep){
                    clearAll();
                }
                // The department becomes selected only after its members request succeeds, in
                // selectedOrg.
                getMembers1(orgBean,1);
            }else if (orgBean.isSelect() == ChoiceType.SELECT.value()) {
                getMembers1(orgBean,0);
            }
        } else if (position == OrgType.NORMAL.value()) //人员
        {
            if (orgBean.isSelect() == ChoiceType.UNSELECTED.value()) {//未选中
                // Single-member mode clears departments and members alike, so only the new member
                // remains.
                if(isSingleChoose){
                    clearAll();
                }
                selectMember(orgBean);
            } else if (orgBean.isSelect() == ChoiceType.SELECT.value()) {
                unSelectedMember(orgBean);
            }
        }
    }

    @Override
    public void onItemNexClick(Object object, int position) {
        // Opening a department is allowed only while it is unselected; the load then appends it to
        // the breadcrumb.
        OrgBean orgBean = (OrgBean) object;
        if (orgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
            getCompanyGroup(orgBean.getUuid());
        }
    }

    private void setSelectTxtInfo() {
        // The count is the union of derived and explicit members keyed by uuid, so a person in
        // both counts once, and forbidden explicit picks are left out. Example: derived {a, b} and
        // explicit {b, c forbidden} give 2.
        Map<String,OrgBean> countMap=new HashMap<>();
        countMap.putAll(mAddUUidMemberMap);
        for (Map.Entry<String,OrgBean> entry : mAddMemberMap.entrySet()){
            OrgBean orgBean=entry.getValue();
            if(orgBean.isSelect()==ChoiceType.FORBIDSELECT.value()){
                continue;
            }
            countMap.put(orgBean.getUuid(),orgBean);
        }
        // With nothing picked, the label shows no number.
        if (countMap.size() == 0) {
            txtSelected.setText("已选择");
            return;
        }
        // Without departments the label shows the person count, or no number in department-only
        // mode.
        if (mAddUUidMap.size() == 0) {
            if (isOnlyDep)
                txtSelected.setText("已选择");
            else
                txtSelected.setText("已选择:" + countMap.size() + "人");
            return;
        }
        // With departments, department-only mode passes just the department count to the string
        // resource; otherwise the person count comes first, then the department count.
        if (isOnlyDep) {
            txtSelected.setText(String.format(mContext.getResources().getString(R.string.org_select_num2),
                    mAddUUidMap.size()));
        } else {
            txtSelected.setText(String.format(mContext.getResources().getString(R.string.org_select_num),
                    countMap.size(), mAddUUidMap.size()));
        }
    }

    /**
     * select 1 selects data and select 0 unselects it. The request asks for members of every department
     * still selected, so the response replaces the whole derived-member map, not just the clicked
     * department's members.
     */
    private void getMembers1(OrgBean data,int select){
        // Builds a comma-terminated uuid list: the clicked department when selecting, then every
        // department already in mAddUUidMap.
        StringBuilder stringBuilder = new StringBuilder();
        if(select==0){
            // Deselecting removes the department before the request, so the list covers only the
            // ones that remain. Example: with {A, B} selected, deselecting B sends "A," and the
            // response replaces the derived members with A's only.
            mAddUUidMap.remove(data.getUuid());
            //清空所有
            if(mAddUUidMap.size()==0){
                // Once the last department is gone, derived members are cleared locally and no
                // request is sent.
                mAddUUidMemberMap.clear();
                unSelectedOrg(data);
                return;
            }
        }else if(data!=null){
            stringBuilder.append(data.getUuid() + ",");
        }
        for (Map.Entry<String,OrgBean> entry : mAddUUidMap.entrySet()) {
            OrgBean orgBean = entry.getValue();
            stringBuilder.append(orgBean.getUuid() + ",");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("groupUuids", stringBuilder.toString());//部门id,逗号分隔
        params.put("parent", 1);
        HttpCompanyApi.getMembers1(mContext, UserProvider.getCompanyId(), params, new DefaultObserver<OrgGroupsMemberBean>() {
            @Override
            public void onFail(int code, String msg) {
                Log.e("addteam","getMembers1 fail");
                // A failed deselect puts the department back; the row and counts have not changed
                // yet. A failed select changes nothing, since the department was never added.
                if(select==0){
                    mAddUUidMap.put(data.getUuid(),data);
                }
            }

            @Override
            public void onSuccess(OrgGroupsMemberBean bean) {
                // The response replaces the whole derived map before the row state changes, so the
                // counts in setSelectTxtInfo include the new members.
                updateOrgMemberData(bean);
                Map<String,OrgBean> countMap=new HashMap<>();
                countMap.putAll(mAddUUidMemberMap);
                countMap.putAll(mAddMemberMap);
                if(select==1){
                    selectedOrg(data);
                }else{
                    unSelectedOrg(data);
                }
            }
        });
    }
    /**
     * Recomputes derived members for all selected departments, then the per-department lists,
     * count text and header. With none selected, it clears the derived map and does the same
     * refresh without a request.
     */
    private void getMembersForAllOrg(){
        if(mAddUUidMap.isEmpty()){
            updateOrgMemberData(null);
            isAllSelected();
            updateOrgSelectedMembers();
            setSelectTxtInfo();
            mAdapter.notifyDataSetChanged();
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();

        // The department uuids are read from the stored beans and joined with commas.
        for (Map.Entry<String,OrgBean> entry : mAddUUidMap.entrySet()) {
            OrgBean orgBean = entry.getValue();
            stringBuilder.append(orgBean.getUuid()+",");
        }
        stringBuilder.substring(0,stringBuilder.length()-1);
        Map<String, Object> params = new HashMap<>();
        params.put("groupUuids", stringBuilder.toString());//部门id,逗号分隔
        params.put("parent", 1);
        HttpCompanyApi.getMembers1(mContext, UserProvider.getCompanyId(), params, new DefaultObserver<OrgGroupsMemberBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(OrgGroupsMemberBean bean) {
                // Order matters: derived members must be in place before the per-department lists
                // and counts are rebuilt.
                updateOrgMemberData(bean);
                updateOrgSelectedMembers();
                setSelectTxtInfo();
                isAllSelected();
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    private void updateOrgMemberData(OrgGroupsMemberBean data){
        // Emptied first, so a null or empty response leaves no derived members at all rather than
        // stale ones.
        mAddUUidMemberMap.clear();
        if(data==null){
            return;
        }
        List<OrgMemberData> orgMemberDataList = data.getContent();
        if(orgMemberDataList==null||orgMemberDataList.isEmpty()){
            return;
        }
        // Each member becomes a bean keyed by uuid, so a person found in several requested
        // departments appears once. Select state is not set on these beans.
        for(OrgMemberData m:orgMemberDataList){
            OrgBean orgBean1 = new OrgBean();
            orgBean1.setUuid(m.getUuid());
            orgBean1.setName(m.getMemberName());
            orgBean1.setEntityUuid(m.getEntityUuid());
            orgBean1.setDuty(m.getPositions());
            orgBean1.setGroupModelList(m.getGroups());
            mAddUUidMemberMap.put(orgBean1.getUuid(), orgBean1);
        }
    }


    //更新部门对应的人员
    /**
     * 更新部门中对应的人员,展示可选人员/人数
     */
    private void updateOrgSelectedMembers(){
        // Only department rows are touched. Each row's selected list is created or emptied, then
        // refilled from both member maps.
        for(int i=0;i<mOrgBeanList.size();i++){
            OrgBean orgBean=mOrgBeanList.get(i);
            if(orgBean.getType() == OrgType.ORG.value()){
                if(orgBean.getmOrgSelectedList()==null){
                    orgBean.setmOrgSelectedList(new ArrayList<OrgBean>());
                }else{
                    orgBean.getmOrgSelectedList().clear();
                }
                //插入选择添加的成员到机构成员列表
                for (Map.Entry<String,OrgBean> entry:mAddMemberMap.entrySet()){
                    // A member belongs to this row when any of its group uuids occurs in the row's
                    // uuids string, meaning the department itself or any subdepartment. The first
                    // matching group is enough.
                    OrgBean item=entry.getValue();
                    if(item.getGroupModelList()==null||item.getGroupModelList().isEmpty()){
                        continue;
                    }
                    for(OrgMemberData.GroupModel group:item.getGroupModelList()){
                        //在对应的机构id中包含该成员
                        if(orgBean.getUuids().contains(group.getGroupUuid())){
                            if(!orgBean.getmOrgSelectedList().contains(item)){
                                orgBean.getmOrgSelectedList().add(item);
                            }
                            break;
                        }
                    }
                }
                //插入选择机构添加的成员到机构成员列表
                for (Map.Entry<String,OrgBean> entry:mAddUUidMemberMap.entrySet()){
                    // The second pass adds members reached through selected departments, after the
                    // explicit picks.
                    OrgBean item=entry.getValue();
                    if(item.getGroupModelList()==null||item.getGroupModelList().isEmpty()){
                        continue;
                    }
                    for(OrgMemberData.GroupModel group:item.getGroupModelList()){
                        //在对应的机构id中包含该成员
                        if(orgBean.getUuids().contains(group.getGroupUuid())){
                            if(!orgBean.getmOrgSelectedList().contains(item)){
                                orgBean.getmOrgSelectedList().add(item);
                            }
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * 选中机构
     * @param orgBean
     */
    private void selectedOrg(OrgBean orgBean){
        // A department enters the map only here, after its members request has succeeded.
        mAddUUidMap.put(orgBean.getUuid(),orgBean);
        updateOrgSelectedMembers();
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean bean = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(bean.getUuid())
                    && orgBean.getUuid().equals(bean.getUuid())) {
                bean.setSelect(ChoiceType.SELECT.value());
            } else {
                // In single-department mode every other row, member rows included, is reset to
                // UNSELECTED.
                if (isSingleChooseDep) {
                    bean.setSelect(ChoiceType.UNSELECTED.value());
                }
            }
        }
        // Every selection change ends the same way: header state, count text, then an adapter
        // refresh.
        isAllSelected();
        setSelectTxtInfo();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 移除选中机构
     * @param orgBean
     */
    private void unSelectedOrg(OrgBean orgBean){
        // Removing again has no effect when getMembers1 already removed the department; this path
        // also handles the last-department case, where no request is made.
        mAddUUidMap.remove(orgBean.getUuid());
        updateOrgSelectedMembers();
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean bean = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(bean.getUuid())
                    && orgBean.getUuid().equals(bean.getUuid())) {
                bean.setSelect(ChoiceType.UNSELECTED.value());
            }
        }
        isAllSelected();
        setSelectTxtInfo();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 选中人员
     * @param orgBean
     */
    private void selectMember(OrgBean orgBean){
        Map<String,OrgBean> countMap=new HashMap<>();
        countMap.putAll(mAddUUidMemberMap);
        countMap.putAll(mAddMemberMap);
        // Explicit picks are keyed by uuid, so picking the same member twice keeps one entry.
        mAddMemberMap.put(orgBean.getUuid(),orgBean);
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean bean = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(bean.getUuid())
                    && orgBean.getUuid().equals(bean.getUuid())) {
                bean.setSelect(ChoiceType.SELECT.value());
            } else {
                // Single-member mode unselects every other row, departments too.
                if(isSingleChoose){
                    bean.setSelect(ChoiceType.UNSELECTED.value());
                }
            }
        }
        isAllSelected();
        updateOrgSelectedMembers();
        setSelectTxtInfo();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 人员移除选择
     * @param orgBean
     */
    private void unSelectedMember(OrgBean orgBean) {
        // Matches on the stored bean's uuid rather than the key, and removes through the iterator
        // so the map can change while it is being walked.
        Iterator<Map.Entry<String, OrgBean>> it = mAddMemberMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, OrgBean> entry = it.next();
            OrgBean delBean = entry.getValue();
            if (orgBean.getUuid().equals(delBean.getUuid())) {
                it.remove();
            }
        }
        // Only rows with this uuid are reset; the member may still be counted through a selected
        // department.
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean bean = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(bean.getUuid())
                    && orgBean.getUuid().equals(bean.getUuid())) {
                bean.setSelect(ChoiceType.UNSELECTED.value());
            }
        }
        isAllSelected();
        updateOrgSelectedMembers();
        setSelectTxtInfo();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 更新全选状态
     */
    private void isAllSelected() {
        // The header is SELECT only when at least one department or member row exists and none of
        // them is UNSELECTED; FORBIDSELECT rows do not block it. Example: ORG SELECT plus NORMAL
        // FORBIDSELECT gives SELECT.
        boolean isAllselected = true;
        boolean isContainMember = false;
        for (OrgBean bean : mOrgBeanList) {
            if (bean.getType() == OrgType.ORG.value()
                    || bean.getType() == OrgType.NORMAL.value()) {
                isContainMember = true;
                if (bean.isSelect() == ChoiceType.UNSELECTED.value()) {
                    isAllselected = false;
                    break;
                }
            }
        }

        if (!isContainMember) {
            isAllselected = false;
        }

        // Index 2 is the select-all slot that onCompanyListSuccess lays out; requiring more than 3
        // rows means at least one row follows the header.
        if (mOrgBeanList.size() > 3
                && mOrgBeanList.get(2).getType() == OrgType.ALLSELECT.value()) {
            mOrgBeanList.get(2).setSelect((isAllselected ? ChoiceType.SELECT : ChoiceType.UNSELECTED).value());
        }
    }

    @OnClick({R.id.edit_search, R.id.rl_sure, R.id.sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_search:
                    // The search screen receives the current maps and the root group uuid and
                    // reports back under mRequestCode.
                    Intent searchIntent = new Intent(this, SearchTeamMemberActivity.class);
                    Bundle bundle = new Bundle();
                    OrgSerializableMap serializableMap = new OrgSerializableMap();
                    serializableMap.setmAddUUidMap(mAddUUidMap);
                    serializableMap.setmAddMemberMap(mAddMemberMap);
                    serializableMap.setmAddUUidMemberMap(mAddUUidMemberMap);
                    bundle.putSerializable("serializableMap", serializableMap);
                    bundle.putString("mFirstGroupUuid", mFirstGroupUuid);
                    searchIntent.putExtras(bundle);
                    startActivityForResult(searchIntent, mRequestCode);
                break;
            case R.id.rl_sure:
                // Department-only mode does not open the selected-detail screen.
                if (isOnlyDep)
                    break;
                // Forbidden explicit picks do not count toward opening the detail screen; with
                // nothing else chosen, the click does nothing.
                Map<String,OrgBean> countMap1=new HashMap<>();
                for(Map.Entry<String,OrgBean> entry: mAddMemberMap.entrySet()){
                    OrgBean orgBean=entry.getValue();
                    if(orgBean.isSelect()==ChoiceType.FORBIDSELECT.value()){
                        continue;
                    }
                    countMap1.put(orgBean.getUuid(),orgBean);
                }
                if (countMap1.size() == 0 && mAddUUidMap.size() == 0) {
                    return;
                }
                // Derived members are not passed; the detail screen gets the departments and
                // explicit members only.
                Intent intent = new Intent(this, AddTeamHasSelectDetailActivity.class);
                Bundle bundle2 = new Bundle();
                SerializableMap serializableMap2 = new SerializableMap();
                serializableMap2.setOrgBeanMap(mAddUUidMap);
                SerializableMap serializableMap3 = new SerializableMap();
                serializableMap3.setOrgBeanMap(mAddMemberMap);
                bundle2.putSerializable("mAddUUidMap", serializableMap2);
                bundle2.putSerializable("mAddMemberMap", serializableMap3);
                bundle2.putBoolean("fromH5", fromH5);
                intent.putExtras(bundle2);
                startActivityForResult(intent, mRequestCode);
                break;
            case R.id.sure:
                    // Goes ahead when any department or any explicit member is chosen; unlike the
                    // detail button, forbidden picks count here.
                    if (mAddUUidMap.size() > 0 || (mAddUUidMap.size() <= 0 && mAddMemberMap.size() > 0)) {
                        OrgSerializableMap serializableMap1 = new OrgSerializableMap();
                        serializableMap1.setmAddMemberMap(mAddMemberMap);
                        serializableMap1.setmAddUUidMap(mAddUUidMap);
                        serializableMap1.setmAddUUidMemberMap(mAddUUidMemberMap);

                        ProcessBean processBean = new ProcessBean();
                        processBean.setOrgSerializableMap(serializableMap1);

                        // The selection goes to the client process through ProcessManager and also
                        // out over RxBus.
                        ProcessManager.sendMessage2Client(700, processBean);

                        // This class also subscribes to ADDMEMBERMAP, so every registered instance
                        // of the screen finishes through OnLoginStatusChage, this one included.
                        RxBus.get().post("ADDMEMBERMAP", serializableMap1);
                        finish();
                    } else {
                        ToastUtils.showToast("请选择群成员");
                    }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择完成
        if (requestCode == mRequestCode && resultCode == RESULT_OK) {
            //清除群成员
            mAddMemberMap.clear();
            //清除群机构
            mAddUUidMap.clear();
            //返回的已选群机构
            SerializableMap returnedOrgs = (SerializableMap) data.getSerializableExtra("mAddUUidMap");
            //返回的已选群成员
            SerializableMap returnedMembers = (SerializableMap) data.getSerializableExtra("mAddMemberMap");

            // Both maps were emptied above and are refilled only from the returned selection, so
            // the result replaces the old picks rather than merging with them.
            if (returnedMembers == null || returnedMembers.getOrgBeanMap().size() <= 0) {

                // With no members returned, member rows lose their selected lists and become
                // UNSELECTED; rows already FORBIDSELECT stay that way.
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean bean = mOrgBeanList.get(i);
                    if (bean.getType() == OrgType.NORMAL.value()) {
                        if (bean.getmOrgSelectedList() != null && !bean.getmOrgSelectedList().isEmpty()) {
                            bean.getmOrgSelectedList().clear();
                        }
                        if (!StringUtils.isEmpty(bean.getUuid())
                                && bean.getType() == OrgType.NORMAL.value()) {
                            if(bean.isSelect()==ChoiceType.FORBIDSELECT.value()){
                                bean.setSelect(ChoiceType.FORBIDSELECT.value());
                            }else {
                                bean.setSelect(ChoiceType.UNSELECTED.value());
                            }
                        }
                    }
                }
            } else {
                // Each member row scans the returned members. A uuid match takes SELECT or
                // FORBIDSELECT and stops, and each non-match checked before it sets UNSELECTED, so
                // an unmatched row ends UNSELECTED.
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean bean = mOrgBeanList.get(i);
                    if (bean.getType() == OrgType.NORMAL.value()) {
                        for (Map.Entry<String, OrgBean> entry : returnedMembers.getOrgBeanMap().entrySet()) {
                            OrgBean bean1 = entry.getValue();
                            if (!StringUtils.isEmpty(bean.getUuid())
                                    && bean.getUuid().equals(bean1.getUuid())) {
                                if(bean1.isSelect()==ChoiceType.FORBIDSELECT.value()){
                                    bean.setSelect(ChoiceType.FORBIDSELECT.value());
                                }else {
                                    bean.setSelect(ChoiceType.SELECT.value());
                                }
                                break;
                            }
                            if (bean.getType() == OrgType.NORMAL.value()
                                    && !StringUtils.isEmpty(bean.getUuid())
                                    && !bean.getUuid().equals(bean1.getUuid())) {
                                bean.setSelect(ChoiceType.UNSELECTED.value());
                            }
                        }
                    }
                }

                mAddMemberMap.putAll(returnedMembers.getOrgBeanMap());
            }

            // With no departments returned, every department row is set UNSELECTED, forbidden or
            // not.
            if (returnedOrgs == null || returnedOrgs.getOrgBeanMap().size() <= 0) {
                mAddUUidMap.clear();
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean bean = mOrgBeanList.get(i);
                    if (bean.getType() == OrgType.ORG.value()) {
                        bean.setSelect(ChoiceType.UNSELECTED.value());
                    }
                }

            } else {
                // Department rows are synced the same way as the member rows above.
                mAddUUidMap.putAll(returnedOrgs.getOrgBeanMap());

                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean bean = mOrgBeanList.get(i);
                    if (bean.getType() == OrgType.ORG.value()) {
                        for (Map.Entry<String, OrgBean> entry : returnedOrgs.getOrgBeanMap().entrySet()) {
                            OrgBean bean1 = entry.getValue();
                            if (!StringUtils.isEmpty(bean.getUuid())
                                    && bean.getUuid().equals(bean1.getUuid())) {
                                if(bean1.isSelect()==ChoiceType.FORBIDSELECT.value()){
                                    bean.setSelect(ChoiceType.FORBIDSELECT.value());
                                }else {
                                    bean.setSelect(ChoiceType.SELECT.value());
                                }
                                break;
                            } else {
                                bean.setSelect(ChoiceType.UNSELECTED.value());
                            }
                        }
                    }
                }
            }
        }
        // Runs whatever the result code, so derived members, per-department lists and counts are
        // rebuilt even when the child screen returns without a result.
        getMembersForAllOrg();
    }
    @Subscribe(tags = {@Tag("ADDMEMBERMAP")})
    public void OnLoginStatusChage(OrgSerializableMap lis) {
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * position is the adapter index of the select-all row; its current state decides between
     * selecting everything shown and clearing it.
     */
    @Subscribe(tags = {@Tag("ALL_SELECT")})
    public void allSelect(final Integer position) {
        if (mOrgBeanList.get(position).isSelect() == ChoiceType.UNSELECTED.value()) {
            StringBuilder stringBuilder = new StringBuilder();
            OrgBean latestBean=null;//全选(机构选中)
            for (OrgBean orgBean : mOrgBeanList) {
                if (orgBean.getType() == OrgType.ORG.value()) {
                    stringBuilder.append(orgBean.getUuid() + ",");
                } else if (orgBean.getType() == OrgType.NAVIGATION.value()) {
                    if (orgBean.getOrgBeanList() != null && !orgBean.getOrgBeanList().isEmpty()) {
                        int size = orgBean.getOrgBeanList().size();
                        latestBean = orgBean.getOrgBeanList().get(size - 1);
                    }
                }
            }
            // Without department rows, the group on display, which is the last breadcrumb entry,
            // is requested instead. Example: leaf group L shows only member rows, so "L," is sent.
            if (stringBuilder.length() == 0 && latestBean != null) {
                stringBuilder.append(latestBean.getUuid() + ",");
            }
            if (stringBuilder.length() == 0) {
                return;
            }
            // Departments that are already selected are added, so the derived map, which the
            // response replaces, keeps their members.
            Iterator<Map.Entry<String, OrgBean>> it = mAddUUidMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, OrgBean> entry = it.next();
                OrgBean delBean = entry.getValue();
                stringBuilder.append(delBean.getUuid() + ",");
            }

            Map<String, Object> params = new HashMap<>();
            params.put("groupUuids", stringBuilder.toString());//部门id,逗号分隔
            params.put("parent", 1);
            HttpCompanyApi.getMembers1(mContext, UserProvider.getCompanyId(), params, new DefaultObserver<OrgGroupsMemberBean>() {
                @Override
                public void onFail(int code, String msg) {

                }

                @Override
                public void onSuccess(OrgGroupsMemberBean bean) {
                    //更新机构成员
                    updateOrgMemberData(bean);
                    Map<String,OrgBean> countMap=new HashMap<>();
                    countMap.putAll(mAddUUidMemberMap);
                    countMap.putAll(mAddMemberMap);
                    // The header, every department row and every non-forbidden member row become
                    // SELECT, and the departments and members go into their maps. Forbidden
                    // members stay untouched.
                    mOrgBeanList.get(position).setSelect(ChoiceType.SELECT.value());
                    for (OrgBean orgBean : mOrgBeanList) {
                        if (orgBean.getType() == OrgType.ORG.value()) {
                            orgBean.setSelect(ChoiceType.SELECT.value());
                            mAddUUidMap.put(orgBean.getUuid(), orgBean);
                        } else if (orgBean.getType() == OrgType.NORMAL.value()) {
                            if (ChoiceType.FORBIDSELECT.value() != orgBean.isSelect()) {//屏蔽禁选人员
                                orgBean.setSelect(ChoiceType.SELECT.value());
                                mAddMemberMap.put(orgBean.getUuid(), orgBean);
                            }
                        }
                    }
                    updateOrgSelectedMembers();
                    setSelectTxtInfo();
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // Clearing: department rows lose their selection and member lists, and non-forbidden
            // member rows are dropped from both member maps. Departments selected outside this
            // view stay in mAddUUidMap.
            for (OrgBean orgBean : mOrgBeanList) {
                if (orgBean.getType() == OrgType.ORG.value()) {
                    orgBean.setSelect(ChoiceType.UNSELECTED.value());
                    mAddUUidMap.remove(orgBean.getUuid());
                    if (orgBean.getmOrgSelectedList() != null) {
                        orgBean.getmOrgSelectedList().clear();
                    }
                } else if (orgBean.getType() == OrgType.NORMAL.value()) {
                    if (ChoiceType.FORBIDSELECT.value() != orgBean.isSelect()) {//屏蔽禁选人员
                        orgBean.setSelect(ChoiceType.UNSELECTED.value());
                        mAddUUidMemberMap.remove(orgBean.getUuid());
                        mAddMemberMap.remove(orgBean.getUuid());
                    }
                }
            }

            StringBuilder stringBuilder = new StringBuilder();
            // Requests the members of the departments just cleared, so they can be taken out of
            // the derived map.
            for (OrgBean orgBean : mOrgBeanList) {
                if (orgBean.getType() == OrgType.ORG.value()) {
                    stringBuilder.append(orgBean.getUuid() + ",");
                }
            }
            Map<String, Object> params = new HashMap<>();
            params.put("groupUuids", stringBuilder.toString());//部门id,逗号分隔
            params.put("parent", 1);
            // With no department rows there is nothing to take out, so only the header and labels
            // change.
            if (TextUtils.isEmpty(stringBuilder.toString())) {
                mOrgBeanList.get(position).setSelect(ChoiceType.UNSELECTED.value());
                setSelectTxtInfo();
                mAdapter.notifyDataSetChanged();

            } else {
                HttpCompanyApi.getMembers1(mContext, UserProvider.getCompanyId(), params, new DefaultObserver<OrgGroupsMemberBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the header still resets, and getMembersForAllOrg rebuilds
                        // derived members from what is still selected.
                        mOrgBeanList.get(position).setSelect(ChoiceType.UNSELECTED.value());
                        getMembersForAllOrg();
                    }

                    @Override
                    public void onSuccess(OrgGroupsMemberBean bean) {
                        // Members of the cleared departments are removed from the derived map. The
                        // header is reset and derived members are rebuilt from the departments
                        // still selected.
                        for (OrgMemberData data : bean.getContent()) {
                            mAddUUidMemberMap.remove(data.getUuid());
                        }
                        mOrgBeanList.get(position).setSelect(ChoiceType.UNSELECTED.value());
                        setSelectTxtInfo();
                        mAdapter.notifyDataSetChanged();
                        getMembersForAllOrg();
                    }
                });
            }
        }
    }

    @Subscribe(tags = {@Tag("NAVIGATION")})
    public void navigation(Bundle bundle) {
        // poision is the tapped breadcrumb index, and data is the group to open.
        int poision = bundle.getInt("poision");
        OrgBean data = (OrgBean) bundle.getSerializable("data");
        // Tapping the first entry empties the breadcrumb, and the reload appends that group again.
        if (poision == 0) {
            mOrgBeanTitleList.clear();
            getCompanyGroup(data.getUuid());
        } else {
            // Removes the entry at index poision until only poision entries remain, and the reload
            // appends the tapped group back. Example: [Co, A, B] with tap 1 removes A and B, and
            // loading A gives [Co, A].
            for (int i = mOrgBeanTitleList.size(); i > poision; i--) {
                mOrgBeanTitleList.remove(poision);
            }
            getCompanyGroup(data.getUuid());
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops RxBus events from reaching a destroyed screen.
        RxBus.get().unregister(this);
    }
}
