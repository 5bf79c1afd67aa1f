package com.bravivio.tt.retrofit.model.im;

import java.io.Serializable;

public class ViewInfoBean implements Serializable {
    public String height;
    public String left;
    public String top;
    public String width;
}
