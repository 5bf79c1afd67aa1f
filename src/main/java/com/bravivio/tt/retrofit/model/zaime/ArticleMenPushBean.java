/*
 * Declares an empty class, so a reply mapped onto it keeps no values.
 */
package com.bravivio.tt.retrofit.model.zaime;

public class ArticleMenPushBean {
}
