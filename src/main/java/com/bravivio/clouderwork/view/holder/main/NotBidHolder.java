/*
 * Renders one candidate profile with an invite button and drives the invite flow. setData fills
 * the avatar, name, title and a joined list of skill values, then puts the button into its invited
 * or inviting state. In the inviting state, OnLinkListener either shows a confirmation dialog or
 * calls StartActivityUtil.gotoInviteUser directly. It goes direct once the dialog's checkbox has
 * been ticked, which is saved through SharedPreferencesUtil under "CheckBox". Confirming the
 * dialog calls inviteUser, which posts the invite and, on success, updates the model and the
 * button.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row for one candidate profile. The context must be the activity listing the rows
 * (BidNoUserAcitvity or BidAcitvity), because inviteUser reads job_id from its intent.
 */
public class NotBidHolder extends BaseHolder<UserProfileBean> {
    @BindView(R.id.img_head_portrait)
    ImageView imgHeadPortrait;
    @BindView(R.id.bt_hire)
    Button btHire;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(bravivio.imsdk.R.id.tv_content)
    TextView tvContent;

    public NotBidHolder(View itemContentView) {
        super(itemContentView);
    }

    public void initView() {
        super.initView();

        // Only the avatar opens the profile; the invite button gets its listener on each bind in
        // setData.
        imgHeadPortrait.setOnClickListener(new OnViewListener());

    }


    public void setData(UserProfileBean mData) {
        super.setData(mData);

        GlideUtils.loadImageCircle(mData.getAvatar(), imgHeadPortrait);

        tvUserName.setText(mData.getName());
        tvIndustry.setText(mData.getTitle());


        List<UserProfileBean.ScopesBean> scopesBeanList = mData.getScopes();

        String str = "";

        // Every value of every scope is appended with a full-width comma, and the trailing comma
        // is cut off afterwards. Scopes [[A, B], [C]] build "A，B，C，" and end as "A，B，C". With no
        // scopes str stays empty and only the prefix is shown.
        if (null != scopesBeanList && scopesBeanList.size() != 0) {

            for (UserProfileBean.ScopesBean s : scopesBeanList) {

                List<String> value = s.getValue();
                for (String v : value) {

                    str += v + "，";

                }
            }
        }

        if (str.endsWith("，")) {
            str = str.substring(0, str.length() - 1);

        }

        tvContent.setText("擅长领域：" + str);


        // Both branches set listener, text, background and colour, because a reused button must
        // not keep the previous profile's state or click handler.
        if (mData.is_invite()) {

            btHire.setText("已邀请");
            // Removing the listener stops a second invite for a profile that is already invited.
            btHire.setOnClickListener(null);
            btHire.setBackgroundResource(R.drawable.but_discover_on);
            btHire.setTextColor(Color.parseColor("#d0cdcd"));
        } else {

            btHire.setOnClickListener(new OnLinkListener());
            btHire.setText("邀请");
            btHire.setBackgroundResource(R.drawable.sel_discover_hire);
            btHire.setTextColor(Color.parseColor("#FF6710"));
        }

    }


    /**
     * 邀请确认弹窗
     */
    private void showDialog(final UserProfileBean mData) {

        final View view = ContextUtils.inflate(mContext, R.layout.dialog_contract_invitation);
        final AlertDialog dialog = new AlertDialog(mContext, view);

        CircleImageView imgHeader = view.findViewById(R.id.img_header);
        TextView tvTitle = view.findViewById(bravivio.imsdk.R.id.tv_title);
        TextView tvDescribe = view.findViewById(R.id.tv_describe);

        final CheckBox cbSelect = view.findViewById(R.id.cb_select);

        GlideUtils.loadImageCircle(mData.getAvatar(), imgHeader);

        tvTitle.setText(mData.getTitle());

        // The coloured range starts at 3 because the prefix "邀请 " is three characters long, and it
        // ends at name length + 3. For a four-character name it spans indices 3 to 7, exactly the
        // name.
        ContextUtils.reseTextColour(tvDescribe, "邀请 " + mData.getName() + " 参与此项目", mContext.getResources().getColor(R.color.hui2), 3, mData.getName().length() + 3);

        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ticking the box stores "true"; OnLinkListener checks the same key and from then
                // on skips this dialog.
                if (cbSelect.isChecked()) {

                    SharedPreferencesUtil.instance().saveString("CheckBox", "true");

                }

                // Uses the parameter that was passed to showDialog, so the invite goes to the user
                // shown in the dialog.
                inviteUser(mData.getFtype(), mData.getId());
                dialog.dismiss();

            }
        });

        dialog.builder().show();
    }


    void inviteUser(String ftype, String id) {

        // The row's model is kept, since the holder may be bound to another row before the reply.
        final UserProfileBean invited = mData;
        // The session token and the job_id extra of the hosting activity's intent say who invites
        // and for which job.
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", ((Activity) mContext).getIntent().getStringExtra("job_id"));
        // ftype "f" sends the id as user_id; any other value sends it as team_id.
        if (ftype.equals("f")) {
            map.put("user_id", id);

        } else {
            map.put("team_id", id);

        }

        // On success the model is marked invited, and the button switches to the same invited
        // state that setData uses while the holder still shows that model. On failure nothing
        // changes and no message is shown.
        ClouderWorkApi.post_proposal_invite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean entity) {

                ToastUtils.showToast("邀请成功");
                invited.set_invite(true);
                // This is a reference comparison. If the holder has been bound to another profile
                // meanwhile, only the flag on the invited model changes. A later setData for that
                // model then draws the invited state.
                if (mData != invited) {
                    return;
                }

                btHire.setText("已邀请");
                btHire.setOnClickListener(null);
                btHire.setBackgroundResource(R.drawable.but_discover_on);
                btHire.setTextColor(Color.parseColor("#d0cdcd"));

            }

            @Override
            public void onFail(int code, String message) {

            }
        });

    }


    //对点击事件进行监听的内部类
    private class OnViewListener implements View.OnClickListener {

        public void onClick(View v) {

            // Uses the profile bound at click time, passing its id, name and ftype.
            StartActivityUtil.gotoUserprofileDetil(mContext, mData.getId(), mData.getName(), true, mData.getFtype());

        }
    }


    //对点击事件进行监听的内部类
    private class OnLinkListener implements View.OnClickListener {

        public void onClick(View v) {
            // The stored value defaults to "false", so the dialog shows until its checkbox has
            // been ticked once. Any stored value other than "false" takes the direct path.
            if (SharedPreferencesUtil.instance().getString("CheckBox", "false").equals("false")) {

                showDialog(mData);

            } else {
                StartActivityUtil.gotoInviteUser(mContext, mData.getFtype(), mData.getId());
            }

        }
    }


}
