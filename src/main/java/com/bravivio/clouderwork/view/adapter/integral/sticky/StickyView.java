/*
 * Contract for telling whether a view is sticky, and its view type.
 */
package com.bravivio.clouderwork.view.adapter.integral.sticky;

import android.view.View;

public interface StickyView {

    boolean isStickyView(View view);

    int getStickViewType();
}
