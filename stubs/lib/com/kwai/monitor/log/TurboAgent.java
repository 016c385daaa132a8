// Stand-in for the Kwai TurboAgent SDK (com.kwai.monitor.log), not served by any registry: attribution SDK that accepts its calls and reports nothing.
package com.kwai.monitor.log;

public class TurboAgent {

    public static void init(TurboConfig config) {
    }

    public static void onRegister() {
    }
}
