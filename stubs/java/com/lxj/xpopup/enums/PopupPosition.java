// Stand-in for XPopup (com.lxj.xpopup.enums.PopupPosition), written from the app's callers: on which
// side of the atView an attached popup opens.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
