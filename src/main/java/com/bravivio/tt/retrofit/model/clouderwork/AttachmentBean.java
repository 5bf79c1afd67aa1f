/*
 * Pairs an int attachment_id, which is 0 when unset, with an avatar string that is null when
 * unset.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class AttachmentBean {
    private int attachment_id;
    private String avatar;

    public int getAttachment_id() {
        return attachment_id;
    }

    public String getAvatar() {
        return avatar;
    }
}
