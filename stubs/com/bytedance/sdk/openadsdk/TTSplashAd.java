// Stand-in for the ad SDK (an ad service is not rebuilt): no network, plain placeholder ads.
// The splash ad is a placeholder view; once its listener is set it reports onAdShow and, after
// three seconds, onAdTimeOver. A tap on it skips.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    private final TextView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = new TextView(context);
        view.setText("AD · tap to skip");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF37474F);
        // A tap here reports onAdSkip and never onAdClicked, whereas the SDK reports taps on the
        // ad as clicks.
        view.setOnClickListener(v -> {
            if (listener != null) {
                main.removeCallbacksAndMessages(null);
                listener.onAdSkip();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        main.post(() -> listener.onAdShow(view, getInteractionType()));
        main.postDelayed(listener::onAdTimeOver, 3000);
    }

    /**
     * The empty body drops the listener, so download events are never reported.
     */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }
}
