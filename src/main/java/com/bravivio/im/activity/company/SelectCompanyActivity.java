/*
 * Lists the companies the user belongs to, lets the user pick one, and then opens the matching
 * workspace. onCreate builds the list and adapter and creates the presenter, then asks it for the
 * company list. The presenter answers through companyInfoSuccess, which appends to the dataList
 * shared with the adapter. Tapping an item calls selectedCompany, which posts the selection and
 * routes on the returned function template. An optional "msg" extra is shown in a dialog at
 * startup.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.SelectCompanyBean;
import com.bravivio.im.activity.company.mode.bean.UserCompanyListBean;
import com.bravivio.im.activity.company.present.WorkLinePresent;
import com.bravivio.im.activity.company.present.view.CompanyAllListInfoView;
import com.bravivio.im.adapter.SelectCompanyAdapter;
import com.bravivio.im.utils.DialogUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.OrgLoginInfoBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class SelectCompanyActivity extends BaseActivity implements CompanyAllListInfoView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_enter_company)
    RelativeLayout rlEnterCompany;

    /**
     * The adapter wraps this same list, so it must be changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<UserCompanyListBean.ContentBean> dataList = new ArrayList<UserCompanyListBean.ContentBean>();
    private SelectCompanyAdapter selectCompanyAdapter;
    private String msg;

    /**
     * A null or empty msg means no dialog is shown on entry.
     */
    public static void open(Context context, String msg) {
        Intent intent = new Intent(context, SelectCompanyActivity.class);
        intent.putExtra("msg", msg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the list request, because companyInfoSuccess relies on the adapter
        // existing.
        initRecyclerView();
        // Creates workLinePresent; calling getCompanyListInfo before this would hit a null field.
        bindPresenter();
        msg = getIntent().getStringExtra("msg");
        workLinePresent.getCompanyListInfo(mContext);
        rlEnterCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry row opens the personal version with a fixed id instead of a company
                // workspace.
                LoadingSwitchActivity.open(mContext, AppVersionType.person, "yunxun_999999999");
            }
        });
        showDialog();

    }

    private void showDialog() {
        if (!TextUtils.isEmpty(msg)) {
            // The ensure callback does nothing further; the dialog only displays the message.
            DialogUtils.showDialog(mContext, msg, new DialogUtils.DialogOnClick() {
                @Override
                public void onEnsure() {

                }
            });
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_select_company;
    }

    /**
     * 初始化recycleview
     */
    private void initRecyclerView() {
        selectCompanyAdapter = new SelectCompanyAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        selectCompanyAdapter.bindToRecyclerView(recyclerView);
        selectCompanyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, which holds because the adapter was built on
                // this list; the current user's uuid is sent with the tapped company's entity
                // uuid.
                selectedCompany(mContext, SharedPreferencesUtil.instance().getUUid(), dataList.get(position).getEntityUuid());
            }
        });
    }

    @Override
    public void companyInfoSuccess(UserCompanyListBean companyInfo) {
        // A missing or empty response leaves the list as it is.
        if (companyInfo == null || companyInfo.getContent() == null || companyInfo.getContent().isEmpty()) {
            return;
        }
        // Rows are appended, not replaced, so each successful call adds to what is already shown.
        dataList.addAll(companyInfo.getContent());
        selectCompanyAdapter.notifyDataSetChanged();
    }

    @Override
    public void companyInfoFail() {

    }

    /**
     * Shows a progress indicator, which is hidden on either request failure or once the login-info
     * call in template 0 returns.
     */
    public void selectedCompany(Context mContext, String userId, String entityId) {
        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.selectCompany(mContext, userId, entityId, new DefaultObserver<SelectCompanyBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(SelectCompanyBean selectCompanyBean) {
                if (selectCompanyBean == null || selectCompanyBean.getContent() == null) {
                    return;
                }
                // Routes on the function template; values other than 0 to 3 fall through the
                // switch and open nothing.
                switch (selectCompanyBean.getContent().getFuncTemplate()) {
                    case 0:

                        // Template 0 needs the user's role in the organisation, so login info is
                        // fetched before choosing a screen.
                        HttpCompanyApi.loginInfos(new DefaultObserver<OrgLoginInfoBean>() {
                            @Override
                            public void onFail(int code, String msg) {
                                MyProgressUtil.hideProgress();
                            }

                            @Override
                            public void onSuccess(OrgLoginInfoBean orgLoginInfoBean) {
                                MyProgressUtil.hideProgress();
                                // Example: isManager 1 or 2 opens CompanyTypeActivity with type 1;
                                // isManager 0, or any missing level of the response, falls to the
                                // else branch.
                                if (orgLoginInfoBean != null && orgLoginInfoBean.getContent() != null
                                        && orgLoginInfoBean.getContent().getOrg() != null
                                    && (orgLoginInfoBean.getContent().getOrg().getIsManager()==1||orgLoginInfoBean.getContent().getOrg().getIsManager()==2)) {
                                    CompanyTypeActivity.open(mContext,1,entityId);
                                } else {
                                    Logger.e("企业版工作空间Id:" + entityId);
                                    // Non-managers go straight to the company loading screen for
                                    // the tapped entity.
                                    LoadingSwitchActivity.open(mContext, AppVersionType.company, entityId);
                                }
                            }
                        });
                        break;
                    case 1:
                    case 2:
                    case 3:
                        // Uses the current entity uuid from the response rather than the tapped
                        // entityId, and passes the template along.
                        LoadingSwitchActivity.open(mContext, selectCompanyBean.getContent().getFuncTemplate(), AppVersionType.company, selectCompanyBean.getContent().getCurrentEntityUuid());

                        break;
                }
            }
        });
    }

    @Override
    public void bindPresenter() {
        // The presenter reports results back through this activity as its view.
        workLinePresent = new WorkLinePresent();
        workLinePresent.setCompanyInfoView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the activity is destroyed.
        workLinePresent.onDestory();
    }

    WorkLinePresent workLinePresent;
}
