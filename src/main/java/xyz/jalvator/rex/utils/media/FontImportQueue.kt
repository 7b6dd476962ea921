/*
 * Another form of the subtitle font import, moved here out of FontImporter.kt (kept out of the
 * build): a queue of FontImportJob that one background consumer imports, reporting through the
 * job's callback and a toast. It names FontImportJob, PreviewFontParser, ImportOutcome and
 * FontImportResult members (imported, existed, outcome()) that are defined nowhere, and takes a
 * FontImportReport from importFontSourcesReport, which returns its callers' pair; no file sends a
 * job. The import that runs is importFontsFromUris / importFontsFromPaths (FontPreferencesUtils.kt).
 */
package xyz.jalvator.rex.utils.media

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.R

/**
 * SupervisorJob keeps one failing child from cancelling the scope; file work runs on the Default
 * dispatcher.
 */
private val fontImportScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

/**
 * Unlimited capacity, so sending never suspends; jobs are taken in order by the single consumer
 * below.
 */
val fontImportQueue = Channel<FontImportJob>(capacity = Channel.UNLIMITED)

/**
 * Launched when this file's top-level properties are initialised, and handles jobs strictly one
 * after another, so two batches never run concurrently.
 */
private val fontImportConsumer =
    fontImportScope.launch {
        for (job in fontImportQueue) {
            val sources =
                job.uris.mapNotNull { uri ->
                    val display = uri.displayName ?: return@mapNotNull null
                    // The stream is opened lazily, only when stageCopy runs under the lock.
                    FontSource({ display }) { job.context.contentResolver.openInputStream(uri) }
                }
            // Per-source exceptions go to a no-op handler and show up only as failed counts; the
            // cancellation check lets the loop stop between sources.
            val report =
                importFontSourcesReport(
                    job.dir,
                    sources,
                    PreviewFontParser::parseFamilyName,
                    { },
                    currentCoroutineContext()::ensureActive,
                ) ?: FontImportReport(result = null, newFontName = null)
            val result = report.result
            // The callback and toast run on the main thread, where the UI is updated.
            withContext(Dispatchers.Main) {
                job.onFinished(report)
                if (job.reportResult) {
                    // A null result gives the not-copied message, a single URI gives an added,
                    // exists or failed message, and larger jobs give a summary such as 3 imported,
                    // 1 existing, 0 failed, 2 skipped.
                    val message =
                        when {
                            result == null ->
                                job.context.getString(R.string.toast_fonts_not_copied)
                            job.uris.size == 1 -> {
                                when (result.outcome()) {
                                    ImportOutcome.ADDED ->
                                        job.context.getString(R.string.fonts_import_added)
                                    ImportOutcome.EXISTS ->
                                        job.context.getString(R.string.fonts_import_exists)
                                    // A null outcome is shown as a failure.
                                    ImportOutcome.FAILED, null ->
                                        job.context.getString(R.string.fonts_import_failed)
                                }
                            }
                            else ->
                                job.context.getString(
                                    R.string.toast_fonts_import_summary,
                                    result.imported,
                                    result.existed,
                                    result.failed,
                                    result.skippedForLimit,
                                )
                        }
                    Toast.makeText(job.context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
