/*
 * Callback delivering the video member count once it is fetched.
 */
package com.bravivio.im.presenter.view;

public interface VideoMemberCountView extends IMBaseView{
    void getCountSuccess(int count);
}
