/*
 * Lets the user choose which of the unread members passed in to poke about a message. onCreate
 * copies the "unReaders" extra into dataList, which the adapter works on. The adapter reports
 * every change in selection through onItemSelected, which updates selectStatus, the select-all
 * checkbox and the right title text. this is passed as that text's click handler only while
 * something is selected, which makes confirm reachable. confirm joins the chosen user ids and
 * sends newPoke. After a success the screen finishes.
 */
package com.bravivio.im.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.ReceiversListAdapter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ReaderListBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * "提醒未读": the members who have not read a message ("unReaders"); the user checks some (or all)
 * and "确定提醒" pokes them about the message (remind type 1, no text), then the screen closes.
 */
public class ReceiverListActivity extends BaseActivity implements View.OnClickListener, ReceiversListAdapter.OnItemSelectListener {
    private String conversationId;
    private String msgId;
    /**
     * Filled once in onCreate and never refilled. The adapter is built over this same list.
     */
    private List<ReaderListBean.DataBean.ReadersBean> dataList = new ArrayList<>();
    private ReceiversListAdapter mAdapter;
    private CheckBox checkbox;
    private TextView mSelectTv;
    /** 1 while every listed member is checked, else 0. */
    private int selectStatus = 0;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_chuo_receivers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择接收人");
        conversationId = getIntent().getStringExtra("conversation_id");
        msgId = getIntent().getStringExtra("msg_id");
        // A missing extra leaves dataList empty, so the list shows nothing.
        List<ReaderListBean.DataBean.ReadersBean> unReaders = (List<ReaderListBean.DataBean.ReadersBean>) getIntent().getSerializableExtra("unReaders");
        if (unReaders != null) {
            dataList.addAll(unReaders);
        }
        RecyclerView recyclerView = findViewById(R.id.rv);
        checkbox = findViewById(R.id.checkbox);
        mSelectTv = findViewById(R.id.tv_select);
        mAdapter = new ReceiversListAdapter(this, dataList);
        mAdapter.setOnItemSelectListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mSelectTv.setOnClickListener(this);
        checkbox.setOnClickListener(this);
        // Starts grey with a null click handler, so tapping the right text does nothing until an
        // item is selected.
        setRightText(getString(R.string.confirm_notice2), null);
        setRightTextColor(ContextCompat.getColor(this, R.color.color_black_25));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.checkbox || v.getId() == R.id.tv_select) {
            // Checks everything when selectStatus is 0 and unchecks everything when it is 1. Only
            // onItemSelected changes selectStatus.
            mAdapter.setAllItemChecked(selectStatus == 0);
        } else if (v.getId() == R.id.top_bat_right_text) {
            confirm();
        }
    }

    @Override
    public void onItemSelected(List<ReaderListBean.DataBean.ReadersBean> selectItems) {
        // A null selection counts as 0.
        int size = selectItems == null ? 0 : selectItems.size();
        // Example: 4 of 4 checked gives 1, and 3 of 4 gives 0. An empty list gives 0 because size
        // > 0 is required, so nothing ever counts as all selected there.
        selectStatus = size > 0 && size == mAdapter.getItemCount() ? 1 : 0;
        checkbox.setChecked(selectStatus == 1);
        if (size == 0) {
            setRightText(getString(R.string.confirm_notice2), null);
            setRightTextColor(ContextCompat.getColor(this, R.color.color_black_25));
        } else {
            // confirm_notice is formatted with the count, for example size 2. The text also
            // becomes clickable through this.
            setRightText(getString(R.string.confirm_notice, size), this);
            setRightTextColor(ContextCompat.getColor(this, R.color.tab_selected_color));
        }
    }

    private void confirm() {
        ArrayList<ReaderListBean.DataBean.ReadersBean> selectItem = mAdapter.getSelectedItem();
        // Stops with a toast if nothing is selected, so no request goes out with an empty id
        // string.
        if (selectItem == null || selectItem.isEmpty()) {
            ToastUtils.showToast("请选择接收人");
            return;
        }
        // Example: ids a, b and c become "a,b,c". The comma is added only before the second and
        // later ids.
        StringBuilder userIds = new StringBuilder();
        for (ReaderListBean.DataBean.ReadersBean readersBean : selectItem) {
            if (userIds.length() > 0) {
                userIds.append(",");
            }
            userIds.append(readersBean.getUser_id());
        }
        // On failure the server message is shown and the screen stays open, with the selection
        // kept, so the user can try again.
        IMApiBase.newPoke(mContext, conversationId, "", msgId, userIds.toString(), "", 1, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("发送成功");
                // The screen closes only after the server accepts the poke.
                finish();
            }
        });
    }
}
