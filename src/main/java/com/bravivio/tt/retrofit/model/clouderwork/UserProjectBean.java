package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class UserProjectBean {
    private int count;
    private List<FeedsBean> feeds;
    private int pagenum;

    public int getCount() {
        return count;
    }

    public List<FeedsBean> getFeeds() {
        return feeds;
    }

    public int getPagenum() {
        return pagenum;
    }

    public static class FeedsBean {
    }

}
