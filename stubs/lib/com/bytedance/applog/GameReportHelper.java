// Stand-in for ByteDance AppLog's GameReportHelper (com.bytedance.applog), not served by any registry: accepts events and reports nothing.
package com.bytedance.applog;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
    }
}
