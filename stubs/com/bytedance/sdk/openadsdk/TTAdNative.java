// Stand-in for the ad SDK's ad loader: there are no ads here, so every load answers "no ad"
// (code 20001) through the listener's error callback, later on the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    public static final int NO_AD = 20001;
    public static final String NO_AD_MESSAGE = "no ad";

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        later(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        later(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    /**
     * This stub ignores the slot and the timeout and always fails. The real SDK asks for an ad per
     * slot, and it fails the load only once the timeout passes without one.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        later(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MESSAGE)));
    }

    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        later(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
