/*
 * Searches a subtitle web service over OkHttp, decodes its JSON replies into subtitle, TMDb
 * search, season and episode types, and saves a chosen subtitle to disk. Every request is built by
 * buildApiRequest, which stops before any network call when no API key is stored and otherwise
 * appends the key as a "key" query parameter. fetchSubtitles and tmdbSearch block and throw on
 * failure. The suspend methods run that work on the IO dispatcher and hand back a Result instead
 * of throwing. The base URL is reread from shared preferences on each use, so a changed setting
 * applies to the next call.
 */
package xyz.jalvator.rex.repository.wyzie

import android.content.Context
import android.util.Log
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import xyz.jalvator.rex.preferences.SubtitlesPreferences

class WyzieSearchRepository(
  val context: Context,
  val client: OkHttpClient,
  val json: Json,
  val preferences: SubtitlesPreferences
) {
  /** The subtitle service; the setting "wyzie_base_url" (shared preferences mpvEx_prefs) points it elsewhere. */
  private val baseUrl: String
    get() = context.getSharedPreferences("mpvEx_prefs", Context.MODE_PRIVATE).getString("wyzie_base_url", null) ?: "https://sub.wyzie.io"

  /**
   * If OkHttp cannot parse the URL, the string goes to Request.Builder unchanged and without the
   * key.
   */
  fun buildApiRequest(url: String): Request {
    var finalUrl = url
    val apiKey = preferences.wyzieApiKey.get()

    if (apiKey.isBlank()) {
      throw IllegalArgumentException("Wyzie API key is missing. Please set it in Subtitle Settings.")
    }

    val httpUrl = finalUrl.toHttpUrlOrNull()
    if (httpUrl != null) {
      // Only the trimmed key is sent, so whitespace around the stored value never reaches the
      // query.
      finalUrl = httpUrl.newBuilder().addQueryParameter("key", apiKey.trim()).build().toString()
    }

    return Request.Builder().url(finalUrl).build()
  }

  fun fetchSubtitles(
    id: String? = null,
    season: Int? = null,
    episode: Int? = null,
    language: String? = null,
    encodings: String? = null,
    formats: String? = null,
    sources: String = "all",
    hearingImpaired: Boolean? = null,
  ): List<WyzieSubtitle> {
    val searchUrl = "$baseUrl/search"

    val url = searchUrl.toHttpUrlOrNull()?.newBuilder()?.apply {
      addQueryParameter("id", id)

      // Season and episode go out only as a pair; a season without an episode is silently dropped.
      if (season != null && episode != null) {
        addQueryParameter("season", season.toString())
        addQueryParameter("episode", episode.toString())
      }

      if (language != null) {
        // Removes spaces as well as line breaks, e.g. "en, fr" becomes "en,fr".
        val cleanLang = language.filter { !it.isWhitespace() }
        addQueryParameter("language", cleanLang)
      }

      // Each comma-separated name becomes its own flag, e.g. formats "srt, ass" adds srt=true and
      // ass=true, while the empty piece in "srt,," is skipped.
      encodings?.split(",")?.filter { it.isNotBlank() }?.forEach {
        addQueryParameter(it.trim(), "true")
      }

      formats?.split(",")?.filter { it.isNotBlank() }?.forEach {
        addQueryParameter(it.trim(), "true")
      }

      // The default "all" adds no source flags at all.
      if (sources != "all") {
        sources.split(",").filter { it.isNotBlank() }.forEach {
          addQueryParameter(it.trim(), "true")
        }
      }

      addQueryParameter("unzip", "true")

      if (hearingImpaired != null) {
        addQueryParameter("hi", hearingImpaired.toString())
      }
    }?.build()?.toString()

    // url is null only when the stored base URL does not parse.
    return if (url != null) {
      // requires api key, it will error out if not set
      val request = buildApiRequest(url)

      client.newCall(request).execute().use { response ->
        val code = response.code
        // The body is read before the status check so that the service's error text can be matched
        // below.
        val body = response.body?.string() ?: ""
        if (!response.isSuccessful) {
          // The service's "no subtitles" reply arrives as a 400, and it is turned into an empty
          // list rather than an error.
          if (code == 400 && body.contains("No subtitles found", ignoreCase = true)) {
            return@use emptyList()
          }
          if (code == 400 && body.contains("season and episode", ignoreCase = true)) {
            throw IOException("Please select both a Season and an Episode.")
          }
          val message = "Search failed: HTTP $code for URL: $url | Body: $body"
          Log.e("WyzieSearchRepository", message)
          throw IOException(message)
        }

        try {
          json.decodeFromString<List<WyzieSubtitle>>(body)
        } catch (e: Exception) {
          Log.e("WyzieSearchRepository", "Failed to parse response: $body", e)
          throw IOException("Failed to parse search response", e)
        }
      }
    } else {
      throw IllegalArgumentException("Invalid Wyzie Base URL")
    }
  }

  fun tmdbSearch(query: String): List<WyzieTmdbResult> {
    val searchUrl = URLEncoder.encode(query, "UTF-8")
    val url = "$baseUrl/api/tmdb/search?q=$searchUrl"
    val request = buildApiRequest(url)

    return client.newCall(request).execute().use { response ->
      if (!response.isSuccessful) {
        throw IOException("TMDb search failed: ${response.code}")
      }

      // A null body throws here; an empty list of results still decodes normally.
      val body = response.body?.string() ?: throw IOException("Empty body")
      json.decodeFromString<WyzieTmdbResponse>(body).results
    }
  }

  suspend fun search(
    id: String,
    season: Int?,
    episode: Int?,
    language: String?,
  ) = withContext(Dispatchers.IO) {
    // Any exception, including the missing-key check, is returned as a Result failure.
    runCatching {
      fetchSubtitles(id = id, season = season, episode = episode, language = language)
    }
  }

  suspend fun searchMedia(query: String) = withContext(Dispatchers.IO) {
    runCatching {
      tmdbSearch(query)
    }
  }

  suspend fun getTvShowDetails(tvShowId: Int) = withContext(Dispatchers.IO) {
    runCatching {
      val url = "$baseUrl/api/tmdb/tv/$tvShowId"
      val request = buildApiRequest(url)
      // The status is not checked here, so an error reply's body is passed to the decoder and any
      // decoding error ends up in the Result.
      client.newCall(request).execute().use {
        val body = it.body?.string() ?: throw IOException("Empty body")
        json.decodeFromString<WyzieTvShowDetails>(body).seasons
      }
    }
  }

  suspend fun getSeasonEpisodes(showId: Int, seasonNumber: Int) =
    withContext(Dispatchers.IO) {
      runCatching {
        val url = "$baseUrl/api/tmdb/season/$showId/$seasonNumber"
        val request = buildApiRequest(url)
        client.newCall(request).execute().use {
          val body = it.body?.string() ?: throw IOException("Empty body")
          json.decodeFromString<WyzieSeasonResponse>(body).episodes
        }
      }
    }

  suspend fun download(subtitle: WyzieSubtitle, path: String) = withContext(Dispatchers.IO) {
    runCatching {
      val request = buildApiRequest(subtitle.url)
      val subtitleBody = client.newCall(request).execute()
        .use {
          if (!it.isSuccessful) {
            throw IOException("Download failed: HTTP ${it.code}")
          }
          it.body?.string() ?: ""
        }
        .replace("(?<![\r\n])\n$".toRegex(), "\r\n")

      // writeText encodes as UTF-8 and replaces any existing file of that name in the directory.
      val file = File(path, subtitle.getFileName)
      file.writeText(subtitleBody)
    }
  }
}
