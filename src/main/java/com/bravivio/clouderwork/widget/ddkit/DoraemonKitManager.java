/*
 * Keeps a kit id constant and an init method whose empty body does nothing with the given
 * Application.
 */
package com.bravivio.clouderwork.widget.ddkit;

import android.app.Application;

/**
 * DoraemonKit 初始化入口，当前为空实现
 */
public class DoraemonKitManager {

    private static final String PID = "YOUR_DOKIT_PID";

    public static void init(Application application) {
    }

}
