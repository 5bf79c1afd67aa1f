/*
 * Holds a position and a size as public int fields; the class is Serializable.
 */
package com.bravivio.tt.retrofit.model.im;

import java.io.Serializable;

public class ViewInfoBean implements Serializable {
    public int height;
    public int left;
    public int top;
    public int width;
}
