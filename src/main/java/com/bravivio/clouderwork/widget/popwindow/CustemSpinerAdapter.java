package com.bravivio.clouderwork.widget.popwindow;

import android.content.Context;

/**
 * Concrete subclass that adds nothing, so the abstract spinner adapter can be instantiated with a
 * context.
 */
public  class CustemSpinerAdapter<T> extends AbstractSpinerAdapter<T>{

	public CustemSpinerAdapter(Context context) {
		super(context);
	}
	
}
