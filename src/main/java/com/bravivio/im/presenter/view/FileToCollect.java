/*
 * View callbacks for a file being collected or having its collection cancelled.
 */
package com.bravivio.im.presenter.view;

public interface FileToCollect extends IMBaseView {
    public void onCollect();
    public void onCacelCollect();
}
