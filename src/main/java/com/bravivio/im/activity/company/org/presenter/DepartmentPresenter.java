/*
 * Issues company-organisation requests for a department screen and hands each result to the
 * attached IDepartmentView. Every public method builds a fresh parameter map, passes it with the
 * context and identifiers to a static HttpCompanyApi call, and supplies a DefaultObserver whose
 * onSuccess forwards the bean to a view method specific to that request, while onFail forwards
 * only the message to showError. The constructor attaches the view, and each callback checks mView
 * for null first, so results that arrive when no view is held are dropped.
 */
package com.bravivio.im.activity.company.org.presenter;

import android.content.Context;

import com.bravivio.clouderwork.presenter.BasePresenter;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.org.bean.MemberListBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgOriginalBean;
import com.bravivio.im.activity.company.org.viewholder.IDepartmentView;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class DepartmentPresenter extends BasePresenter<IDepartmentView> {
    public DepartmentPresenter(IDepartmentView iDepartmentView) {
        attach(iDepartmentView);
    }

    public void getUserCompanyInfo(Context context, String authorization, String id) {
        Map<String, Object> par = new HashMap<>();
        // The company info request carries recursive set to 1 on every call; callers have no way
        // to change it.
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

    public void getUserCompanyInfoList(Context context, String authorization, String id, int page, int size) {
        Map<String, Object> par = new HashMap<>();
        par.put("page", page);
        par.put("size", size);
        // Page and size both come from the caller here, unlike the OrganizationPresenter variant,
        // which fixes size at 20; the two literal arguments 1 and 2 are passed through unchanged.
        HttpCompanyApi.getUserCompanyInfoList(context, authorization, id, 1, 2, par,
                new DefaultObserver<OrgMemberBean>() {
                    @Override
                    public void onSuccess(OrgMemberBean mBean) {
                        if (mView != null)
                            mView.onCompanyMemberListSuccess(mBean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null)
                            mView.showError(msg);
                    }
                });
    }

    /**
     * This search overload shares its name with the paged list method but calls
     * getUserCompanyInfoSearch and reports through searchCompanyMemberListSuccess, so which
     * request runs depends only on the argument list.
     */
    public void getUserCompanyInfoList(Context context, String authorization, String id, String memberName, String memberPhone, int page) {
        Map<String, Object> par = new HashMap<>();
        par.put("page", page);
        // Name and phone filters are optional: for example, memberName null, memberPhone "" and
        // page 1 send only page=1 and size=1000.
        if (!StringUtils.isEmpty(memberName))
            par.put("memberName", memberName);
        if (!StringUtils.isEmpty(memberPhone))
            par.put("memberPhone", memberPhone);
        par.put("size", 1000);
        HttpCompanyApi.getUserCompanyInfoSearch(context, authorization, id, par,
                new DefaultObserver<OrgMemberBean>() {
                    @Override
                    public void onSuccess(OrgMemberBean mBean) {
                        if (mView != null)
                            mView.searchCompanyMemberListSuccess(mBean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null)
                            mView.showError(msg);
                    }
                });
    }

    public void getMembers(Context context, String id, String userid) {
        Map<String, Object> par = new HashMap<>();
        // The id parameter is sent under the key groupUuids, while userid is passed directly to
        // HttpCompanyApi.getMembers rather than placed in the map.
        par.put("groupUuids", id);
        HttpCompanyApi.getMembers(context, userid, par,
                new DefaultObserver<MemberListBean>() {
                    @Override
                    public void onSuccess(MemberListBean mBean) {
                        if (mView != null)
                            mView.onMemberSuccess(mBean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null)
                            mView.showError(msg);
                    }
                });
    }
}
