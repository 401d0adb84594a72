/*
 * Starts the ad SDK for the whole app with the application context and AppConfig.adAppId, and
 * gives callers the SDK's manager, from which the banner and interstitial code creates its ad
 * loaders.
 */
package belvodex.pai.dui.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import belvodex.pai.dui.App;

/**
 * Starts the ad SDK with the app's id and hands out its manager.
 */
public final class AdManager {
    private AdManager() {
    }

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), AppConfig.adAppId, callback);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
