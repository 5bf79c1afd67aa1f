package com.bravivio.imsdk.bean;

/**
 * Count of messages still marked for later handling.
 */
public class HandleMsgChangeCmd extends BaseCmd {
    private int highlight;

    public int getHighlight() {
        return highlight;
    }

    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }
}
