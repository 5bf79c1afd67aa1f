/*
 * Defines five vertical placement codes as a source-only IntDef for lint checks; CENTER is 0, with
 * ABOVE and BELOW taking 1 and 2.
 */
package com.bravivio.imui.view.easypopup;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({YGravity.ABOVE, YGravity.BELOW, YGravity.CENTER, YGravity.ALIGN_TOP, YGravity.ALIGN_BOTTOM})
@Retention(RetentionPolicy.SOURCE)
public @interface YGravity {

    int ABOVE = 1;
    int BELOW = 2;
    int CENTER = 0;
    int ALIGN_TOP = 3;
    int ALIGN_BOTTOM = 4;
}
