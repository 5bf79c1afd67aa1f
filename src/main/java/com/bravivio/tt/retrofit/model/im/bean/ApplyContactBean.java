/*
 * Holds a contact application: the candidate, a delivery id, a resume uuid and a status. Only
 * status has a setter, so it is the one field callers can change after the object is filled.
 */
package com.bravivio.tt.retrofit.model.im.bean;

public class ApplyContactBean {
    private String candidate;
    private String delivery_id;
    private String resume_uuid;
    private String status;

    public String getCandidate() {
        return candidate;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public String getResume_uuid() {
        return resume_uuid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
