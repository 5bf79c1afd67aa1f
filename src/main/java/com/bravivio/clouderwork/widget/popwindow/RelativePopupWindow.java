package com.bravivio.clouderwork.widget.popwindow;

import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {}
