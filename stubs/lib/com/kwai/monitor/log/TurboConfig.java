// Stand-in for the Kwai TurboAgent SDK's TurboConfig (com.kwai.monitor.log), not served by any registry: accepts the settings.
package com.kwai.monitor.log;

import android.content.Context;

public class TurboConfig {

    private TurboConfig() {
    }

    public static class TurboConfigBuilder {

        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder();
        }

        /**
         * The setters in this stub ignore their values and build() returns an empty config, while
         * the SDK's builder keeps the values.
         */
        public TurboConfigBuilder setAppId(String appId) {
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            return this;
        }

        public TurboConfigBuilder setAppChannel(String appChannel) {
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean enableDebug) {
            return this;
        }

        public TurboConfig build() {
            return new TurboConfig();
        }
    }
}
