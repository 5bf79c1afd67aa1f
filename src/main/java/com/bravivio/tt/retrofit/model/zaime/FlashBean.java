/*
 * Declares nested DataBean and ListsBean types with no fields, so they hold no values.
 */
package com.bravivio.tt.retrofit.model.zaime;

public class FlashBean {

    public static class DataBean {

        public static class ListsBean {
        }

    }

}
