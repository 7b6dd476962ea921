package xyz.jalvator.rex.feature

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import xyz.jalvator.rex.domain.ytdl.YtDlClient

/** The network part's singletons: the stream-resolver add-on's client. */
val NetworkFeaturesModule =
  module {
    single { YtDlClient(androidContext()) }
  }
