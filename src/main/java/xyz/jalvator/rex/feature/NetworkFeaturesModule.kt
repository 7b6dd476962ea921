package xyz.jalvator.rex.feature

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.repository.wyzie.WyzieSearchRepository

/** The network part's singletons: the stream-resolver add-on's client, the online subtitle search. */
val NetworkFeaturesModule =
  module {
    single { YtDlClient(androidContext()) }
    single { WyzieSearchRepository(androidContext(), OkHttpClient(), Json { ignoreUnknownKeys = true }, get()) }
  }
