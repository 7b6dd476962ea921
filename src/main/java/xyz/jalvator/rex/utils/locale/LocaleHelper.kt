package xyz.jalvator.rex.utils.locale

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import java.util.Locale

/**
 * The app's own display language, saved in the app settings ("" follows the system). The app's
 * texts exist in English only, so the choices are the system language and English.
 */
object LocaleHelper {
  private const val PREFS = "mpvEx_prefs"
  private const val KEY = "app_language"
  private val LANGUAGE_CODES = listOf("", "en")

  fun getSavedLanguageCode(context: Context): String =
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "") ?: ""

  fun getSupportedLanguages(context: Context): List<AppLanguage> = LANGUAGE_CODES.map { languageOf(it) }

  fun getCurrentLanguage(context: Context): AppLanguage = languageOf(getSavedLanguageCode(context))

  /** Saves [code] and applies it to the app. */
  fun setLanguage(context: Context, code: String) {
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, code).apply()
    applyLanguage(context, code)
  }

  /** As [setLanguage]; null means the system language. */
  fun setAppLanguage(context: Context, code: String?) = setLanguage(context, code ?: "")

  private fun applyLanguage(context: Context, code: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      context.getSystemService(LocaleManager::class.java)?.applicationLocales =
        if (code.isEmpty()) LocaleList.getEmptyLocaleList() else LocaleList.forLanguageTags(code)
    } else if (code.isNotEmpty()) {
      Locale.setDefault(Locale.forLanguageTag(code))
    }
  }

  private fun languageOf(code: String): AppLanguage {
    if (code.isEmpty()) return AppLanguage("", "System default", "System default")
    val locale = Locale.forLanguageTag(code)
    return AppLanguage(code, locale.getDisplayName(locale), locale.getDisplayName(Locale.getDefault()))
  }
}
