/*
 * Bundle keys that MessengerUtils uses to carry one message payload, chosen by kind: bean, integer
 * or string.
 */
package com.bravivio.clouderwork.process.constant;

public class Constants {

    //中转数据
    public static final String INTENT_KEY_DATA_BEAN = "INTENT_KEY_DATA_BEAN";
    public static final String INTENT_KEY_DATA_INT = "INTENT_KEY_DATA_INT";
    public static final String INTENT_KEY_DATA_STR = "INTENT_KEY_DATA_STR";


}
