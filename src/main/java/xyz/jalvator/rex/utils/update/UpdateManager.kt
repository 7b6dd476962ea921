/*
 * Fetches the latest release on the IO dispatcher, records the check time and build version in
 * shared preferences, then decides whether to offer the release. A release is offered only if it
 * is newer than the running build and, for automatic checks, is not the ignored version. An
 * offered release is cached as JSON with its APK size filled in where possible; otherwise the
 * cache is cleared. isAutoCheckDue reads the same timestamp to space automatic checks an hour
 * apart.
 */
package xyz.jalvator.rex.utils.update

import android.app.Application
import android.content.SharedPreferences
import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Checks for updates via GitHub Releases API.
 */
class UpdateManager(private val context: Application) {
    companion object {
        // Hosts and path prefixes that release data and downloads may come from
        val TRUSTED_RELEASE_HOSTS =
            setOf("github.com", "api.github.com", "objects.githubusercontent.com", "updates.example")

        val TRUSTED_RELEASE_PATHS =
            mapOf(
                "github.com" to listOf("/example-org/player/", "/example-org/ytdlp/"),
                "api.github.com" to listOf("/repos/example-org/player/", "/repos/example-org/ytdlp/"),
                "objects.githubusercontent.com" to listOf("/"),
                "updates.example" to listOf("/player/"),
            )
    }

    /** Where the latest release is read; the setting "update_release_url" in prefs points it elsewhere. */
    private val releaseUrl: String
        get() = prefs.getString("update_release_url", null) ?: "https://api.github.com/repos/example-org/player/releases/latest"

    /** Where the REX-Ytdlp add-on's latest release is read; the setting "ytdlp_release_url" points it elsewhere. */
    val companionReleaseUrl: String
        get() = prefs.getString("ytdlp_release_url", null) ?: "https://api.github.com/repos/example-org/ytdlp/releases/latest"

    private val client =
        OkHttpClient.Builder()
            .build()
    private val json = Json { ignoreUnknownKeys = true }

    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("mpvEx_prefs", 0)
    }

    suspend fun checkReleaseUpdate(userRequested: Boolean): Release? {
        val release = withContext(Dispatchers.IO) { getLatestRelease() }

        // The timestamp is written before any early return, so even a check that finds nothing
        // restarts the hourly window used by isAutoCheckDue.
        prefs
            .edit()
            .putLong("last_update_check", System.currentTimeMillis())
            .putString("last_update_check_version", "6.0.0-1220")
            .apply()

        val currentVersion = "6.0.0-1220".replace("-dev", "")
        val newVersion = release.tagName.removePrefix("v")

        val ignoredVersion = prefs.getString("ignored_version", null)
        // A user-requested check skips this test, so an ignored version can still be offered on
        // demand.
        if (!userRequested && ignoredVersion == newVersion) {
            cacheRelease(null)
            return null
        }

        if (!newVersion.isNewerVersion(currentVersion)) {
            cacheRelease(null)
            return null
        }

        val payloadRelease = ensureAssetSizes(release)
        cacheRelease(payloadRelease)
        return payloadRelease
    }

    /**
     * Null removes the cached entry; otherwise the JSON stored here is what UpdateViewModel
     * decodes when a check is not yet due.
     */
    fun cacheRelease(release: Release?) {
        prefs.edit().apply {
            if (release == null) {
                remove("cached_release")
            } else {
                putString("cached_release", json.encodeToString(Release.serializer(), release))
            }
        }.apply()
    }

    fun isAutoCheckDue(): Boolean {
        val lastCheck = prefs.getLong("last_update_check", 0L)
        val now = System.currentTimeMillis()

        // A check is due if none was ever recorded, if the clock now reads earlier than the last
        // check, or if at least one hour has passed. For example, a last check at 1,000,000 and
        // now 4,600,000 differ by exactly 3,600,000, so a check is due.
        return lastCheck <= 0L ||
            now < lastCheck ||
            now - lastCheck >= 3_600_000L

    }

    fun getLatestRelease(url: String = releaseUrl): Release {
        val request = Request.Builder().url(url).header("Accept", "application/vnd.github+json").build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Release check failed: HTTP ${response.code}")
            return json.decodeFromString(Release.serializer(), response.body!!.string())
        }
    }

    /** Whether [url] is https on a trusted host, under one of that host's release paths. */
    fun isTrustedReleaseUrl(url: String): Boolean {
        val parsed = url.toHttpUrlOrNull() ?: return false
        return parsed.isHttps && parsed.host in TRUSTED_RELEASE_HOSTS &&
            TRUSTED_RELEASE_PATHS[parsed.host].orEmpty().any { parsed.encodedPath.startsWith(it) }
    }

    /** Downloads [asset] into the cache, reporting progress from 0 to 1; the file, once complete. */
    suspend fun downloadApk(asset: Asset, onProgress: (Float) -> Unit): File = withContext(Dispatchers.IO) {
        if (!isTrustedReleaseUrl(asset.downloadUrl)) throw IOException("Untrusted download: ${asset.downloadUrl}")
        val file = File(context.cacheDir, "updates/${File(asset.name).name}").apply { parentFile?.mkdirs() }
        client.newCall(Request.Builder().url(asset.downloadUrl).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Download failed: HTTP ${response.code}")
            val body = response.body!!
            val total = body.contentLength().takeIf { it > 0L } ?: asset.size
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var done = 0L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        if (total > 0L) onProgress((done.toFloat() / total).coerceIn(0f, 1f))
                    }
                }
            }
        }
        file
    }

    /**
     * Asks the server for the APK's content length only when the listed size is not positive, and
     * returns the release unchanged if no APK asset is picked or the length is not positive.
     */
    private suspend fun ensureAssetSizes(release: Release): Release {
        val apkAsset = release.assets.selectBestApkAsset() ?: return release
        if (apkAsset.size > 0L) return release
        
        val contentLength = withContext(Dispatchers.IO) { client.getContentLength(apkAsset.downloadUrl) }
        if (contentLength <= 0L) return release

        return release.copy(
            assets =
                release.assets.map {
                    if (it.downloadUrl == apkAsset.downloadUrl) it.copy(size = contentLength) else it
                },
        )
    }

}
