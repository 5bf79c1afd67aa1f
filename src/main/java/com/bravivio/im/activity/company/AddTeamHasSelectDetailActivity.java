/*
 * Shows the departments and members already picked in an organization chooser, lets the user
 * delete entries, and hands the edited selection back. onCreate binds views, then initData copies
 * two uuid-keyed maps from the intent (departments and directly picked members). It starts a
 * server fetch of the selected departments' members and builds one display list: departments, a
 * LINE marker, then members not marked FORBIDSELECT. The title counts distinct people across
 * fetched department members and picked members. Confirming returns both maps with RESULT_OK; the
 * back arrow closes without a result.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.org.adapter.OrgHasSelectedAdapter;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.bean.OrgGroupsMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberData;
import com.bravivio.im.activity.company.org.bean.SerializableMap;
import com.bravivio.im.activity.company.org.enums.ChoiceType;
import com.bravivio.im.activity.company.org.enums.OrgType;
import com.bravivio.im.activity.company.present.view.OnOrgSelectedItemClickListener;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bravivio.imsdk.R;

public class AddTeamHasSelectDetailActivity extends BaseAppCompatActivityFixOBug {
    @BindView(com.bravivio.hotel.R.id.top_bar_left)
    ImageView topBarLeft;
    @BindView(com.bravivio.hotel.R.id.top_bat_title)
    TextView topBatTitle;
    @BindView(com.bravivio.hotel.R.id.sure)
    Button sure;
    @BindView(com.necer.R.id.title)
    RelativeLayout title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private OrgHasSelectedAdapter orgHasSelectedAdapter;
    /**
     * Selected departments keyed by uuid; edited here and returned on confirm.
     */
    private Map<String, OrgBean> mAddUUidMap;
    /**
     * Directly picked members keyed by uuid, including FORBIDSELECT entries, which are hidden from
     * the list but still returned.
     */
    private Map<String, OrgBean> mAddMemberMap;
    /**
     * Members of the selected departments as last fetched, keyed by uuid; used only for the title
     * count.
     */
    private Map<String, OrgBean> mAddUUidMemberMap;
    /**
     * Backing list shared with the adapter, in the order departments, one LINE marker, then
     * members.
     */
    private ArrayList<OrgBean> mOrgBeanList;
    private Context mContext;
    /**
     * When true, the guard in onDelect that blocks removing the current user or FORBIDSELECT
     * members is skipped.
     */
    private boolean fromH5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bravivio.hotel.R.layout.activity_selected_detail);
        ButterKnife.bind(this);
        mContext = this;
        initData();
        initView();
    }

    private void initData() {
        mAddUUidMap = new HashMap<>();
        mAddMemberMap = new HashMap<>();
        mAddUUidMemberMap = new HashMap<>();
        // The launching intent must carry both SerializableMap extras; otherwise the reads below
        // throw a NullPointerException.
        Bundle extras = getIntent().getExtras();

        SerializableMap fAddUUidMap = (SerializableMap) extras.getSerializable("mAddUUidMap");
        SerializableMap fAddMemberMap = (SerializableMap) extras.getSerializable("mAddMemberMap");

        fromH5 = extras.getBoolean("fromH5",false);
        // putAll copies the entries into fresh HashMaps, so removing keys here leaves the incoming
        // maps unchanged.
        mAddUUidMap.putAll(fAddUUidMap.getOrgBeanMap());
        mAddMemberMap.putAll(fAddMemberMap.getOrgBeanMap());
        // Starts the asynchronous member fetch; the title is set again when the response arrives.
        getMembers();
        mOrgBeanList = new ArrayList<>();
        // Call order fixes the list layout: departments, then the LINE marker, then members.
        setOrgUuidMap();
        setOrgMemberMap();
    }

    private void initView() {
        topBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns both edited maps wrapped as SerializableMaps, under the same keys they
                // arrived with.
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
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter holds this same list instance, so the removals in onDelect show after
        // notifyDataSetChanged().
        orgHasSelectedAdapter = new OrgHasSelectedAdapter(mContext, mOrgBeanList);
        recyclerView.setAdapter(orgHasSelectedAdapter);

        orgHasSelectedAdapter.setOnItemClickListener(new OnOrgSelectedItemClickListener() {
            @Override
            public void onDelect(int position) {
                // Removing a department drops it from the map and refetches the remaining
                // departments' members, which updates the title again when the response returns.
                if (mOrgBeanList.get(position).getType() == OrgType.ORG.value()) {
                    mAddUUidMap.remove(mOrgBeanList.get(position).getUuid());
                    getMembers();
                } else if (mOrgBeanList.get(position).getType() == OrgType.NORMAL.value()) {
                    // Unless the screen was opened from H5, the current user (matched on the
                    // stored uuid) and FORBIDSELECT members cannot be removed; a toast is shown
                    // and nothing changes.
                    if (!fromH5&&(mOrgBeanList.get(position).getUuid()
                            .equals(SharedPreferencesUtil.instance().getUUid())
                            || mOrgBeanList.get(position).isSelect() == ChoiceType.FORBIDSELECT.value())) {
                        Toast.makeText(mContext, "不可删除", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mAddMemberMap.remove(mOrgBeanList.get(position).getUuid());
                }
                // Types other than ORG and NORMAL, such as the LINE marker, reach this point
                // without changing either map and are only dropped from the list.
                setTitleCount();

                // The entry is removed only after its type and uuid have been read at this
                // position above.
                mOrgBeanList.remove(position);
                orgHasSelectedAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setLineData() {
        OrgBean orgBean = new OrgBean();
        // Marker entry with only its type set, placed between the department and member entries.
        orgBean.setType(OrgType.LINE.value());
        mOrgBeanList.add(orgBean);
    }

    private void setOrgMemberMap() {
        for (Map.Entry<String, OrgBean> orgBeanEntry : mAddMemberMap.entrySet()) {
            OrgBean orgBean2 = orgBeanEntry.getValue();
            // FORBIDSELECT members stay in mAddMemberMap but are never listed, so they cannot be
            // deleted here.
            if (orgBean2.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                continue;
            }
            mOrgBeanList.add(orgBean2);
        }
    }

    /**
     * set 部门 数据
     */
    private void setOrgUuidMap() {
        if (!mAddUUidMap.isEmpty()) {
            for (Map.Entry<String, OrgBean> orgBeanEntry : mAddUUidMap.entrySet()) {
                OrgBean orgBean = orgBeanEntry.getValue();
                mOrgBeanList.add(orgBean);
            }
        }
        setLineData();
    }


    /**
     * Fetches the members of every selected department into mAddUUidMemberMap. With no departments
     * it clears that map and updates the title synchronously, which also avoids calling
     * substring(0, -1) on an empty builder.
     */
    public void getMembers() {
        StringBuilder stringBuilder = new StringBuilder();
        if (mAddUUidMap.isEmpty()) {
            mAddUUidMemberMap.clear();
            setTitleCount();
            return;
        }
        for (Map.Entry<String, OrgBean> orgBeanEntry : mAddUUidMap.entrySet()) {
            OrgBean orgBean = orgBeanEntry.getValue();
            stringBuilder.append(orgBean.getUuid() + ",");
        }
        String comId = UserProvider.getCompanyId();
        Map<String, Object> map = new HashMap<>();
        // Drops the trailing comma; for example, uuids a and b build "a,b," which becomes "a,b".
        map.put("groupUuids", stringBuilder.substring(0, stringBuilder.length() - 1));
        map.put("parent", 1);
        HttpCompanyApi.getMembers1(mContext, comId, map, new DefaultObserver<OrgGroupsMemberBean>() {
            @Override
            public void onSuccess(OrgGroupsMemberBean orgGroupsMemberBean) {
                // The map is rebuilt on each success, so members of removed departments stop being
                // counted.
                mAddUUidMemberMap.clear();
                List<OrgMemberData> mOrgMemberDataList = orgGroupsMemberBean.getContent();
                if (mOrgMemberDataList != null && !mOrgMemberDataList.isEmpty()) {
                    for (OrgMemberData orgMemberData : mOrgMemberDataList) {
                        OrgBean orgBean2 = new OrgBean();
                        orgBean2.setUuid(orgMemberData.getUuid());
                        orgBean2.setName(orgMemberData.getMemberName());
                        orgBean2.setEntityUuid(orgMemberData.getEntityUuid());
                        orgBean2.setDuty(orgMemberData.getPositions());
                        orgBean2.setGroupModelList(orgMemberData.getGroups());
                        mAddUUidMemberMap.put(orgBean2.getUuid(), orgBean2);
                    }
                }
                setTitleCount();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * Merges both member sources by uuid so a person found in both counts once, leaving out
     * FORBIDSELECT picks. For example, fetched {u1, u2} and picked {u2, u3, u4 forbidden} give
     * {u1, u2, u3}, so the title shows 3.
     */
    private void setTitleCount() {
        Map<String, OrgBean> countMap = new HashMap<>();
        countMap.putAll(mAddUUidMemberMap);
        for (Map.Entry<String, OrgBean> orgBeanEntry : mAddMemberMap.entrySet()) {
            OrgBean orgBean2 = orgBeanEntry.getValue();
            if (orgBean2.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                continue;
            }
            countMap.put(orgBean2.getUuid(), orgBean2);
        }
        topBatTitle.setText("已选" + countMap.size() + "人");

    }

}
