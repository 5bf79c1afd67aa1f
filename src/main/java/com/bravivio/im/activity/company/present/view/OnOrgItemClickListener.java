/*
 * Three click callbacks: two receive an untyped item plus its position, and one receives a child
 * view.
 */
package com.bravivio.im.activity.company.present.view;

import android.view.View;

public interface OnOrgItemClickListener {
    void onItemClick(Object o, int position);

    void onItemNexClick(Object o, int position);

    void onItemChildClick(View view);

}
