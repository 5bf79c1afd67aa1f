/*
 * Adds to BaseCmd a HashMap from message id to starred flag; the getter returns the stored map
 * itself.
 */
package com.bravivio.imsdk.bean;

import java.util.HashMap;

/**
 * 星标: message id to starred flag.
 */
public class StarCmd extends BaseCmd {
    private HashMap<String, Boolean> star_msgs;

    public HashMap<String, Boolean> getStar_msgs() {
        return star_msgs;
    }

    public void setStar_msgs(HashMap<String, Boolean> star_msgs) {
        this.star_msgs = star_msgs;
    }
}
