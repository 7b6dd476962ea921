package xyz.jalvator.rex.feature

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.jellyfin.api.JellyfinApi
import xyz.jalvator.rex.jellyfin.preferences.JellyfinPreferences
import xyz.jalvator.rex.jellyfin.remote.JellyfinRemoteClient
import xyz.jalvator.rex.repository.wyzie.WyzieSearchRepository

/** The network part's singletons: the stream-resolver add-on's client, the online subtitle search, the media server's API, settings and remote client. */
val NetworkFeaturesModule =
  module {
    single { YtDlClient(androidContext()) }
    single { JellyfinPreferences(androidContext()) }
    single { JellyfinApi }
    single { JellyfinRemoteClient(get()) }
    single { WyzieSearchRepository(androidContext(), OkHttpClient(), Json { ignoreUnknownKeys = true }, get()) }
  }
