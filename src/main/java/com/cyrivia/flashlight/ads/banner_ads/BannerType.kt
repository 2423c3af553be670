/*
 * Selects the banner variant; only TYPE_COLLAPSIBLE changes the ad request.
 */
package com.cyrivia.flashlight.ads.banner_ads

enum class BannerType {
    TYPE_STANDARD, TYPE_COLLAPSIBLE
}
