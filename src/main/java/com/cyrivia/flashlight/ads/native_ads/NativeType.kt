/*
 * Two layout variants for native ads: normal and full.
 */
package com.cyrivia.flashlight.ads.native_ads

enum class NativeType {
    NATIVE_NORMAL,
    NATIVE_FULL
}
