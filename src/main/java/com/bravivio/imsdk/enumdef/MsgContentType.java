package com.bravivio.imsdk.enumdef;

/**
 * subtype of a message.
 */
public enum MsgContentType {
    txt("txt"),
    image("image"),
    voice("voice"),
    file("file"),
    files("files"),
    section("section"),
    share("share"),
    href("href"),
    system("system"),
    notice("notice"),
    withdraw("withdraw"),
    header("header"),
    facetimeStart("facetime_start"),
    facetimeClose("facetime_close"),
    offerInfo("offer_info"),
    projectInfo("project_info"),
    cardProjectTask("card_project_task"),
    common("common"),
    common_notice("common_notice"),
    botUniform("bot_uniform"),
    bot_uniform_offer("bot_uniform_offer"),
    bot_uniform_project("bot_uniform_project"),
    bot_uniform_recruit("bot_uniform_recruit"),
    bot_www_notify("bot_www_notify"),
    botMonitorWeeklyReport("bot_monitor_weekly_report"),
    residentDelivery("resident_delivery"),
    resident_apply_contact("resident_apply_contact"),
    resume_recommend("resume_recommend"),
    project_progress("project_progress");

    private final String value;

    MsgContentType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
