/*
 * Edits the user's nickname. The current name comes from the RxBus sticky UserProfileBean, and the
 * toolbar's 完成 action is enabled only for a name of acceptable length. Saving sends the name with
 * put_user_profile. On success the shared bean is updated and the screen closes, so the base edit
 * screen shows the new name on resume.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class MyBaseNameActivity extends BaseActivity {
    @BindView(R.id.base_name_edit)
    EditText nameEdit;

    UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("昵称");
        // Starts disabled: grey text and no click listener.
        setRightTitle("完成",getResources().getColor(R.color.hui5),null);

        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            nameEdit.setText(userProfileBean.getName());
        }
    }

    @OnTextChanged(R.id.base_name_edit)
    public void onTextchage(){
        try {
            // Length counts GBK bytes, where ASCII characters take one byte and Chinese characters
            // two; "abc" is 3 bytes and stays disabled, while two Chinese characters make 4 and
            // enable saving.
            int length = nameEdit.getText().toString().getBytes("GBK").length;
            if(length>=4 && length<=30){
                setRightTitle("完成",getResources().getColor(R.color.lan_main),new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveData();
                    }
                });
            }else{
                // Outside 4 to 30 bytes the action goes back to grey with no listener.
                setRightTitle("完成",getResources().getColor(R.color.hui5),null);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_base_name;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    void saveData(){
        final String name = nameEdit.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // Only the name is sent as a profile field.
        map.put("name", name);
        MyProgressUtil.showProgress(this);
        ClouderWorkApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Changing the shared bean in place lets MyBaseEditActivity's onResume show the
                // new name.
                if (userProfileBean != null) {
                    userProfileBean.setName(name);
                }
                finish();
            }
        });
    }
}
