/*
 * Shows one contact from Intent extras (name, nickname, avatar, phone) and sends a team invitation
 * to that phone. The toolbar send action either opens an SMS from the user's device and then posts
 * with type "local", or posts with type "sys" alone. On success it returns result code 0 with
 * invite=true, which PhoneBookActivity reads. The two check boxes choose the invite type, and the
 * choice row is hidden when the contact is flagged is_yunwoke.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class PhoneInviteActivity extends BaseActivity {
    @BindView(R.id.img_phone_herder)
    ImageView imgPhoneHerder;
    @BindView(R.id.tv_phone_name)
    TextView tvPhoneName;
    @BindView(R.id.tv_phone_position)
    TextView tvPhonePosition;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.text_phone_number)
    TextView textPhoneNumber;
    @BindView(R.id.text_phone_number_hint)
    TextView textPhoneNumberHint;
    @BindView(R.id.cheb_phone_yunwoke_note)
    CheckBox chebYunwokeNote;
    @BindView(R.id.cheb_phone_me_note)
    CheckBox chebMeNote;
    @BindView(R.id.llayout_invite_type)
    LinearLayout llayoutInviteType;

    /**
     * Read in initView and used by both the SMS and the request.
     */
    private String phone;
    private String team_id;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_go_phone_invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        team_id = getIntent().getStringExtra("team_id");
        initView();
    }

    private void initView() {
        setTitle("邀请成员");
        setRightText("发送", new View.OnClickListener() {
            // The own-SMS box takes priority; when neither box is checked, tapping send does
            // nothing.
            @Override
            public void onClick(View view) {
                if (chebMeNote.isChecked()){
                    ContextUtils.sendSMS(PhoneInviteActivity.this,phone,"Hi ~我发现了一个可以赚钱的云工作平台，邀请你注册示例平台加入我的团队，一起开展云工作！现在就去加入吧m.invite.example");
                    showInviteData("local");
                } else if(chebYunwokeNote.isChecked()) {
                    showInviteData("sys");
                }
            }
        });
        String name = getIntent().getStringExtra("name");
        String nickname = getIntent().getStringExtra("nickname");
        phone = getIntent().getStringExtra("phone");
        String avatar = getIntent().getStringExtra("avatar");
        boolean isYunwoke = getIntent().getBooleanExtra("is_yunwoke",false);
        // Only the number is recoloured: with an 11-digit phone the text is 17 characters, so the
        // range runs from 6 to 17.
        if (!TextUtils.isEmpty(phone)){
            String text = "手机号   " + phone;
            ContextUtils.reseTextColour(textPhoneNumber,text,R.color.lan_main,text.length()-phone.length(),text.length());
        }
        GlideUtils.loadImageCircle(avatar,imgPhoneHerder);
        // A missing name shows as empty text.
        tvPhoneName.setText(TextUtils.isEmpty(name)?"":name);
        if (!TextUtils.isEmpty(nickname)){
            tvPhonePosition.setVisibility(View.VISIBLE);
            tvPhonePosition.setText("示例平台:  "+nickname);
        } else {
            tvPhonePosition.setVisibility(View.GONE);
            tvPhonePosition.setText("示例平台：");
        }
        // is_yunwoke defaults to false when the extra is absent, which shows the type choice.
        if (isYunwoke){
            llayoutInviteType.setVisibility(View.GONE);
            textPhoneNumberHint.setText("邀请将以短信及站内信的方式发送至该帐号");
        } else {
            llayoutInviteType.setVisibility(View.VISIBLE);
            textPhoneNumberHint.setText("该手机号尚未注册，先邀请朋友加入示例平台吧！");
        }
    }


    /**
     * Rejects an empty type, then posts the session token, the single phone, the team id and the
     * type to the contacts-invite endpoint.
     */
    public void showInviteData(final String inviteType){
        if (TextUtils.isEmpty(inviteType)){
            ToastUtils.showToast("参数错误");
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("session_token",SharedPreferencesUtil.instance().getSession_token());
        params.put("phones",phone);
        params.put("team_id",team_id);
        params.put("t",inviteType);
        ClouderWorkApi.post_contacts_invite(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBean) {
                // Both branches return the same result; only "sys" shows a toast first.
                if (inviteType.equals("sys")){
                    ToastUtils.showToast("邀请成功");
                    setResult(0, new Intent().putExtra("invite",true));
                    finish();
                } else {
                    setResult(0, new Intent().putExtra("invite",true));
                    finish();
                }
            }

            // On failure the activity stays open and no result is set.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * A clicked box always ends up checked, and checking one clears the other, so only one type
     * can be chosen at a time.
     */
    @OnClick({R.id.cheb_phone_yunwoke_note, R.id.cheb_phone_me_note})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cheb_phone_yunwoke_note:
                if (chebYunwokeNote.isChecked()) {
                    chebMeNote.setChecked(false);
                } else {
                    chebYunwokeNote.setChecked(true);
                }
                break;
            case R.id.cheb_phone_me_note:
                if (chebMeNote.isChecked()) {
                    chebYunwokeNote.setChecked(false);
                } else {
                    chebMeNote.setChecked(true);
                }
                break;
        }
    }
}
