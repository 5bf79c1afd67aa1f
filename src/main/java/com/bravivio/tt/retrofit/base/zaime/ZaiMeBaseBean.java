/*
 * Empty subclass of BaseBean that adds no fields or methods of its own.
 */
package com.bravivio.tt.retrofit.base.zaime;

import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;

public class ZaiMeBaseBean extends BaseBean {
}
