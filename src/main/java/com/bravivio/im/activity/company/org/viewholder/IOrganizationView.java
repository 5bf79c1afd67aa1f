/*
 * Success callbacks for the organization screen's company list, attention list, joined groups and
 * company members, each typed by T.
 */
package com.bravivio.im.activity.company.org.viewholder;

import com.bravivio.clouderwork.presenter.impl.IBaseView;

public interface IOrganizationView<T> extends IBaseView {
    void onCompanyListSuccess(T data);

    void getAttentionListSuccess(T data);

    void getGroupJoinSuccess(T data);

    void onCompanyMemberSuccess(T result);
}
