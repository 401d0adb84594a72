/*
 * Adds the ad and loading helpers that the game screens share on top of BaseActivity.
 * loadInterstitial stores one loaded ad, and showInterstitial uses it up and then calls
 * onResumeLayout, which a subclass overrides to carry on; the next step therefore runs whether or
 * not an ad appears. showBanner hands the screen to the shared AdBannerManager, and showLoading
 * keeps at most one tip dialog open.
 */
package belvodex.pai.dui.common;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import belvodex.pai.dui.ad.AdManager;
import belvodex.pai.dui.ad.AppConfig;
import belvodex.pai.dui.base.BaseActivity;

/**
 * Base of the game screens: a banner, an interstitial between screens and a loading tip.
 */
public abstract class BaseContentActivity extends BaseActivity {
    /**
     * Set by the load callback, and cleared when the ad is shown or when loading fails.
     */
    private TTInteractionAd interstitialAd;
    private QMUITipDialog loadingDialog;

    /**
     * Requests an interstitial for the next showInterstitial, unless ads are off.
     */
    protected void loadInterstitial() {
        if (AppConfig.adDisabled) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppConfig.getInterstitialCodeId())
                .setImageAcceptedSize(600, 600)
                .build();
        AdManager.get().createAdNative(this).loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load leaves no ad, so the next showInterstitial goes straight to
                // onResumeLayout.
                interstitialAd = null;
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Shows the loaded interstitial and calls onResumeLayout once it is closed; with none loaded,
     * or with ads off, onResumeLayout runs at once.
     */
    protected void showInterstitial() {
        TTInteractionAd ad = interstitialAd;
        if (AppConfig.adDisabled || ad == null) {
            onResumeLayout();
            return;
        }
        // Cleared before showing so that each loaded ad shows only once; a later showInterstitial
        // needs a fresh loadInterstitial, or it goes straight on.
        interstitialAd = null;
        ad.setAdInteractionListener(this::onResumeLayout);
        ad.showInteractionAd(this);
    }

    /**
     * Runs after an interstitial, or in its place.
     */
    protected void onResumeLayout() {
    }

    protected void showBanner(FrameLayout container) {
        if (AppConfig.adDisabled) {
            return;
        }
        AdBannerManager bannerManager = AdBannerManager.getInstance();
        // attach has to come before setContainer, which loads through this activity.
        bannerManager.attach(this);
        bannerManager.setContainer(container);
    }

    public void showLoading(String message) {
        // Dismisses any open tip first, so repeated calls never stack dialogs.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
