/*
 * View callback delivering the URL data resolved for a file id.
 */
package com.bravivio.im.presenter.view;

import com.bravivio.tt.retrofit.base.clouderwoek.FileUrlBean;

public interface FileIdToUrlView extends IMBaseView {
    public void OnGetFileUrllSuccess(FileUrlBean fileBean);
}
