/*
 * Bind contract for person-detail rows, filled from a PersonDetailTypeBean and its position.
 */
package com.bravivio.im.activity.company.org.viewholder;

import com.bravivio.im.activity.company.org.bean.PersonDetailTypeBean;

public interface IPersonDetailViewHolder {
    void convert(PersonDetailTypeBean item, int position);
}
