/*
 * View callback delivering the file details looked up from a file id.
 */
package com.bravivio.im.presenter.view;

import com.bravivio.tt.retrofit.base.clouderwoek.AllFileBean;

public interface FileIdToFileDetailView extends IMBaseView {
    public void OnGetFileDeatilSuccess(AllFileBean fileBean);
}
