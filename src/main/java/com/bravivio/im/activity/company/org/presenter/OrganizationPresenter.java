/*
 * Loads the data an organisation screen shows (followed users, the company structure, member pages
 * and groups the user has joined) and passes each result to the attached IOrganizationView.
 * Requests go through static HttpCompanyApi or IMApiBase helpers, each with a DefaultObserver
 * whose success path forwards the bean to a view method after checking mView for null. Both
 * member-list methods report through onCompanyMemberSuccess, so the view receives paged and full
 * results by the same callback and must track which one it asked for.
 */
package com.bravivio.im.activity.company.org.presenter;

import android.content.Context;

import com.bravivio.clouderwork.presenter.BasePresenter;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgOriginalBean;
import com.bravivio.im.activity.company.org.viewholder.IOrganizationView;
import com.bravivio.tt.retrofit.model.dao.bean.MyAttentionCollect;
import com.bravivio.tt.retrofit.model.im.bean.TeamCreatBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class OrganizationPresenter extends BasePresenter<IOrganizationView> {
    public OrganizationPresenter(IOrganizationView iOrganizationView) {
        attach(iOrganizationView);
    }

    public void getAttentionUsers(Context context) {
        // Only the context is passed here; there is no parameter map, and success goes to
        // getAttentionListSuccess.
        IMApiBase.getMyAttention(context, new DefaultObserver<MyAttentionCollect>() {
            @Override
            public void onSuccess(MyAttentionCollect mBean) {
                if (mView != null)
                    mView.getAttentionListSuccess(mBean);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
    public void getUserCompanyInfo(Context context, String authorization, String id) {
        Map<String, Object> par = new HashMap<>();
        // This matches DepartmentPresenter.getUserCompanyInfo: recursive is fixed at 1 and the
        // result arrives through onCompanyListSuccess.
        par.put("recursive", 1);
        HttpCompanyApi.getUserCompanyInfo(context, authorization, id, par,
                new DefaultObserver<OrgOriginalBean>() {
                    @Override
                    public void onSuccess(OrgOriginalBean mBean) {
                        if (mView != null)
                            mView.onCompanyListSuccess(mBean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null)
                            mView.showError(msg);
                    }
                });
    }

    public void getUserCompanyInfoList(Context context, String authorization, String id, int page) {
        Map<String, Object> par = new HashMap<>();
        par.put("page", page);
        // Page size is fixed at 20, so the caller picks only the page number.
        par.put("size", 20);
        HttpCompanyApi.getUserCompanyInfoList(context, authorization, id, 1, 2, par,
                new DefaultObserver<OrgMemberBean>() {
                    @Override
                    public void onSuccess(OrgMemberBean mBean) {
                        if (mView != null)
                            mView.onCompanyMemberSuccess(mBean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null)
                            mView.showError(msg);
                    }
                });
    }

    /**
     * This uses the same endpoint and literal arguments as the paged call and differs only in
     * sending page 1 with size 0.
     */
    public void getAllCompanyMember(Context context, String authorization, String id) {
        Map<String, Object> par = new HashMap<>();
        par.put("page", 1);
        par.put("size", 0);
        HttpCompanyApi.getUserCompanyInfoList(context, authorization, id, 1, 2, par,
                new DefaultObserver<OrgMemberBean>() {
                    @Override
                    public void onSuccess(OrgMemberBean mBean) {
                        if (mView != null)
                            mView.onCompanyMemberSuccess(mBean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null)
                            mView.showError(msg);
                    }
                });
    }

    public void getGroupMyJoin(Context context) {
        // An empty String-to-String map is passed, so this method adds no parameters of its own to
        // the request.
        Map<String, String> par = new HashMap<>();
        IMApiBase.getGroupMyJoin(context, par, new DefaultObserver<TeamCreatBean>() {
            @Override
            public void onSuccess(TeamCreatBean mBean) {
                if (mView != null)
                    mView.getGroupJoinSuccess(mBean);
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null)
                    mView.showError(msg);
            }
        });
    }
}
