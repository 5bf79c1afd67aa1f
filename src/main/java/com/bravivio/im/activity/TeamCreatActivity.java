/*
 * Collects a group's name, purpose, visibility and members, then asks GroupPresenter to create it.
 * Members come from TeamAddListActivity through startActivityForResult, and each returned batch is
 * merged into two parallel lists of ids and display names. The create button reads the fields at
 * tap time. The success callback hides the progress, posts the trimmed name on RxBus and closes
 * the screen.
 */
package com.bravivio.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.eventbus.EventTag;
import com.bravivio.im.presenter.GroupPresenter;
import com.bravivio.im.presenter.view.CreateGroupView;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.TeamNewBean;

import java.util.ArrayList;

/**
 * Creates a group (opened from the group list, TeamBookActivity): name, purpose, public or
 * private, and the members picked from the contacts in TeamAddListActivity. On success the group
 * lists are told over RxBus ("CREAT_GROUP_SUCCES") and the screen closes.
 */
public class TeamCreatActivity extends BaseActivity implements CreateGroupView {
    /**
     * Lets onActivityResult pick out the member picker's reply from any other result.
     */
    private static final int REQUEST_MEMBERS = 1001;

    private AppCompatEditText etGroupName;
    private AppCompatEditText etGroupPurpose;
    private CheckBox cbGroupPublic;
    private TextView tvGroupMembers;

    private GroupPresenter groupPresenter;
    /**
     * memberIds and memberNames are parallel lists, so entry i of one belongs to entry i of the
     * other. They only grow, and always together.
     */
    private final ArrayList<String> memberIds = new ArrayList<>();
    private final ArrayList<String> memberNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("创建群组");
        etGroupName = findViewById(R.id.et_groupname);
        etGroupPurpose = findViewById(R.id.et_group_purpose);
        cbGroupPublic = findViewById(R.id.cb_group_public);
        tvGroupMembers = findViewById(R.id.tv_group_members);
        // Bound before the listeners are set, because the create button calls the presenter.
        bindPresenter();
        tvGroupMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids passed under "addid" are shown as already chosen.
                Intent intent = new Intent(TeamCreatActivity.this, TeamAddListActivity.class);
                // The picker gets a copied array of the current ids, not the list itself.
                intent.putExtra("addid", memberIds.toArray(new String[memberIds.size()]));
                startActivityForResult(intent, REQUEST_MEMBERS);
            }
        });
        setRightTitle("创建", getResources().getColor(R.color.red_4), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked box gives the public group type value, an unchecked one the private
                // value.
                int type = cbGroupPublic.isChecked() ? ChatType.groupPulic.value() : ChatType.groupPrivate.value();
                // GroupPresenter checks the name and shows the progress while the request runs.
                groupPresenter.createGroup(mContext, type, etGroupPurpose.getText().toString().trim(),
                        new ArrayList<>(memberIds), etGroupName.getText().toString().trim());
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_creat;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and unrelated requests leave the members unchanged.
        if (requestCode != REQUEST_MEMBERS || resultCode != RESULT_OK || data == null) {
            return;
        }
        String[] ids = data.getStringArrayExtra("addid");
        String[] names = data.getStringArrayExtra("addname");
        // Names are optional, but without ids there is nothing to add.
        if (ids == null) {
            return;
        }
        // Members picked again are added once.
        for (int i = 0; i < ids.length; i++) {
            if (!memberIds.contains(ids[i])) {
                memberIds.add(ids[i]);
                // A missing name falls back to the id. For example, ids [a, b] with names [Li] add
                // the names Li and b.
                memberNames.add(names != null && i < names.length ? names[i] : ids[i]);
            }
        }
        // The text shows the names joined by "、", or the prompt when no one has been picked.
        tvGroupMembers.setText(memberNames.isEmpty() ? "添加群成员" : TextUtils.join("、", memberNames));
    }

    @Override
    public void createGroupSuccess(TeamNewBean teamNewBean) {
        MyProgressUtil.hideProgress();
        ToastUtils.showToast("创建成功");
        // The posted value is the name field's trimmed text at the moment of success.
        RxBus.get().post(EventTag.CREAT_GROUP_SUCCES, etGroupName.getText().toString().trim());
        finish();
    }

    @Override
    public void bindPresenter() {
        groupPresenter = new GroupPresenter();
        groupPresenter.setCreateGroupView(this);
    }

    @Override
    public void unbindPresenter() {
        groupPresenter.onDestory();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released after the activity's own teardown has run.
        super.onDestroy();
        unbindPresenter();
    }
}
