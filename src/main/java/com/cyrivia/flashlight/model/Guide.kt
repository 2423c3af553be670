/*
 * A Serializable guide entry with title, questions and answers as Int values, plus the
 * isGuidSetting flag.
 */
package com.cyrivia.flashlight.model

import java.io.Serializable

data class Guide(
    val title: Int,
    val questions: Int,
    val answers: Int,
    val isGuidSetting: Boolean
) : Serializable
