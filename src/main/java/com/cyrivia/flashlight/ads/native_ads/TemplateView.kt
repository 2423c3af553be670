package com.cyrivia.flashlight.ads.native_ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.AdsFullNativeListener
import com.cyrivia.flashlight.extension.beGone
import com.cyrivia.flashlight.extension.beVisible
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Shows one native ad in a template layout. The layout named by gnt_template_type (or later by
 * setTemplateType) is inflated into this view, and setNativeAd fills the template's views found
 * by id: primary (headline), body, ad_advertiser, cta, icon and ad_stars. A view whose asset the
 * ad lacks is hidden; a template without one of these ids simply skips that asset.
 *
 * The full-screen template also has a loading layout (layoutLoadingAds), the ad content
 * (llNative), hidden until showLayoutAds, and a close button (btnCloseAds) that reports
 * AdsFullNativeListener.onAdClosed.
 */
class TemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var templateType = R.layout.gnt_medium_template_view
    private var nativeAd: NativeAd? = null
    private var nativeBackground: Int? = null
    private var adsFullNativeListener: AdsFullNativeListener? = null

    /**
     * True once an ad's assets are in the template. It stays true when the template is swapped,
     * since the ad is bound again into the new layout.
     */
    var isNativeViewIsLoaded = false
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TemplateView, defStyleAttr, 0)
        try {
            templateType = a.getResourceId(R.styleable.TemplateView_gnt_template_type, templateType)
        } finally {
            a.recycle()
        }
        inflateTemplate()
    }

    /** Replaces the template with another gnt_* layout, keeping the background and ad set so far. */
    fun setTemplateType(templateType: Int) {
        this.templateType = templateType
        inflateTemplate()
    }

    /**
     * The style comes from NativeTemplateStyle.Builder, which has no overrides, so the template
     * keeps its own look.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setStyles(styles: NativeTemplateStyle) {
    }

    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        bindNativeAd(nativeAd)
        isNativeViewIsLoaded = true
    }

    /** Sets the drawable behind the template's content (the view with id background). */
    fun setNativeBackground(drawableRes: Int) {
        nativeBackground = drawableRes
        findViewById<View>(R.id.background)?.setBackgroundResource(drawableRes)
    }

    fun setAdsFullNativeListener(listener: AdsFullNativeListener) {
        adsFullNativeListener = listener
    }

    /** Full template: the loading layout stands in for the ad, and the close button is hidden. */
    fun showLoadingAdsLayout() {
        findViewById<View>(R.id.layoutLoadingAds)?.beVisible()
        findViewById<View>(R.id.llNative)?.visibility = View.INVISIBLE
        findViewById<View>(R.id.btnCloseAds)?.beGone()
    }

    /** Full template: the ad replaces the loading layout. */
    fun showLayoutAds() {
        findViewById<View>(R.id.layoutLoadingAds)?.beGone()
        findViewById<View>(R.id.llNative)?.beVisible()
    }

    fun showBtnCloseAds() {
        findViewById<View>(R.id.btnCloseAds)?.beVisible()
    }

    private fun inflateTemplate() {
        removeAllViews()
        LayoutInflater.from(context).inflate(templateType, this, true)
        findViewById<View>(R.id.btnCloseAds)?.setOnClickListener {
            adsFullNativeListener?.onAdClosed()
        }
        nativeBackground?.let { findViewById<View>(R.id.background)?.setBackgroundResource(it) }
        nativeAd?.let { bindNativeAd(it) }
    }

    private fun bindNativeAd(nativeAd: NativeAd) {
        findViewById<TextView>(R.id.primary)?.showText(nativeAd.headline)
        findViewById<TextView>(R.id.body)?.showText(nativeAd.body)
        findViewById<TextView>(R.id.ad_advertiser)?.showText(nativeAd.advertiser)
        findViewById<TextView>(R.id.cta)?.showText(nativeAd.callToAction)
        findViewById<ImageView>(R.id.icon)?.let { icon ->
            val drawable = nativeAd.icon?.drawable
            icon.setImageDrawable(drawable)
            if (drawable != null) icon.beVisible() else icon.beGone()
        }
        findViewById<RatingBar>(R.id.ad_stars)?.let { stars ->
            // Store ratings run from 0 to 5; an ad without one hides the stars.
            val rating = nativeAd.starRating
            if (rating != null && rating > 0) {
                stars.rating = rating.toFloat()
                stars.beVisible()
            } else {
                stars.beGone()
            }
        }
    }

    private fun TextView.showText(value: String?) {
        text = value
        if (value.isNullOrEmpty()) beGone() else beVisible()
    }
}
