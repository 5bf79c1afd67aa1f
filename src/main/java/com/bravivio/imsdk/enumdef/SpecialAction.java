package com.bravivio.imsdk.enumdef;

/**
 * action of a command (special, message_management, conversation).
 */
public enum SpecialAction {
    at("at"),
    read("read"),
    readstat("readstat"),
    resetunread("resetunread"),
    remind("remind"),
    remind_confirmed("remind_confirmed"),
    withdraw("withdraw"),
    delete("delete"),
    star("star"),
    pin("pin"),
    play("play"),
    handle("handle"),
    handle_msgs_changed("handle_msgs_changed"),
    update_extra("update_extra"),
    updateconversation("updateconversation"),
    updateuser("updateuser"),
    update_conversation_status("update_conversation_status"),
    workspace_onoff("workspace_onoff"),
    subscibe_change("subscibe_change"),
    receive_status_changed("receive_status_changed"),
    info_changed("info_changed"),
    apply_contact_finished("apply_contact_finished"),
    hide_conversation("hide_conversation"),
    unconfirmed_at_changed("unconfirmed_at_changed"),
    entity_verify("entity_verify"),
    entity_template("entity_template"),
    crm_custom_notify("crm_custom_notify"),
    ucreadstat("ucreadstat"),
    utreadstat("utreadstat"),
    mailbox_close("mailbox_close"),
    member_leave("member_leave");

    private final String value;

    SpecialAction(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
