/*
 * Invites one user to the team by phone number. Each text change re-checks the field and switches
 * the toolbar's right action between a grey label with no listener and a blue one bound to the
 * current number. Tapping it looks the user up with get_team_member and, when the error code is 0,
 * adds them with post_team_member. A non-zero code from either call shows the server message in a
 * dialog, and a transport failure shows a toast.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamInviteMemberBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class TeamInvitePhoneActivity extends BaseActivity {

    @BindView(R.id.team_invite_phone_edit)
    EditText phoneEdit;
    @BindView(R.id.team_invite_phone_successImg)
    ImageView imageView;
    private String team_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帐号邀请");
        // team_id is read after this, which works because the click handler reads it only when the
        // action is tapped.
        checkPhone();
        team_id = getIntent().getStringExtra("team_id");
        // The success check mark starts hidden and is shown only after a completed invite.
        imageView.setVisibility(View.GONE);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_phone_invite;
    }

    @OnTextChanged(R.id.team_invite_phone_edit)
    protected void onTextChage() {
        checkPhone();
    }

    /**
     * The listener captures the number as it was at this call; since every text change calls this
     * method again, the bound number follows the field.
     */
    private void checkPhone() {
        final String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone) || !StringUtils.isPhone(phone)) {
            setRightTitle("邀请", getResources().getColor(R.color.hui4), null);
        } else {
            setRightTitle("邀请", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invitePhoneUser(phone);
                }
            });
        }
    }

    /**
     * Resolves the typed number to a user first; only an error code of 0 goes on to the actual
     * invite.
     */
    private void invitePhoneUser(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance()
                .getSession_token());
        map.put("phone", phone);
        map.put("team_id", team_id);
        ClouderWorkApi.get_team_member(map, new DefaultObserver<TeamInviteMemberBean>() {
            @Override
            public void onSuccess(TeamInviteMemberBean teamInviteMemberBean) {
                if (teamInviteMemberBean.getError_code() == 0) {
                    inviteUser(teamInviteMemberBean.getUser());
                } else {
                    showErrDialog(teamInviteMemberBean.getMsg());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * On success it clears the field, posts TeamInviteEvent on RxBus, hides the keyboard and fades
     * the check mark in. After 1.5 seconds it fades the mark out and hides it when that animation
     * ends.
     */
    private void inviteUser(UserProfileBean userProfileBean) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance()
                .getSession_token());
        map.put("user_id", userProfileBean.getId());
        map.put("team_id", team_id);
        ClouderWorkApi.post_team_member(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getError_code() == 0) {
                    // Clearing the field fires the text watcher, so checkPhone greys the action
                    // out again.
                    phoneEdit.setText("");
                    RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
                    imageView.setVisibility(View.VISIBLE);
                    Animation animationIn = AnimationUtils.loadAnimation(TeamInvitePhoneActivity.this,
                            android.R.anim.fade_in);
                    imageView.startAnimation(animationIn);
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Animation animationOut = AnimationUtils.loadAnimation(TeamInvitePhoneActivity.this,
                                    android.R.anim.fade_out);
                            animationOut.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    imageView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            if (imageView != null && animationOut != null) {
                                imageView.startAnimation(animationOut);
                            }
                        }
                    }, 1500);

                } else {
                    showErrDialog(baseBean.getMsg());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Shows the message with a single acknowledge button and no click handlers.
     */
    private void showErrDialog(String message) {
        Tools.showAlertDialogCommon(this, message, null, null,
                "我知道了", null, null);
    }
}
