/*
 * Imports fonts picked as content URIs or file paths into the app's private fonts directory,
 * working on the IO dispatcher. Both functions deduplicate their input and wrap each item in a
 * FontSource of lazy name and stream lambdas. They pass these to importFontSourcesReport with the
 * shared family-name reader, error logger and cancellation check, then repackage the returned
 * pair.
 */
package xyz.jalvator.rex.utils.media

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

suspend fun importFontsFromUris(context: Context, uris: List<Uri>): FontImportReport =
    withContext(Dispatchers.IO) {
        val targetDir = File(context.filesDir, "fonts")

        // distinct() keeps one source per URI, so a URI picked twice is imported once. The lambdas
        // defer the query and stream opening until the import calls them.
        val sources = uris.distinct().map { uri ->
            // Falls back to the last path segment when the display name can't be queried
            val displayName = {
                runCatching {
                    // The projection holds only DISPLAY_NAME, so column 0 is that name.
                    // runCatching turns a failing query into null.
                    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                        ?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                cursor.getString(0)
                            } else {
                                // An empty cursor also yields null and so takes the fallback.
                                null
                            }
                        }
                }.getOrNull() ?: uri.lastPathSegment
            }
            val openStream = { context.contentResolver.openInputStream(uri) }
            FontSource(displayName, openStream)
        }

        val result = importFontSourcesReport(
            targetDir = targetDir,
            requests = sources,
            familyNameReader = FontFamilyNameReader,
            onError = FontImportErrorLogger,
            // Stops the import once the surrounding coroutine is cancelled
            checkCancelled = { ensureActive() }
        )

        // Copies the pair's first and second values, in order, into the report.
        FontImportReport(result.first, result.second)
    }

suspend fun importFontsFromPaths(context: Context, paths: List<String>): FontImportReport =
    withContext(Dispatchers.IO) {
        val targetDir = File(context.filesDir, "fonts")

        // Paths are deduplicated as plain strings, so two spellings of one file stay separate. The
        // file's name serves as its display name.
        val sources = paths.distinct().map { path ->
            val file = File(path)
            FontSource(
                displayName = { file.name },
                open = { file.inputStream() }
            )
        }

        val result = importFontSourcesReport(
            targetDir = targetDir,
            requests = sources,
            familyNameReader = FontFamilyNameReader,
            onError = FontImportErrorLogger,
            // Stops the import once the surrounding coroutine is cancelled
            checkCancelled = { ensureActive() }
        )

        FontImportReport(result.first, result.second)
    }
