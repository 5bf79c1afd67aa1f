/*
 * Lets the user pick which members of a conversation get a reminder, then hands the picks back
 * over the event bus. onCreate reads the conversation id and the earlier picks from the intent,
 * sets up the list, then fetches the members. Each member in the response becomes a reader bean,
 * the adapter shows the rows, and the earlier picks are checked again. Every selection change from
 * the adapter goes through onItemSelected, which keeps selectStatus, the select-all checkbox and
 * the confirm label in step. Confirm posts the chosen list under the "CHUO_RECEIVERS" tag and
 * closes the screen.
 */
package com.bravivio.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.necer.R;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.im.adapter.ReceiversListAdapter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.ReaderListBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamADListBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChuoReceiverListActivity extends BaseActivity implements View.OnClickListener, ReceiversListAdapter.OnItemSelectListener{
    private String conversationId = "";
    /**
     * This same list instance goes to the adapter in initView and is filled later by the member
     * response.
     */
    private List<ReaderListBean.DataBean.ReadersBean> dataList = new ArrayList<>();
    /**
     * Receivers chosen on an earlier visit, taken from the "choicedList" extra and checked again
     * once members load.
     */
    private List<ReaderListBean.DataBean.ReadersBean> noticePersonList = new ArrayList<>();
    @BindView(com.bravivio.hotel.R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.checkbox)
    CheckBox   checkbox;
    @BindView(com.bravivio.hotel.R.id.tv_select)
    TextView   mSelectTv;
    private ReceiversListAdapter mAdapter;
    /**
     * 0 means not every row is selected, so the next select-all click checks all rows. 1 means
     * every row is selected, so the next click clears them.
     */
    private int selectStatus = 0;


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_chuo_receivers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择接收人");
        conversationId = getIntent().getStringExtra("conversation_id");
        // Unchecked cast: the caller must put a serializable list of ReadersBean under
        // "choicedList".
        noticePersonList = (List<ReaderListBean.DataBean.ReadersBean>) getIntent().getSerializableExtra("choicedList");
        // initView must run before the fetch, because the response callback uses mAdapter.
        initView();
        getConversationMemberList();
    }

    private void initView() {
        mAdapter = new ReceiversListAdapter(this, dataList);
        mAdapter.setOnItemSelectListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mSelectTv.setOnClickListener(this);
        checkbox.setOnClickListener(this);
        // The confirm label starts grey with no click listener, so it stays inert until
        // onItemSelected reports a non-empty selection.
        setRightText("确定提醒", null);
        setRightTextColor(ContextCompat.getColor(this, com.bravivio.hotel.R.color.color_black_25));
    }


    private void getConversationMemberList() {
        // With no conversation id, null or empty, no request is made and the list stays empty.
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        IMApiBase.getTeamAddDellist(this, map, new DefaultObserver<TeamADListBean>() {
            @Override
            public void onFail(int code, String msg) {
                msg = TextUtils.isEmpty(msg) ? "获取成员列表失败" : msg;
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(TeamADListBean mBean) {
                // A null or empty member list leaves the screen as it is, with no toast.
                if (mBean != null && mBean.getData() != null && mBean.getData().getMembers() != null && !mBean.getData().getMembers().isEmpty()) {
                    // Each member's fields are copied into a ReadersBean, the type the adapter
                    // shows and the result carries.
                    for (TeamADListBean.DataBean.MembersBean membersBean : mBean.getData().getMembers()){
                        ReaderListBean.DataBean.ReadersBean readersBean = new ReaderListBean.DataBean.ReadersBean();
                        readersBean.setAvatar(membersBean.getAvatar());
                        readersBean.setName(membersBean.getName());
                        readersBean.setNickname(membersBean.getNickname());
                        readersBean.setUser_id(membersBean.getUser_id());
                        readersBean.setStatus(membersBean.getStatus());
                        dataList.add(readersBean);
                    }
                    mAdapter.updateList(dataList);
                    // This runs after updateList so the earlier picks are matched against the rows
                    // just loaded.
                    mAdapter.setItemChecked(noticePersonList);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The checkbox and the text toggle the same way: selectStatus 0 checks all rows, 1 clears
        // them. The adapter then reports back through onItemSelected, which sets selectStatus
        // again.
        if (v.getId() == R.id.checkbox || v.getId() == com.bravivio.hotel.R.id.tv_select) {
            mAdapter.setAllItemChecked(selectStatus == 0);
        } else if (v.getId() == com.bravivio.hotel.R.id.top_bat_right_text) {
            confirm();
        }
    }

    @Override
    public void onItemSelected(List<ReaderListBean.DataBean.ReadersBean> selectItems) {
        if (selectItems == null || selectItems.isEmpty()) {
            mSelectTv.setText(getString(com.bravivio.hotel.R.string.select_all));
            setRightText(getString(com.bravivio.hotel.R.string.confirm_notice2), null);
            selectStatus = 0;
        } else {
            int size = selectItems.size();
            int totalSize = mAdapter.getItemCount();
            if (totalSize == size) {
                selectStatus = 1;
            } else {
                mSelectTv.setText(getString(com.bravivio.hotel.R.string.select_all));
                selectStatus = 0;
            }
            setRightText(getString(com.bravivio.hotel.R.string.confirm_notice, size), this);
        }
        checkbox.setChecked(selectStatus == 0 ? false : true);
        // The colour and the listener follow the adapter's own selection, not the selectItems
        // argument.
        if (isSelectedItem()) {
            setRightTextColor(ContextCompat.getColor(this, com.bravivio.hotel.R.color.tab_selected_color));
            getRightText().setOnClickListener(this);
        } else {
            setRightTextColor(ContextCompat.getColor(this, com.bravivio.hotel.R.color.color_black_25));
            getRightText().setOnClickListener(null);
        }
    }
    private boolean isSelectedItem(){
        int selectedCount = 0;
        if(!(mAdapter.getSelectedItem()).isEmpty()){
            selectedCount = mAdapter.getSelectedItem().size();
        }
        return selectedCount != 0;
    }

    private void confirm() {
        // The empty check repeats here, although the label only gets a listener when something is
        // selected.
        ArrayList<ReaderListBean.DataBean.ReadersBean> selectItem = mAdapter.getSelectedItem();
        if (selectItem == null || selectItem.isEmpty()) {
            ToastUtils.showToast("请选择接收人");
            return;
        }
        // Subscribers on "CHUO_RECEIVERS" get the ArrayList, and the screen then closes.
        RxBus.get().post("CHUO_RECEIVERS", selectItem);
        finish();
    }

}
