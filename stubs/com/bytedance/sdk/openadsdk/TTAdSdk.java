// Stand-in for the ad SDK (an ad service is not rebuilt): no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();
    private static boolean initialized;

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Starts the SDK for the app id; an empty id fails.
     */
    public static void init(Context context, String appId, InitCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            callback.fail(4000, "app id is empty");
            return;
        }
        // Any non-empty id succeeds here at once; the SDK validates it over the network.
        initialized = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
