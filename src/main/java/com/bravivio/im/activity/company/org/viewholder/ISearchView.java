/*
 * Search screen callbacks for company results, a company-list error message and group results.
 */
package com.bravivio.im.activity.company.org.viewholder;

import com.bravivio.clouderwork.presenter.impl.IBaseView;

public interface ISearchView<T> extends IBaseView {
    void onCompanyListSuccess(T data);

    void companyListError(String message);

    void onGroupListSuccess(T result);
}
