/*
 * View callback receiving all company groups in one bean.
 */
package com.bravivio.im.presenter.view;

import com.bravivio.tt.retrofit.model.im.bean.TeamCreatBean;

public interface GetCompayGroupAllView extends IMBaseView {
    public void getCompanyGroupAll(TeamCreatBean teamCreatBean);
}
