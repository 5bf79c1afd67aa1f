/*
 * History file callbacks: success delivers the file bean, and failure carries no details.
 */
package com.bravivio.im.presenter.view;

import com.bravivio.tt.retrofit.base.clouderwoek.AllFileBean;

public interface HistoryFileView extends IMBaseView {
    void OnGetHistoryFilelSuccess(AllFileBean allFileBean);
    void OnGetHistoryFilelFail();
}
