/*
 * Ad-load callbacks; implementers must supply only the high-floor failure handler.
 */
package com.cyrivia.flashlight.ads.listener

interface AdsLoadListener {

    fun onLoadHighFloorFail()

    fun onAdLoaded(){}

    fun onFailedToLoad() {}

    fun onClickLimited() {}

}
