// Stand-in for the ad SDK (an ad service is not rebuilt): no network, plain placeholder ads.
// Each load answers on the main looper: an empty code id with onError, else with a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdNative {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    /**
     * Ignores timeout and never calls onTimeout, unlike the SDK, which reports a timeout when no
     * ad arrives in time. Any non-empty code id gets an ad.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(adSlot.getCodeId())) {
            main.post(() -> listener.onError(40004, "code id is empty"));
        } else {
            main.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
        }
    }

    public void loadBannerAd(AdSlot adSlot, BannerAdListener listener) {
        if (TextUtils.isEmpty(adSlot.getCodeId())) {
            main.post(() -> listener.onError(40004, "code id is empty"));
        } else {
            main.post(() -> listener.onBannerAdLoad(new TTBannerAd(context)));
        }
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        if (TextUtils.isEmpty(adSlot.getCodeId())) {
            main.post(() -> listener.onError(40004, "code id is empty"));
        } else {
            main.post(() -> listener.onInteractionAdLoad(new TTInteractionAd()));
        }
    }
}
