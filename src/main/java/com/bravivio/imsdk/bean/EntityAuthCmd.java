/*
 * Adds a single entity_id string to BaseCmd, with a plain getter and setter.
 */
package com.bravivio.imsdk.bean;

/**
 * 实体认证 finished for entity_id.
 */
public class EntityAuthCmd extends BaseCmd {
    private String entity_id;

    public String getEntity_id() {
        return entity_id;
    }

    public void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }
}
