/*
 * A common bind call that lets an adapter fill any org row from an OrgBean and its position.
 */
package com.bravivio.im.activity.company.org.viewholder;

import com.bravivio.im.activity.company.org.bean.OrgBean;

public interface IOrgViewHolder {
    void convert(OrgBean item, int position);
}
