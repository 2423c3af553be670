/*
 * Supplies a new empty mutable list of strings per call.
 */
package com.cyrivia.flashlight.ads.billing

internal object InAppKeysDefault : () -> MutableList<String> {
    override fun invoke(): MutableList<String> {
       return mutableListOf()
    }

}
