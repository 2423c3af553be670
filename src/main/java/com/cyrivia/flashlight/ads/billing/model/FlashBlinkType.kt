package com.cyrivia.flashlight.ads.billing.model

import com.cyrivia.flashlight.R

/**
 * The LED modes of the flash blinks screen, with the art, name and tint each one shows.
 * colorTint is a "#RRGGBB" string for Color.parseColor.
 */
enum class FlashBlinkType(
    val background: Int,
    val icPower: Int,
    val nameResource: Int,
    val iconType: Int,
    val colorTint: String
) {
    TYPE_SOS(
        R.drawable.img_flash_blink_sos,
        R.drawable.ic_power_sos,
        R.string.txt_sos,
        R.drawable.ic_sos,
        "#FF3B30"
    ),
    TYPE_FLASH(
        R.drawable.img_flash_blink_flash,
        R.drawable.ic_power_flash,
        R.string.txt_flash,
        R.drawable.ic_flash,
        "#FF8A00"
    ),
    TYPE_DISCO(
        R.drawable.img_flash_blink_disco,
        R.drawable.ic_power_disco,
        R.string.txt_disco,
        R.drawable.ic_disco,
        "#9B59B6"
    )
}
