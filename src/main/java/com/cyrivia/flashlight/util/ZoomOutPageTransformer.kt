package com.cyrivia.flashlight.util

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class ZoomOutPageTransformer: ViewPager2.PageTransformer {
    /**
     * Paired with MIN_ALPHA: a page at scale 0.85 gets alpha 0.5, and a full-size page (scale 1)
     * gets alpha 1.
     */
    private val MIN_SCALE = 0.85f
    private val MIN_ALPHA = 0.5f

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            }

            position <= 1 -> { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                val scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position))
                // With position 0.5, the scale clamps to 0.85, so vertMargin is 0.075 × height and
                // horzMargin is 0.075 × width.
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2

                // Scaling shrinks the page toward its centre, so this shift moves it by the side
                // margin plus or minus half the vertical margin.
                view.translationX = if (position < 0) {
                    horzMargin - vertMargin / 2
                } else {
                    horzMargin + vertMargin / 2
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Fade the page relative to its size.
                view.alpha = (MIN_ALPHA + (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA)))
            }

            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }
}
