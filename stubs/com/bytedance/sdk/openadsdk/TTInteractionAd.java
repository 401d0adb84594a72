// Stand-in for the ad SDK (an ad service is not rebuilt): no network, plain placeholder ads.
// The interstitial is a dialog; its dismissal is reported.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;

public class TTInteractionAd {
    private AdInteractionListener listener;

    TTInteractionAd() {
    }

    /**
     * Only the dismissal callback exists here; the SDK's listener also reports show and click.
     */
    public interface AdInteractionListener {
        void onAdDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("AD")
                .setPositiveButton("Close", null)
                .create();
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdDismiss();
            }
        });
        dialog.show();
    }
}
