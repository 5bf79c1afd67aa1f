/*
 * Callback for a common popup item click, receiving an id and a bean.
 */
package com.bravivio.clouderwork.view.popupwindow;

/**
 * 通用PopupWindow 点击事件
 */
public interface OnCommonPopItemClickListener {
	public void onClick(int id, PopuBean bean);
}
