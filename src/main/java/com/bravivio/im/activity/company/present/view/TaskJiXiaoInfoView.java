/*
 * View callback with one method that receives a JiXiaoZhouBaoBean; no separate failure method is
 * declared.
 */
package com.bravivio.im.activity.company.present.view;

import com.bravivio.im.activity.company.mode.bean.JiXiaoZhouBaoBean;
import com.bravivio.im.presenter.view.IMBaseView;

public interface TaskJiXiaoInfoView extends IMBaseView {

    void taskJiXiaoInfo(JiXiaoZhouBaoBean jiXiaoZhouBaoBean);

}
