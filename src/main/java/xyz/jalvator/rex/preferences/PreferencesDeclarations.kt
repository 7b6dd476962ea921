package xyz.jalvator.rex.preferences

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import xyz.jalvator.rex.preferences.preference.AndroidPreferenceStore
import xyz.jalvator.rex.preferences.preference.PreferenceStore

/**
 * The preference store and every settings class, for the preferences module: one store over the
 * app's default shared preferences, and one instance of each class built on it.
 */
val preferencesDeclarations: Module.() -> Unit = {
  single<PreferenceStore> { AndroidPreferenceStore(androidContext()) }
  singleOf(::AppearancePreferences)
  singleOf(::PlayerPreferences)
  singleOf(::BrowserPreferences)
  singleOf(::FoldersPreferences)
  singleOf(::GesturePreferences)
  singleOf(::DecoderPreferences)
  singleOf(::SubtitlesPreferences)
  singleOf(::AudioPreferences)
  singleOf(::AdvancedPreferences)
  singleOf(::YtdlPreferences)
  singleOf(::UiPreferences)
}
