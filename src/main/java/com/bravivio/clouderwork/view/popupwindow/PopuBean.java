package com.bravivio.clouderwork.view.popupwindow;

/**
 * One entry of a common popup list, handed back to OnCommonPopItemClickListener with its id.
 */
public class PopuBean {
}
