package xyz.jalvator.rex

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import xyz.jalvator.rex.ui.browser.miniplayer.LibraryModule
import xyz.jalvator.rex.ui.player.PlayerModule
import org.koin.core.context.stopKoin
import xyz.jalvator.rex.di.DatabaseModuleKt
import xyz.jalvator.rex.di.FileManagerModuleKt
import xyz.jalvator.rex.di.PreferencesModuleKt
import xyz.jalvator.rex.feature.NetworkFeaturesModule
import xyz.jalvator.rex.presentation.crash.GlobalExceptionHandler

/** The app's Application: starts Koin with the modules of di/ before any activity is created. */
class App : Application() {
  override fun onCreate() {
    super.onCreate()
    // An uncaught exception opens the crash screen
    Thread.setDefaultUncaughtExceptionHandler(GlobalExceptionHandler(this, Thread.getDefaultUncaughtExceptionHandler()))
    // A test host may build a new Application in the same process: start from a clean graph.
    stopKoin()
    startKoin {
      androidContext(this@App)
      modules(DatabaseModuleKt.DatabaseModule, PreferencesModuleKt.PreferencesModule, FileManagerModuleKt.FileManagerModule, NetworkFeaturesModule, LibraryModule, PlayerModule)
    }
  }
}
