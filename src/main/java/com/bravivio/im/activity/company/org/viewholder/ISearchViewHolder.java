/*
 * Bind contract for search result rows, filled from a SearchBean and its position.
 */
package com.bravivio.im.activity.company.org.viewholder;

import com.bravivio.im.activity.company.org.bean.SearchBean;

public interface ISearchViewHolder {
    void convert(SearchBean item,int position);
}
