/*
 * Reuses the whole PremiumActivity paywall under a second activity class.
 */
package com.cyrivia.flashlight.screen.premium

class PremiumFrontHomeActivity : PremiumActivity()
