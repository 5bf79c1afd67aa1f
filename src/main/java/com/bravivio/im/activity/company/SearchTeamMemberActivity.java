/*
 * Searches company members by keyword and lets the user tick or untick them, keeping three
 * selection maps that are seeded from the launching intent's extras. Each keystroke asks
 * DepartmentPresenter for matches, and searchCompanyMemberListSuccess rebuilds the row list,
 * marking each row from the ticked-member map. Row clicks update that map and the rows, and
 * setSelectTxtInfo recomputes the selection label each time. A detail screen can be opened for
 * result; its reply replaces the selections and triggers a refetch of the members of the selected
 * groups. Confirming sends all three maps through ProcessManager and RxBus and closes the screen,
 * and the back button returns two of the maps as the activity result.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.org.adapter.AddOrgAdapter;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.bean.OrgGroupsMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberData;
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
 * Serves as the presenter's view and as the adapter's click listener, so search results and row
 * clicks both come back into this class.
 */
public class SearchTeamMemberActivity extends BaseActivity implements IDepartmentView, OnOrgItemClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lin_search)
    RelativeLayout linSearch;
    @BindView(R.id.et_searh)
    ClearEditText et_searh;
    @BindView(R.id.txt_selected)
    TextView txtSelected;
    @BindView(R.id.rl_sure)
    RelativeLayout rlSure;
    /**
     * Used both to start AddTeamHasSelectDetailActivity and to recognise its reply in
     * onActivityResult.
     */
    private final int mRequestCode = 100;
    private LinearLayoutManager mLinearLayoutManager;
    private DepartmentPresenter mPresenter;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    private AddOrgAdapter mAdapter;
    private ArrayList<OrgBean> mOrgBeanList;
    /**
     * Selected group entries. Their count is the second number in the label, and the uuids of
     * their values form the groupUuids list sent by getMembersForAllOrg.
     */
    private Map<String, OrgBean> mAddUUidMap;
    // key-UUID 以人数统计
    private Map<String, OrgBean> mAddUUidMemberMap;
    // 勾选的人员的集合
    private Map<String, OrgBean> mAddMemberMap;
    private String mCurrentGroupUuid;
    private String mCurrentEntityUuid;
    @BindView(R.id.sure)
    Button sure;
    /**
     * Read from the extras, defaulting to an empty string, and passed as the group scope of every
     * search request.
     */
    private String mFirstGroupUuid;

    @Override
    protected int getViewId() {
        return R.layout.activity_searchmember_list;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before anything else so the ADDMEMBERMAP subscriber below is active. The
        // matching unregister is in onDestroy.
        RxBus.get().register(this);
        // The order matters: the presenter must exist before the text watcher can call search, and
        // initView creates the maps that initData then fills and counts.
        bindPresenter();
        initView();
        initData();
    }

    private void bindPresenter() {
        mPresenter = new DepartmentPresenter(this);
    }

    private void initView() {
        mOrgBeanList = new ArrayList<>();
        mAddUUidMap = new HashMap<>();
        mAddMemberMap = new HashMap<>();
        mAddUUidMemberMap = new HashMap<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter is given mOrgBeanList itself, so clearing that list and calling
        // notifyDataSetChanged is enough to empty the screen.
        mAdapter = new AddOrgAdapter(this, mOrgBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Shown whenever the list has no rows, for example after the search box is cleared or a
        // search finds nothing.
        mAdapter.setEmptyView(R.layout.empty_view);
        et_searh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears the rows locally without a request. Any other text starts a
                // new search on each change, with the whole current text as the key.
                if (TextUtils.isEmpty(s.toString())) {
                    mOrgBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    search(s.toString());
                }
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with a bundle. A missing "serializableMap" entry is allowed and leaves all three maps
        // empty.
        OrgSerializableMap mSerializableMap = (OrgSerializableMap) bundle.getSerializable("serializableMap");
        mFirstGroupUuid = bundle.getString("mFirstGroupUuid", "");
        if (mSerializableMap != null) {
            mAddMemberMap.putAll(mSerializableMap.getmAddMemberMap());
            mAddUUidMap.putAll(mSerializableMap.getmAddUUidMap());
            mAddUUidMemberMap.putAll(mSerializableMap.getmAddUUidMemberMap());
        }
        mCurrentEntityUuid = UserProvider.getCompanyId();
        // Shows the count of the seeded selections before any search has run.
        setSelectTxtInfo();
    }

    public void search(String key) {
        // Asks for the first page of members matching key within the current company and
        // mFirstGroupUuid. searchCompanyMemberListSuccess is the callback here that turns such a
        // response into rows.
        mPresenter.getUserCompanyInfoList(mContext, UserProvider.getCompanyId(), mFirstGroupUuid, key, "", 1);
    }

    @Override
    public void onCompanyListSuccess(Object object) {

    }

    @Override
    public void onCompanyMemberListSuccess(Object object) {

    }

    @Override
    public void searchCompanyMemberListSuccess(Object object) {
        // Assumes the presenter hands an OrgMemberBean to this callback.
        OrgMemberBean orgMemberBean = (OrgMemberBean) object;
        OrgMemberBean.OrgMemberContent orgMemberContent = orgMemberBean.getContent();
        // A null or empty result still clears the rows, so matches for an earlier keyword do not
        // stay on screen.
        if (orgMemberContent.getData() == null || orgMemberContent.getData().isEmpty()) {
            mOrgBeanList.clear();
            mAdapter.updateList(mOrgBeanList);
            return;
        }
        // The list is rebuilt in place because the adapter holds this same list object.
        mOrgBeanList.clear();
        for (int i = 0; i < orgMemberContent.getData().size(); i++) {
            OrgMemberData orgMemberData = orgMemberContent.getData().get(i);
            OrgBean orgBean = new OrgBean();
            // Every search row is a NORMAL (person) row, so only the member branch of
            // onActivityResult ever applies to these rows.
            orgBean.setType(OrgType.NORMAL.value());
            orgBean.setAvatar(orgMemberData.getAvatar());
            orgBean.setName(orgMemberData.getMemberName());
            orgBean.setDuty(orgMemberData.getPositions());
            orgBean.setEntityUuid(orgMemberData.getEntityUuid());
            orgBean.setUuid(orgMemberData.getUuid());
            orgBean.setGroupModelList(orgMemberData.getGroups());
            // Scans the ticked members for this uuid. Each non-matching entry visited first sets
            // UNSELECTED, and a match overwrites that and stops the scan. Example: with ticked {x:
            // SELECT}, a row for x ends SELECT and a row for y ends UNSELECTED. A FORBIDSELECT
            // entry keeps its row forbidden.
            if (mAddMemberMap.size() > 0) {
                Iterator<Map.Entry<String, OrgBean>> iterator = mAddMemberMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, OrgBean> next = iterator.next();
                    OrgBean nextOrgBean = next.getValue();
                    if (orgMemberData.getUuid().equals(nextOrgBean.getUuid())) {
                        if (nextOrgBean.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                            orgBean.setSelect(ChoiceType.FORBIDSELECT.value());
                        } else {
                            orgBean.setSelect(ChoiceType.SELECT.value());
                        }
                        break;
                    }
                    orgBean.setSelect(ChoiceType.UNSELECTED.value());
                }
            } else {
                // With nothing ticked, every row starts unselected.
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
    public void onMemberSuccess(Object objResult) {

    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void onItemChildClick(View view) {
    }

    @Override
    public void onItemClick(Object obj, int position) {
        OrgBean orgBean = (OrgBean) obj;
        // Only UNSELECTED and SELECT rows toggle. A FORBIDSELECT row, or any other value, ignores
        // the click.
        if (orgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
            selectMember(orgBean);
        } else if (orgBean.isSelect() == ChoiceType.SELECT.value()) {
            unSelectedMember(orgBean);
        }
    }

    @Override
    public void onItemNexClick(Object obj, int position) {
    }

    private void setSelectTxtInfo() {
        // Counts people, not entries. It merges members of the selected groups with the ticked
        // members, keyed by uuid so that a person in both counts once. Example: group members {a,
        // b}, ticked {b, c}, current user a gives {b, c}, which is 2.
        Map<String, OrgBean> countMap = new HashMap<>();
        countMap.putAll(mAddUUidMemberMap);
        Iterator<Map.Entry<String, OrgBean>> iterator = mAddMemberMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, OrgBean> next = iterator.next();
            OrgBean orgBean = next.getValue();
            // Forbidden entries are preset and are left out of the count.
            if (orgBean.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                continue;
            }
            countMap.put(orgBean.getUuid(), orgBean);
        }
        // The signed-in user, whose uuid comes from SharedPreferencesUtil, is never counted.
        countMap.remove(SharedPreferencesUtil.instance().getUUid());
        if (countMap.size() == 0) {
            txtSelected.setText("已选择");
        } else {
            // With no groups selected, the label shows only the person count. Otherwise the
            // org_select_num format is filled with the person count and then the group count.
            if (mAddUUidMap.size() == 0) {
                txtSelected.setText("已选择:" + countMap.size() + "人");
            } else {
                txtSelected.setText(String.format(mContext.getResources()
                        .getString(R.string.org_select_num), countMap.size(), mAddUUidMap.size()));
            }
        }
    }

    /**
     * 选择成员
     */
    private void selectMember(OrgBean orgBean) {
        Map<String, OrgBean> countMap = new HashMap<>();
        countMap.putAll(mAddUUidMemberMap);
        countMap.putAll(mAddMemberMap);
        // Keyed by uuid, so ticking the same person again replaces the entry instead of adding
        // another one.
        mAddMemberMap.put(orgBean.getUuid(), orgBean);

        // Marks every visible row with this uuid as selected. Rows with an empty uuid are skipped.
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean groupBean = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(groupBean.getUuid())) {
                if (orgBean.getUuid().equals(groupBean.getUuid())) {
                    groupBean.setSelect(ChoiceType.SELECT.value());
                }
            }
        }
        // Recomputes the label before redrawing, so both reflect the new map.
        setSelectTxtInfo();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 取消选择的成员
     */
    private void unSelectedMember(OrgBean orgBean) {
        // Removes by the uuid of each value rather than by key, so the person goes no matter which
        // key they were stored under. iterator.remove allows removal while looping.
        Iterator<Map.Entry<String, OrgBean>> iterator = mAddMemberMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, OrgBean> next = iterator.next();
            OrgBean delBean = next.getValue();
            if (orgBean.getUuid().equals(delBean.getUuid())) {
                iterator.remove();
            }
        }

        // Marks every visible row with this uuid as unselected.
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean groupBean = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(groupBean.getUuid())) {
                if (orgBean.getUuid().equals(groupBean.getUuid())) {
                    groupBean.setSelect(ChoiceType.UNSELECTED.value());
                }
            }
        }
        setSelectTxtInfo();
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.rl_sure, R.id.sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back returns the group map and the ticked-member map with RESULT_OK.
                // mAddUUidMemberMap is not included.
                Intent intent = new Intent();
                SerializableMap uuidSerialMap = new SerializableMap();
                uuidSerialMap.setOrgBeanMap(mAddUUidMap);
                SerializableMap businessSerialMap = new SerializableMap();
                businessSerialMap.setOrgBeanMap(mAddMemberMap);
                intent.putExtra("mAddUUidMap", uuidSerialMap);
                intent.putExtra("mAddMemberMap", businessSerialMap);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_sure:
                // Counts ticked members that are not forbidden. If there are none and no groups
                // are selected, the tap does nothing.
                Map<String, OrgBean> countMap = new HashMap<>();
                Iterator<Map.Entry<String, OrgBean>> it = mAddMemberMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, OrgBean> next = it.next();
                    OrgBean orgBean = next.getValue();
                    if (orgBean.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                        continue;
                    }
                    countMap.put(orgBean.getUuid(), orgBean);
                }
                if (countMap.size() == 0) {
                    if (mAddUUidMap.size() == 0) {
                        return;
                    }
                }

                // Opens the detail screen with both selection maps. Its reply is handled in
                // onActivityResult using mRequestCode.
                Intent intentG = new Intent(this, AddTeamHasSelectDetailActivity.class);
                Bundle bundle = new Bundle();
                SerializableMap mAddUUidMap1 = new SerializableMap();
                mAddUUidMap1.setOrgBeanMap(mAddUUidMap);
                SerializableMap mAddMemberMap1 = new SerializableMap();
                mAddMemberMap1.setOrgBeanMap(mAddMemberMap);
                bundle.putSerializable("mAddUUidMap", mAddUUidMap1);
                bundle.putSerializable("mAddMemberMap", mAddMemberMap1);
                intentG.putExtras(bundle);
                startActivityForResult(intentG, mRequestCode);
                break;
            case R.id.sure:
                // The first clause needs mAddUUidMap to be empty, and then the second clause holds
                // only when mAddMemberMap is also empty. So the toast appears only when both maps
                // are empty. Example: no groups and ticked {a} passes.
                if (mAddUUidMap.size() <= 0 && (mAddUUidMap.size() > 0 || mAddMemberMap.size() <= 0)) {
                    ToastUtils.showToast("请选择群成员");
                    return;
                }
                // Packs all three maps, including the group-member map, for the process message
                // and the bus event.
                OrgSerializableMap orgSerializableMap = new OrgSerializableMap();
                orgSerializableMap.setmAddMemberMap(mAddMemberMap);
                orgSerializableMap.setmAddUUidMap(mAddUUidMap);
                orgSerializableMap.setmAddUUidMemberMap(mAddUUidMemberMap);
                ProcessBean processBean = new ProcessBean();
                processBean.setOrgSerializableMap(orgSerializableMap);
                ProcessManager.sendMessage2Client(700, processBean);
                // This instance is still registered for this tag, so it is one of the receivers of
                // its own post.
                RxBus.get().post("ADDMEMBERMAP", orgSerializableMap);
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to this screen's own request replaces the selections.
        // getMembersForAllOrg below runs for every result, including cancelled ones.
        if (requestCode == mRequestCode && resultCode == RESULT_OK) {
            // Both maps are emptied first and then refilled only from what the detail screen
            // returned.
            mAddMemberMap.clear();
            mAddUUidMap.clear();
            SerializableMap mAddUUidMap1 = (SerializableMap) data.getSerializableExtra("mAddUUidMap");
            SerializableMap mAddMemberMap1 = (SerializableMap) data.getSerializableExtra("mAddMemberMap");
            // Re-marks each person row from the returned member map, using the same scan-and-break
            // pattern as the search callback: a match gives SELECT or FORBIDSELECT, and no match
            // leaves it UNSELECTED.
            if (mAddMemberMap1 != null && mAddMemberMap1.getOrgBeanMap().size() > 0) {
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean groupBean = mOrgBeanList.get(i);
                    if (groupBean.getType() == OrgType.NORMAL.value()) {
                        Iterator<Map.Entry<String, OrgBean>> iterator = mAddMemberMap1.getOrgBeanMap().entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, OrgBean> next = iterator.next();
                            OrgBean nextBean = next.getValue();
                            if (!StringUtils.isEmpty(groupBean.getUuid())) {
                                if (groupBean.getUuid().equals(nextBean.getUuid())) {
                                    if (nextBean.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                                        groupBean.setSelect(ChoiceType.FORBIDSELECT.value());
                                    } else {
                                        groupBean.setSelect(ChoiceType.SELECT.value());
                                    }
                                    break;
                                } else if (groupBean.getType() == OrgType.NORMAL.value()) {
                                    if (!StringUtils.isEmpty(groupBean.getUuid())) {
                                        if (!groupBean.getUuid().equals(nextBean.getUuid())) {
                                            groupBean.setSelect(ChoiceType.UNSELECTED.value());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The returned entries are copied in after the rows are marked.
                mAddMemberMap.putAll(mAddMemberMap1.getOrgBeanMap());
            } else {
                // No members were returned. Each person row's mOrgSelectedList is emptied, and
                // rows with a uuid keep FORBIDSELECT or otherwise become UNSELECTED.
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean groupBean = mOrgBeanList.get(i);
                    if (groupBean.getType() == OrgType.NORMAL.value()) {
                        if (groupBean.getmOrgSelectedList() != null && !groupBean.getmOrgSelectedList().isEmpty()) {
                            groupBean.getmOrgSelectedList().clear();
                        }
                        if (!StringUtils.isEmpty(groupBean.getUuid())) {
                            if (groupBean.getType() == OrgType.NORMAL.value()) {
                                if (groupBean.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                                    groupBean.setSelect(ChoiceType.FORBIDSELECT.value());
                                } else {
                                    groupBean.setSelect(ChoiceType.UNSELECTED.value());
                                }
                            }
                        }
                    }
                }
            }
            // Group rows are marked from the returned group map in the same way as member rows.
            if (mAddUUidMap1 != null && mAddUUidMap1.getOrgBeanMap().size() > 0) {
                mAddUUidMap.putAll(mAddUUidMap1.getOrgBeanMap());
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean groupBean = mOrgBeanList.get(i);
                    if (groupBean.getType() == OrgType.ORG.value()) {
                        Iterator<Map.Entry<String, OrgBean>> iterator = mAddUUidMap1.getOrgBeanMap().entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, OrgBean> next = iterator.next();
                            OrgBean nextBean = next.getValue();
                            if (!StringUtils.isEmpty(groupBean.getUuid()) && groupBean.getUuid().equals(nextBean.getUuid())) {
                                if (nextBean.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                                    groupBean.setSelect(ChoiceType.FORBIDSELECT.value());
                                } else {
                                    groupBean.setSelect(ChoiceType.SELECT.value());
                                }
                                break;
                            }
                            groupBean.setSelect(ChoiceType.UNSELECTED.value());
                        }
                    }
                }
            } else {
                mAddUUidMap.clear();
                // No groups were returned, so every group row becomes unselected.
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean groupBean = mOrgBeanList.get(i);
                    if (groupBean.getType() == OrgType.ORG.value()) {
                        groupBean.setSelect(ChoiceType.UNSELECTED.value());
                    }
                }
            }
        }
        // Refetches the members of the selected groups so that the label's person count matches
        // the new selections.
        getMembersForAllOrg();
    }

    private void getMembersForAllOrg() {
        // With no groups selected, it empties the group-member map, refreshes the label and rows,
        // and skips the request.
        if (mAddUUidMap.isEmpty()) {
            updateOrgMemberData(null);
            setSelectTxtInfo();
            mAdapter.notifyDataSetChanged();
            return;
        }

        // Joins the group uuids with commas. The map is non-empty here, so there is always one
        // trailing comma to remove. Example: a and b give "a,b," and then "a,b".
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Map.Entry<String, OrgBean>> it = mAddUUidMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, OrgBean> next = it.next();
            OrgBean nextBean = next.getValue();
            stringBuilder.append(nextBean.getUuid() + ",");
        }
        // drop the trailing separator
        stringBuilder.setLength(stringBuilder.length() - 1);

        Map<String, Object> map = new HashMap<>();
        map.put("groupUuids", stringBuilder.toString());
        map.put("parent", 1);
        // onFail does nothing, so after a failed request mAddUUidMemberMap and the label keep
        // their previous values.
        HttpCompanyApi.getMembers1(mContext, UserProvider.getCompanyId(), map, new DefaultObserver<OrgGroupsMemberBean>() {
            @Override
            public void onFail(int code, String errorDes) {
            }

            @Override
            public void onSuccess(OrgGroupsMemberBean orgGroupsMemberBean) {
                // Replaces the group-member map, then refreshes the label and redraws, the same
                // order as the empty case above.
                updateOrgMemberData(orgGroupsMemberBean);
                setSelectTxtInfo();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void updateOrgMemberData(OrgGroupsMemberBean orgGroupsMemberBean) {
        // Cleared first so that each call replaces the map, and a null or empty response leaves it
        // empty.
        mAddUUidMemberMap.clear();
        if (orgGroupsMemberBean == null) {
            return;
        }

        List<OrgMemberData> orgMemberDataList = orgGroupsMemberBean.getContent();
        if (orgMemberDataList == null || orgMemberDataList.isEmpty()) {
            return;
        }

        // Keyed by uuid, so a person returned under several groups is stored once. These entries
        // feed only the count in setSelectTxtInfo.
        for (OrgMemberData m : orgMemberDataList) {
            OrgBean orgBean = new OrgBean();
            orgBean.setUuid(m.getUuid());
            orgBean.setName(m.getMemberName());
            orgBean.setEntityUuid(m.getEntityUuid());
            orgBean.setDuty(m.getPositions());
            orgBean.setGroupModelList(m.getGroups());
            mAddUUidMemberMap.put(orgBean.getUuid(), orgBean);
        }
    }

    /**
     * Any ADDMEMBERMAP post, including the one sent from the sure button, closes this screen
     * through AppManager.
     */
    @Subscribe(
            tags = {
                    @Tag("ADDMEMBERMAP")
            }
    )
    public void OnLoginStatusChage(OrgSerializableMap orgSerializableMap) {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed screen no longer receives bus
        // events.
        RxBus.get().unregister(this);
    }
}
