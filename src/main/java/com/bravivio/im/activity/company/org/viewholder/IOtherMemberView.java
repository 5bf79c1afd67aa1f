/*
 * A single success callback that delivers other-member data of type T to the view.
 */
package com.bravivio.im.activity.company.org.viewholder;

import com.bravivio.clouderwork.presenter.impl.IBaseView;

public interface IOtherMemberView<T> extends IBaseView {
    void onOtherMemberSuccess(T data);
}
