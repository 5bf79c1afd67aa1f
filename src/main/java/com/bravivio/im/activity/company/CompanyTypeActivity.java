/*
 * Lets the user pick one of three management templates for an existing workspace and saves the
 * choice to the server. open passes a workspace id and a type flag, and onCreate reads them back.
 * Tapping a row sets funcTemplate and shows only that row's check image; commit sends funcTemplate
 * through HttpCompanyApi.updateCompanyInfo. On success, type 1 hands off to LoadingSwitchActivity,
 * while any other type updates global workspace state, posts an RxBus event and closes. The back
 * key is swallowed, so the screen closes only after a successful commit on the non-1 path.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.CompanyInfoBean;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class CompanyTypeActivity extends BaseActivity {
    @BindView(R.id.manager_dianshang_rl)
    RelativeLayout managerDianshangRl;
    @BindView(R.id.manager_it_rl)
    RelativeLayout managerItRl;
    @BindView(R.id.manager_other_rl)
    RelativeLayout managerOtherRl;
    @BindView(R.id.select_1)
    ImageView select1;
    @BindView(R.id.select_2)
    ImageView select2;
    @BindView(R.id.select_3)
    ImageView select3;

    /**
     * Replaced in onCreate; getStringExtra yields null, not "", when the extra is absent.
     */
    String workspaceId = "";
    /**
     * Template sent on commit: 1, 2 or 3 for the first, second or third row. It stays 1 if the
     * user commits without tapping a row.
     */
    private int funcTemplate = 1;
    /**
     * Only the value 1 changes the success path; any other value takes the finish-and-broadcast
     * branch.
     */
    private int type = 0;

    /**
     * The extra keys written here must match the keys read in onCreate.
     */
    public static void open(Context context, int type, String workSpaceId) {
        Intent intent = new Intent(context, CompanyTypeActivity.class);
        intent.putExtra("workspaceId", workSpaceId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workspaceId = getIntent().getStringExtra("workspaceId");
        type = getIntent().getIntExtra("type", 0);
        setTitle("企业管理需求");
        topBarLeft.setVisibility(View.GONE);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_company_type;
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    /**
     * Each branch keeps funcTemplate and the visible check image in step. For example, tapping the
     * second row sets 2, shows image two and hides images one and three.
     */
    @OnClick({R.id.commit, R.id.manager_dianshang_rl, R.id.manager_it_rl, R.id.manager_other_rl})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                saveCompanyData();
                break;
            case R.id.manager_dianshang_rl:
                funcTemplate = 1;
                select1.setVisibility(View.VISIBLE);
                select2.setVisibility(View.GONE);
                select3.setVisibility(View.GONE);
                break;
            case R.id.manager_it_rl:
                funcTemplate = 2;
                select1.setVisibility(View.GONE);
                select2.setVisibility(View.VISIBLE);
                select3.setVisibility(View.GONE);
                break;
            case R.id.manager_other_rl:
                funcTemplate = 3;
                select1.setVisibility(View.GONE);
                select2.setVisibility(View.GONE);
                select3.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * The progress dialog is shown first and hidden in both callbacks, so either server outcome
     * clears it.
     */
    private void saveCompanyData() {
        MyProgressUtil.showProgress(mContext);
        Map<String, Object> paramsMap = new HashMap<>();
        // funcTemplate is the only field in the body; the workspace is identified by workspaceId.
        paramsMap.put("funcTemplate", funcTemplate);
        HttpCompanyApi.updateCompanyInfo(mContext, workspaceId, paramsMap, new DefaultObserver<CompanyInfoBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                // On failure the screen stays open with the current selection, so the user can
                // commit again.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(CompanyInfoBean companyInfoBean) {
                MyProgressUtil.hideProgress();
                if (type==1){
                    // This branch does not call finish, so the activity stays beneath the next
                    // screen.
                    LoadingSwitchActivity.open(mContext,funcTemplate, AppVersionType.company,workspaceId);
                }else {
                    // The static template and the global workspace config are updated before the
                    // select_company event is posted with the workspace id.
                    CompanyMainActivity.funcType = funcTemplate;
                    AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(), workspaceId);
                    RxBus.get().post("select_company", workspaceId);
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it never reaches super; other keys are handled
        // normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
