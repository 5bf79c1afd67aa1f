/*
 * Holds either a text content or a numeric rate, along with an isRate flag that the caller passes
 * in to say which one is meant.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class FoundItem {
    private String content;
    private boolean isRate;
    private double rate;

    public String getContent() {
        return content;
    }

    public boolean isRate() {
        return isRate;
    }

    public double getRate() {
        return rate;
    }

    /**
     * This constructor leaves the rate at 0.0, so reading getRate on a text item returns 0.0
     * rather than failing.
     */
    public FoundItem(String content, boolean isRate) {
        this.content = content;
        this.isRate = isRate;
    }

    /**
     * This constructor leaves content null; the isRate argument is taken as given and is not
     * checked against which constructor was used.
     */
    public FoundItem(double rate, boolean isRate) {
        this.rate = rate;
        this.isRate = isRate;
    }
}
