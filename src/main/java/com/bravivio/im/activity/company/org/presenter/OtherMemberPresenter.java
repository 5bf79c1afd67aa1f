/*
 * Fetches one page of company members of other employment types for an IOtherMemberView and hands
 * the result to onOtherMemberSuccess, or the failure message to showError, provided a view is
 * still held.
 */
package com.bravivio.im.activity.company.org.presenter;

import android.content.Context;

import com.bravivio.clouderwork.presenter.BasePresenter;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.viewholder.IOtherMemberView;
import com.bravivio.im.enumtype.MemberType;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class OtherMemberPresenter extends BasePresenter<IOtherMemberView> {
    public OtherMemberPresenter(IOtherMemberView iOtherMemberView) {
        attach(iOtherMemberView);
    }

    public void getOtherUserCompanyInfoList(Context context, String authorization, String id, int page) {
        Map<String, Object> par = new HashMap<>();
        par.put("page", page);
        par.put("size", 20);
        // The value() results of MemberType.employEmployee, labourEmployee and counselorEmployee
        // are passed in that order as separate arguments, ahead of the map holding the page and a
        // fixed size of 20.
        HttpCompanyApi.getOtherUserCompanyInfoList(context, authorization, id, MemberType.employEmployee.value(), MemberType.labourEmployee.value(), MemberType.counselorEmployee.value(), par,
                new DefaultObserver<OrgMemberBean>() {
                    @Override
                    public void onSuccess(OrgMemberBean mBean) {
                        if (mView != null)
                            mView.onOtherMemberSuccess(mBean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null)
                            mView.showError(msg);
                    }
                });
    }
}
