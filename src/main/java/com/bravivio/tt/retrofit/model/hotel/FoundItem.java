package com.bravivio.tt.retrofit.model.hotel;

public class FoundItem {
    private String content;
    private boolean rate;

    public String getContent() {
        return content;
    }

    public boolean getRate() {
        return rate;
    }

    public boolean isRate() {
        return rate;
    }

    public FoundItem(String content, boolean rate) {
        this.content = content;
        this.rate = rate;
    }
}
