/*
 * Callback pair that delivers a ZhaoPinTongJiBean on success, or otherwise makes an error call
 * with no details.
 */
package com.bravivio.im.activity.company.present.view;

import com.bravivio.im.activity.company.mode.bean.ZhaoPinTongJiBean;
import com.bravivio.im.presenter.view.IMBaseView;

public interface TaskZhaoPinTongJiView extends IMBaseView {

    void tongjiData(ZhaoPinTongJiBean zhaoPinTongJiBean);

    void tongJiError();
}
