/*
 * Callbacks for archiving a group and undoing it, each with a result string.
 */
package com.bravivio.im.presenter.view;

public interface SetArchivedGroupView extends IMBaseView {
    public void setGroupArchived(String result);

    public void cancelGroupArchived(String result);
}
