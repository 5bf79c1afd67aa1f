/*
 * Callbacks a department screen receives when its company, member, company-member and search
 * requests succeed, each carrying the result as T.
 */
package com.bravivio.im.activity.company.org.viewholder;

import com.bravivio.clouderwork.presenter.impl.IBaseView;

public interface IDepartmentView<T>  extends IBaseView{
    void onCompanyListSuccess(T result);

    void onMemberSuccess(T result);

    void onCompanyMemberListSuccess(T result);
    void searchCompanyMemberListSuccess(T result);
}
