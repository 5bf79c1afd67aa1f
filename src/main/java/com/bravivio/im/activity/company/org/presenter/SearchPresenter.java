/*
 * Runs the two searches of a search screen, one for members of a company and one for groups, and
 * reports the results to the attached ISearchView. Each method fills a parameter map, calls a
 * static HttpCompanyApi method, and forwards the observer's outcome to the view when mView is
 * non-null.
 */
package com.bravivio.im.activity.company.org.presenter;

import android.content.Context;

import com.bravivio.clouderwork.presenter.BasePresenter;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.SearchGroupBean;
import com.bravivio.im.activity.company.org.viewholder.ISearchView;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class SearchPresenter extends BasePresenter<ISearchView> {
    public SearchPresenter(ISearchView iSearchView) {
        attach(iSearchView);
    }

    /**
     * This builds the same request as DepartmentPresenter's search overload (optional name and
     * phone, plus a fixed size of 1000), but results go to onCompanyListSuccess.
     */
    public void getUserCompanyInfoList(Context context, String authorization, String id, String memberName, String memberPhone, int page) {
        Map<String, Object> par = new HashMap<>();
        par.put("page", page);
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
                            mView.onCompanyListSuccess(mBean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Member search failures go to companyListError rather than showError, so
                        // the view can handle them apart from group search failures.
                        if (mView != null)
                            mView.companyListError(msg);
                    }
                });
    }

    public void getSearchGroup(Context context, String key, String authorization) {
        Map<String, Object> par = new HashMap<>();
        par.put("keyword", key);
        // The authorization argument is sent as the usergroup map entry instead of a separate
        // argument, and only_by_cname is always true alongside the keyword.
        par.put("usergroup", authorization);
        par.put("only_by_cname", true);
        HttpCompanyApi.getSearchGroup(context, par,
                new DefaultObserver<SearchGroupBean>() {
                    @Override
                    public void onSuccess(SearchGroupBean mBean) {
                        if (mView != null)
                            mView.onGroupListSuccess(mBean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null)
                            mView.showError(msg);
                    }
                });
    }
}
