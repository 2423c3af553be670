package com.cyrivia.flashlight.util

import android.content.Context
import android.content.res.Configuration
import com.cyrivia.flashlight.ads.Constants
import java.util.Locale

/**
 * Keeps the language picked on the language screen and applies it to every screen's context.
 */
object LocaleHelper {
    private const val PREF_NAME = "locale_pref"

    /**
     * Wraps context in the saved language. Before a language is picked the system one stays.
     */
    fun onAttach(context: Context): Context {
        val languageCode = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(Constants.KEY_LANG, null) ?: return context
        val locale = Locale.forLanguageTag(languageCode)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * Saves the ISO language code (e.g. "en", "pt"); screens created afterwards use it.
     */
    fun setIOSCountryData(languageCode: String, context: Context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
            .putString(Constants.KEY_LANG, languageCode)
            .apply()
    }
}
