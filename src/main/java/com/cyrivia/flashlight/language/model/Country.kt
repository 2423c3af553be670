/*
 * Holds a language row's flag image resource, its shown name and a locale string.
 */
package com.cyrivia.flashlight.language.model

data class Country(var icon: Int, var name: String, var locale: String)
