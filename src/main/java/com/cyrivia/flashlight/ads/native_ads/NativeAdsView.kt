/*
 * Contract for a native ad layout: its template, root view and optional shimmer placeholder.
 */
package com.cyrivia.flashlight.ads.native_ads

import android.view.View
import io.supercharge.shimmerlayout.ShimmerLayout

interface NativeAdsView {
    val templateView: TemplateView

    val root: View

    val shimmerLayout: ShimmerLayout?
}
