package com.bravivio.imsdk.bean;

/**
 * 好友申请完成: the request message (msg_id) and its new status in extra.status.
 */
public class ApplyContactCmd extends BaseCmd {
}
