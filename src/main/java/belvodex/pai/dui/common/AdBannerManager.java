/*
 * Keeps one shared banner for the app. A screen calls attach with itself, then setContainer with
 * its FrameLayout, which requests a banner through the attached activity and places it when it
 * arrives; release empties the container and forgets both. attach has to come first because
 * setContainer loads through that activity. The enabled flag outlives each banner, so a banner
 * that arrives later takes the last setEnabled value.
 */
package belvodex.pai.dui.common;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;

import belvodex.pai.dui.ad.AdManager;
import belvodex.pai.dui.ad.AppConfig;

/**
 * The one banner of the app: loads a banner ad into the container of the screen attached last.
 */
public final class AdBannerManager {
    private static AdBannerManager instance;

    private Activity activity;
    private FrameLayout container;
    private View bannerView;
    private boolean enabled = true;

    /**
     * Created on first use; synchronized so that two threads cannot make two instances.
     */
    public static synchronized AdBannerManager getInstance() {
        if (instance == null) {
            instance = new AdBannerManager();
        }
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    /**
     * Whether the banner view is enabled and takes clicks.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (bannerView != null) {
            applyEnabled(bannerView);
        }
    }

    /**
     * Loads a banner ad and places it in the container once it arrives.
     */
    public void setContainer(FrameLayout container) {
        this.container = container;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppConfig.getBannerCodeId())
                .setImageAcceptedSize(600, 90)
                .build();
        AdManager.get().createAdNative(activity).loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "banner: " + message);
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                // A release or another screen's container since the request drops this ad.
                if (AdBannerManager.this.container != container) {
                    return;
                }
                bannerView = ad.getBannerView();
                applyEnabled(bannerView);
                // Old views go first, so the container holds only the newest banner.
                container.removeAllViews();
                container.addView(bannerView);
            }
        });
    }

    private void applyEnabled(View view) {
        view.setEnabled(enabled);
        view.setClickable(enabled);
    }

    /**
     * Takes the banner out of its container and forgets the screen.
     */
    public void release() {
        if (container != null) {
            container.removeAllViews();
        }
        // A null container also makes any banner still in flight drop itself in onBannerAdLoad.
        container = null;
        bannerView = null;
        activity = null;
    }
}
