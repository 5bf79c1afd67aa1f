package com.bravivio.imui.enumdef;

/**
 * Screen state changes posted on SCREEN_LOCK_STATUS.
 */
public enum SrceenLockType {
    ScreenOn,
    ScreenOff,
    UserPresent
}
