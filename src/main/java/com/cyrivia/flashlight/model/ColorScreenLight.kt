/*
 * A Serializable value holding a color string and a flag for a light background.
 */
package com.cyrivia.flashlight.model

import java.io.Serializable

data class ColorScreenLight(
    val colorRs: String,
    val isLightBackgroundSelected: Boolean
) : Serializable
