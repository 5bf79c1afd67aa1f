/*
 * Shows one job pattern as a tappable name and starts the publishing flow for it. setData shows
 * the name and hides the row whose name is "驻场项目". A click first requires a session token. For
 * "其他" it posts a sticky ScopeEvent and opens PublishDescribeActivity. For any other pattern it
 * passes the scope and name to SelectSortActivity after posting the same event.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.rxbus.PublishBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.publish.PublishDescribeActivity;
import com.bravivio.clouderwork.view.activity.publish.SelectSortActivity;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.tt.retrofit.model.clouderwork.JobsPatternBean;

import java.io.Serializable;
import java.util.HashMap;

import bravivio.imsdk.R;

public class PublishHolder extends BaseHolder<JobsPatternBean.PatternsBean> {
    @BindView(R.id.tv_name)
    TextView mName;

    public PublishHolder(View itemContentView) {
        super(itemContentView);
    }

    public void initView() {
        super.initView();

        mView.setOnClickListener(new OnViewListener());
    }


    public void setData(JobsPatternBean.PatternsBean mData) {
        super.setData(mData);

        // Null names fall back to empty text; the name comparisons below call equals on the
        // literal, so a null name just fails to match.
        mName.setText((mData.getName() == null ? "" : mData.getName()));

        if ("驻场项目".equals(mData.getName())) {

            // That pattern's row is hidden. The else branch restores visibility so that a reused
            // holder which hid it before shows the other patterns again.
            mView.setVisibility(View.GONE);
        } else {

            mView.setVisibility(View.VISIBLE);
        }
    }

    //对点击事件进行监听的内部类
    private class OnViewListener implements View.OnClickListener {

        public void onClick(View v) {

            String session_token = SharedPreferencesUtil.instance().getSession_token();
            HashMap<String, String> params = new HashMap<>();
            params.put("类型", mData.getName());
            // Without a session token the user is sent to log in, and nothing is posted or opened.
            if (TextUtils.isEmpty(session_token)) {
                StartActivityUtil.gotoLoginFirst(mContext);
            } else {
                if ("其他".equals(mData.getName())) {
                    // The event carries the pattern's name and id and is posted sticky, so a
                    // subscriber that registers after this call can still receive it.
                    RxBus.getDefault().postSticky(new PublishBean.ScopeEvent(mData.getName(), mData.getId()));
                    //移除消息事件
                    RxBus.getDefault().removeStickyEvent(PublishBean.class);
                    startIntent(PublishDescribeActivity.class);
                } else {
                    Intent intent;
                    intent = new Intent(mContext, SelectSortActivity.class);
                    Bundle bundle1 = new Bundle();
                    // The scope goes into the bundle as Serializable under
                    // SelectSortActivity.scope, the key that activity defines, together with the
                    // name.
                    bundle1.putSerializable(SelectSortActivity.scope, (Serializable) mData.getScope());
                    bundle1.putString("name", mData.getName());
                    intent.putExtras(bundle1);
                    // Posted just before startActivity, the same event as in the "其他" branch.
                    RxBus.getDefault().postSticky(new PublishBean.ScopeEvent(mData.getName(), mData.getId()));
                    mContext.startActivity(intent);
                }
            }
        }
    }


}
