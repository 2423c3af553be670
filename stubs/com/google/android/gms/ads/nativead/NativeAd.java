// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.nativead): the assets of one
// native ad, read by the app's TemplateView. The stand-in loads none, so no instance exists.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.OnPaidEventListener;

public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    /** Null when the ad has no icon. */
    public abstract Image getIcon();

    /** App-store rating from 0 to 5, or null when the ad has none. */
    public abstract Double getStarRating();

    public abstract OnPaidEventListener getOnPaidEventListener();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    /** An image asset of the ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /** Called with each native ad an AdLoader loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
