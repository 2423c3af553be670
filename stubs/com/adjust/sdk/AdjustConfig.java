// Stand-in for Adjust's AdjustConfig (com.adjust.sdk): the app token and environment the SDK is
// started with.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final String appToken;
    final String environment;
    LogLevel logLevel;

    /** The stand-in logs instead of sending, so it keeps no context. */
    public AdjustConfig(Context context, String appToken, String environment,
            boolean allowSuppressLogLevel) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
