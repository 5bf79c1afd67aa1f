/*
 * View callback fired once a file deletion has gone through.
 */
package com.bravivio.im.presenter.view;

public interface FileToDeleteView extends IMBaseView {
    public void onFileDelete();
}
