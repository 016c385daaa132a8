// Stand-in for ByteDance AppLog (com.bytedance.applog), not served by any registry: attribution SDK that accepts its calls and reports nothing.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {

    public static void init(Context context, InitConfig config) {
    }
}
