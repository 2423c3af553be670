package com.cyrivia.flashlight.ads.native_ads

/**
 * Look of a TemplateView beyond its template layout. The builder offers no overrides, so a built
 * style keeps the colours and text sizes the template layout declares.
 */
class NativeTemplateStyle private constructor() {

    class Builder {
        fun build() = NativeTemplateStyle()
    }
}
