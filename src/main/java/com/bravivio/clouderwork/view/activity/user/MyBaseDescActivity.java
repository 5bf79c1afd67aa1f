/*
 * Edits the user's personal overview text. The edit box is prefilled from the sticky
 * UserProfileBean event on RxBus, and each text change both updates a character counter and
 * switches the right title between a grey state with no click action (empty text) and a blue state
 * whose click calls saveData. saveData sends the text through put_user_profile and, on success,
 * writes it into the held bean and finishes.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class MyBaseDescActivity extends BaseActivity {
    @BindView(R.id.base_desc_edit)
    EditText baseDescEdit;
    @BindView(R.id.base_desc_text)
    TextView baseDescText;
    /**
     * Taken from the RxBus sticky event; may be null, in which case the box starts with whatever
     * the layout holds and nothing is written back after saving.
     */
    UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人简介");
        setRightTitle("完成", getResources().getColor(R.color.hui5), null);
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            baseDescEdit.setText(userProfileBean.getOverview());
        }
    }

    /**
     * Bound through MyBaseDescActivity_ViewBinding; empty text leaves the title without a
     * listener, so saving an empty overview is not possible from here.
     */
    @OnTextChanged(R.id.base_desc_edit)
    public void onTextchage() {
        if (TextUtils.isEmpty(baseDescEdit.getText().toString())) {
            setRightTitle("完成", getResources().getColor(R.color.hui5), null);
        }else {
            setRightTitle("完成", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveData();
                }
            });
        }
        // The counter shows the raw length, for example 12 for a 12-character text, with no
        // trimming.
        baseDescText.setText(baseDescEdit.getText().toString().length() + "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_base_desc;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
    /**
     * The session token is passed both as a call argument and inside the request map; the text is
     * sent untrimmed.
     */
    void saveData() {
        final String overview = baseDescEdit.getText().toString();
        Map<String, String> map = new HashMap<String, String>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("overview", overview);
        MyProgressUtil.showProgress(this);
        ClouderWorkApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(), map,
                new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (userProfileBean != null) {
                            userProfileBean.setOverview(overview);
                        }

                        finish();
                    }
                });

    }
}
