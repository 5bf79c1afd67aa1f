/*
 * Callback pair beyond IMBaseView's own methods: success delivers a WorkLineTaskDataBean, and
 * failure carries no details.
 */
package com.bravivio.im.activity.company.present.view;

import com.bravivio.im.activity.company.mode.bean.WorkLineTaskDataBean;
import com.bravivio.im.presenter.view.IMBaseView;

public interface TasdDaiBanInfoView extends IMBaseView {

    void taskDaiBanInfoSuccess(WorkLineTaskDataBean dataBean);

    void taskDaiBanInfoFail();
}
