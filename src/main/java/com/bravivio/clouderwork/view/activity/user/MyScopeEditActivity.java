/*
 * Edits the user's field and roles. onCreate installs Save and the two lists, then requests the
 * scope list. showScopes opens on the field that matches the profile's first scope, or on the
 * first field, with that scope's roles preselected. The adapters call back selectScopeName when a
 * field is tapped and selectChilden as roles change. save prefers the child adapter's current ids,
 * strips the trailing comma and sends them as "scopes" in a profile update.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.user.MyscopeChildenAdapter;
import com.bravivio.clouderwork.view.adapter.user.MyscopeParentAdapter;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.ScopeListBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Edits the user's field and roles: the fields on the left, the roles of the chosen field on the
 * right. It opens on the field and roles the profile holds; saving needs at least one role.
 */
public class MyScopeEditActivity extends BaseActivity {

    private MyscopeParentAdapter parentAdapter;
    private MyscopeChildenAdapter childenAdapter;
    private ScopeListBean scopeListBean;
    /**
     * Comma-terminated role ids such as "3,7,"; empty means no role is picked.
     */
    private String selectScopeIds = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_my_scope_edit;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("领域角色");
        setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        RecyclerView parentList = (RecyclerView) findViewById(R.id.scope_edit_parent_recyclerview);
        RecyclerView childenList = (RecyclerView) findViewById(R.id.scope_edit_childen_recyclerview);
        parentList.setLayoutManager(new LinearLayoutManager(this));
        childenList.setLayoutManager(new LinearLayoutManager(this));
        parentAdapter = new MyscopeParentAdapter(this);
        parentList.setAdapter(parentAdapter);
        // The right-hand list has no adapter until this reply arrives.
        ClouderWorkApi.get_scopes(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<ScopeListBean>() {
            @Override
            public void onSuccess(ScopeListBean bean) {
                scopeListBean = bean;
                // The child list is passed along because only this method creates its adapter.
                showScopes(childenList);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    private void showScopes(RecyclerView childenList) {
        // With no fields, nothing is shown and childenAdapter stays null, so save falls back on
        // selectScopeIds.
        if (scopeListBean.getDomains() == null || scopeListBean.getDomains().isEmpty()) return;
        // Stays 0, the first field, when the profile has no scope or none matches by name.
        int position = 0;
        ArrayList<String> roles = new ArrayList<>();
        UserProfileBean profile = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (profile != null && profile.getScopes() != null && !profile.getScopes().isEmpty()) {
            // Only the profile's first scope decides the opening field and roles.
            UserProfileBean.ScopesBean current = profile.getScopes().get(0);
            for (int i = 0; i < scopeListBean.getDomains().size(); i++) {
                // The loop does not break, so if names repeat, the last match wins.
                if (scopeListBean.getDomains().get(i).getName().equals(current.getName())) position = i;
            }
            if (current.getValue() != null) roles.addAll(current.getValue());
        }
        parentAdapter.setScopeListBean(scopeListBean);
        // The left list marks the chosen field by its name, not its position.
        parentAdapter.setSelectName(scopeListBean.getDomains().get(position).getName());
        childenAdapter = new MyscopeChildenAdapter(this, scopeListBean, position);
        // The profile's roles are matched by name; the adapter turns them into ids as it binds.
        childenAdapter.setSelectList(roles);
        childenList.setAdapter(childenAdapter);
    }

    /**
     * A field tapped on the left shows its roles and drops the roles picked in another field.
     */
    public void selectScopeName(int position) {
        // Taps that arrive before the scope list has loaded are ignored.
        if (childenAdapter == null) return;
        childenAdapter.setSelectPostion(position);
        // Switching fields discards the role ids stored through selectChilden.
        selectScopeIds = "";
    }

    /**
     * The roles picked so far, as comma-terminated ids.
     */
    public void selectChilden(String selectScopeIds) {
        this.selectScopeIds = selectScopeIds;
    }

    private void save() {
        // The adapter's ids override whatever selectChilden last stored.
        if (childenAdapter != null) selectScopeIds = childenAdapter.getSelectScopeIds();
        if (TextUtils.isEmpty(selectScopeIds)) {
            ToastUtils.showToast("请至少选择一个角色");
            return;
        }
        // For example "3,7," becomes "3,7"; a value without a trailing comma is sent unchanged.
        String ids = selectScopeIds.endsWith(",") ? selectScopeIds.substring(0, selectScopeIds.length() - 1) : selectScopeIds;
        Map<String, String> map = new HashMap<>();
        map.put("scopes", ids);
        ClouderWorkApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("保存成功");
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                // Shows a fixed message; the server's text is not displayed.
                ToastUtils.showToast("保存失败");
            }
        });
    }
}
