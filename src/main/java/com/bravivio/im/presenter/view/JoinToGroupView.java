/*
 * Callback for joining a group; the result arrives untyped as Object.
 */
package com.bravivio.im.presenter.view;

public interface JoinToGroupView extends IMBaseView {
    void joinToGroupSuccess(Object bean);
}
