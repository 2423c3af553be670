/*
 * Intro page data made of three Int values, where only logo may be null.
 */
package com.cyrivia.flashlight.model

data class Intro(
    val des: Int, val logo: Int?, val background: Int
)
