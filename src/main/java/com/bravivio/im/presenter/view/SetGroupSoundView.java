/*
 * Group sound callbacks: turned on, turned off, or the change failed.
 */
package com.bravivio.im.presenter.view;

public interface SetGroupSoundView extends IMBaseView {
    void setGroupSound();

    void setGroupSoundOff();

    void setGroupSoundFail();
}
