/*
 * Single callback that reports the position of an item to remove.
 */
package com.bravivio.im.activity.company.present.view;

public interface OnOrgSelectedItemClickListener {
    void onDelect(int position);

}
