/*
 * View callback whose success method passes an untyped result object.
 */
package com.bravivio.im.activity.company.present.view;

import com.bravivio.im.presenter.view.IMBaseView;

public interface SwitchJobShenFenView extends IMBaseView {
    void switchJobShenFenSuccess(Object o);
}
