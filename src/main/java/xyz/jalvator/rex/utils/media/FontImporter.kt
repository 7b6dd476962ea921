/*
 * Copies user-chosen font files into an app fonts directory and mirrors fonts from a synced folder
 * into that same directory, keeping a ".imported_fonts" registry of names that came from imports.
 * importFontSourcesReport imports the sources a caller builds (FontPreferencesUtils.kt; another
 * form, a queue of import jobs, stands in FontImportQueue.kt). Each source is staged into a temporary ".part" file, checked for size,
 * signature, family name and duplicates, then published with the replaceable publishStagedFile.
 * All shown directory and registry changes happen while holding fontsDirLock. Folder sync reads
 * the registry and leaves imported names alone instead of overwriting them.
 */
package xyz.jalvator.rex.utils.media

import java.io.File
import java.io.IOException
import java.io.InputStream

// Staging files older than this are considered leftovers of an interrupted import.
private const val STAGING_STALE_MS = 600_000L

// Largest single font file accepted by an import (64 MiB).
private const val MAX_FONT_BYTES = 64L * 1024 * 1024

// Total bytes one import batch may add to the fonts directory (256 MiB).
private const val BATCH_BYTE_CAP = 256L * 1024 * 1024

/**
 * Matched case-insensitively by isSupportedFontFileName, which decides both which import names are
 * accepted and which existing files are compared as possible duplicates.
 */
val SUPPORTED_FONT_EXTENSIONS = listOf("ttf", "otf")

/**
 * Monitor held around each importLocked call and each whole syncFolderFont call, so a batch import
 * can interleave with a folder sync between sources but never within one.
 */
val fontsDirLock = Any()

/**
 * Volatile so that a replacement assigned on one thread is seen by the import and sync threads; it
 * publishes font files and also the registry file.
 */
@Volatile
var publishStagedFile: (File, File) -> Boolean = { src, dest -> src.renameTo(dest) }

/**
 * Shared result for every failed import; the tally reads only its outcome.
 */
internal val FAILED_ATTEMPT = ImportAttempt(FontImportOutcome.FAILED)

/**
 * Returned when a new font is larger than the batch budget still left.
 */
internal val LIMIT_ATTEMPT = ImportAttempt(FontImportOutcome.SKIPPED_BATCH_LIMIT)

/**
 * Extensions a caller can pass to syncFolderFont; folder sync does no signature check, so this set
 * is wider than the import set.
 */
val MPV_SYNC_FONT_EXTENSIONS = setOf("ttf", "otf", "ttc", "woff", "woff2")

/**
 * Removes ".fontimport_*.part" files last modified more than ten minutes ago, for example one
 * written eleven minutes earlier; younger ones are left alone.
 */
private fun cleanupStaleStagingFiles(fontsDir: File) {
    val now = System.currentTimeMillis()
    fontsDir.listFiles()?.forEach { child ->
        if (child.isFile && child.name.startsWith(".fontimport_") && child.name.endsWith(".part")) {
            if (now - child.lastModified() > STAGING_STALE_MS) {
                child.delete()
            }
        }
    }
}

/**
 * Loops because one read may return fewer bytes than asked; the result is below buf.size only at
 * end of stream, and 0 when the stream was already exhausted.
 */
private fun InputStream.readFully(buf: ByteArray): Int {
    var n = 0
    while (n < buf.size) {
        val read = read(buf, n, buf.size - n)
        if (read < 0) break
        n += read
    }
    return n
}

/**
 * Unreadable files and files shorter than four bytes are rejected; otherwise the header must equal
 * the fixed four-byte value or one of the three tags read as Latin-1.
 */
fun hasSfntSignature(file: File): Boolean {
    val header = ByteArray(4)
    val readAll =
        runCatching {
                file.inputStream().use { it.readFully(header).let { n -> n == header.size } }
            }
            .getOrDefault(false)
    if (!readAll) return false
    if (header.contentEquals(byteArrayOf(0, 1, 0, 0))) return true
    val tag = String(header, Charsets.ISO_8859_1)
    return tag in setOf("OTTO", "true", "ttcf")
}

/**
 * Imports sources in order and tallies each outcome. Only added fonts consume the 256 MiB budget;
 * for example, after 200 MiB has been added a 60 MiB font is skipped for the limit while a later
 * 50 MiB one still fits. An exception from one source goes to onError, counts as failed and the
 * loop continues, but checkCancelled sits outside that try and can end the whole call.
 */
fun importFontSourcesReport(
    targetDir: File,
    requests: List<FontSource>,
    familyNameReader: (File) -> String?,
    onError: (Exception) -> Unit,
    checkCancelled: () -> Unit = {},
): Pair<FontImportResult, String?> {
    var imported = 0
    var existed = 0
    var failed = 0
    var skippedForLimit = 0
    var bytesWritten = 0L
    var successfulOutcomes = 0
    var lastSuccessfulName: String? = null
    for (source in requests) {
        checkCancelled()
        // Clamped so the budget never goes negative after the cap is passed.
        val remainingBudget = (BATCH_BYTE_CAP - bytesWritten).coerceAtLeast(0L)
        val attempt =
            try {
                synchronized(fontsDirLock) {
                    importLocked(targetDir, source, familyNameReader, remainingBudget)
                }
            } catch (e: Exception) {
                onError(e)
                FAILED_ATTEMPT
            }
        when (attempt.outcome) {
            FontImportOutcome.ADDED -> {
                imported += 1
                bytesWritten += attempt.bytesAdded
                successfulOutcomes += 1
                lastSuccessfulName = attempt.familyName
            }
            FontImportOutcome.ALREADY_PRESENT -> {
                existed += 1
                successfulOutcomes += 1
                lastSuccessfulName = attempt.familyName
            }
            FontImportOutcome.FAILED -> failed += 1
            FontImportOutcome.SKIPPED_BATCH_LIMIT -> skippedForLimit += 1
        }
    }
    // A name is reported only when exactly one source was added or already present; two successes
    // give null.
    val newFontName = if (successfulOutcomes == 1) lastSuccessfulName else null
    return FontImportResult(imported, existed, failed, skippedForLimit) to newFontName
}

/**
 * Caller must hold fontsDirLock. The registry entry is written before the rename, so the published
 * file is never missing from the registry, and it is rolled back if publishing fails or anything
 * throws. The staged copy is deleted on every path except a successful publish.
 */
@Throws(IOException::class)
fun importLocked(
    fontsDir: File,
    source: FontSource,
    parseFamily: (File) -> String?,
    remainingBudget: Long,
): ImportAttempt {
    // The name is validated first, so a bad name fails before any disk work.
    val name = targetNameFor(source.displayName()) ?: return FAILED_ATTEMPT
    if (!fontsDir.isDirectory) fontsDir.mkdirs()
    if (!fontsDir.isDirectory) return FAILED_ATTEMPT

    cleanupStaleStagingFiles(fontsDir)
    // Null when the stream cannot be opened, is empty or exceeds 64 MiB.
    val staged = stageCopy(fontsDir, source.open, MAX_FONT_BYTES) ?: return FAILED_ATTEMPT
    var recordedName: String? = null
    var published = false
    try {
        val stagedLen = staged.length()

        if (!hasSfntSignature(staged)) return FAILED_ATTEMPT

        val family = parseFamily(staged)
        if (family.isNullOrBlank()) return FAILED_ATTEMPT

        // Duplicates are found by equal length and then byte comparison among supported font
        // files, whatever their names.
        val matches =
            fontsDir
                .listFiles()
                ?.filter {
                    it.isFile &&
                        isSupportedFontFileName(it.name) &&
                        it.length() == staged.length()
                }
                ?.filter { sameContent(it, staged) }
                .orEmpty()
        if (matches.isNotEmpty()) {
            // An existing copy not yet in the registry gets its first match recorded, so folder
            // sync will treat it as imported; an unreadable registry fails the attempt.
            val registry = readImportedNames(fontsDir).getOrNull() ?: return FAILED_ATTEMPT
            if (matches.none { it.name in registry }) {
                if (!recordImported(fontsDir, matches.first().name)) return FAILED_ATTEMPT
            }
            return ImportAttempt(
                FontImportOutcome.ALREADY_PRESENT,
                familyName = family,
            )
        }

        // Checked after the duplicate test, so an already present font never counts against the
        // limit.
        if (stagedLen > remainingBudget) return LIMIT_ATTEMPT

        val target = pickFreeTarget(fontsDir, name) ?: return FAILED_ATTEMPT
        if (!recordImported(fontsDir, target.name)) return FAILED_ATTEMPT
        recordedName = target.name

        if (!publishStagedFile(staged, target)) {
            rollbackImported(fontsDir, recordedName)
            return FAILED_ATTEMPT
        }
        // Clearing recordedName keeps the catch block from removing the entry of a file that is
        // now in place.
        published = true
        recordedName = null
        return ImportAttempt(outcome = FontImportOutcome.ADDED, bytesAdded = stagedLen, familyName = family)
    } catch (e: Throwable) {
        rollbackImported(fontsDir, recordedName)
        throw e
    } finally {
        if (!published) {
            staged.delete()
        }
    }
}

/**
 * Keeps only the last path segment, replaces control and reserved characters with '_' and caps the
 * stem at 120 chars, dropping a trailing high surrogate so a pair is not split. For example
 * "docs/My:Font.TTF" becomes "My_Font.TTF", while ".ttf" trims to "ttf", has no extension and
 * gives null.
 */
private fun targetNameFor(raw: String?): String? {
    if (raw == null || raw.isBlank()) return null
    val afterSlash = raw.substringAfterLast('/')
    val base = afterSlash.substringAfterLast('\\').trim()
    val cleaned = base.map { if (it.isISOControl() || it in "\\/:*?\"<>|") '_' else it }.joinToString("")
    val safe = cleaned.trimStart('.', ' ')
    if (safe.isEmpty() || !isSupportedFontFileName(safe)) return null
    val ext = safe.substringAfterLast('.')
    val stem = safe.substringBeforeLast('.').trimEnd('.', ' ')
    if (stem.isEmpty()) return null
    val maxStem = 120
    val boundedStem = if (stem.length > maxStem) {
        var s = stem.take(maxStem)
        if (s.last().isHighSurrogate()) {
            s = s.take(maxOf(0, s.length - 1))
        }
        s
    } else stem
    return "$boundedStem.$ext"
}

/**
 * Does nothing for a null name, a name not listed or an unreadable registry.
 */
private fun rollbackImported(fontsDir: File, name: String?) {
    if (name == null) return
    val names = readImportedNames(fontsDir).getOrNull() ?: return
    if (name in names) {
        writeImportedNames(fontsDir, names - name)
    }
}

/**
 * Names containing a path separator fail the File.name test, for example "a/b.ttf" yields "b.ttf";
 * a name without a dot has an empty extension.
 */
fun isAcceptableFolderFileName(fileName: String, allowedExtensions: Set<String>): Boolean {
    if (fileName.isEmpty() || fileName == "." || fileName == "..") return false
    if (File(fileName).name != fileName) return false
    val ext = fileName.substringAfterLast('.', "").lowercase()
    return ext in allowedExtensions
}

fun isSupportedFontFileName(fileName: String): Boolean {
    val ext = fileName.substringAfterLast('.', "").lowercase()
    return ext in SUPPORTED_FONT_EXTENSIONS
}

/**
 * Tries "Name.ttf", then "Name (1).ttf" through "Name (99).ttf", returning null once all exist;
 * only existence is checked.
 */
fun pickFreeTarget(fontsDir: File, filename: String): File? {
    val ext = filename.substringAfterLast('.')
    val base = filename.substringBeforeLast('.')
    val first = File(fontsDir, filename)
    if (!first.exists()) return first
    for (n in 1 until 100) {
        val candidate = File(fontsDir, "$base ($n).$ext")
        if (!candidate.exists()) return candidate
    }
    return null
}

/**
 * Rewrites the registry only when entries were dropped, and turns a failed rewrite into a failure
 * so callers do not act on a list that differs from disk.
 */
fun readAndPruneImportedNames(fontsDir: File): Result<Set<String>> {
    val all = readImportedNames(fontsDir).getOrElse { return Result.failure(it) }
    val live = all.filterTo(mutableSetOf()) { File(fontsDir, it).exists() }
    if (live.size != all.size && !writeImportedNames(fontsDir, live)) {
        return Result.failure(IOException("Could not remove stale entries from .imported_fonts"))
    }
    return Result.success(live)
}

/**
 * A missing registry is an empty set; lines are trimmed, blank lines ignored, and a read error
 * becomes a failure.
 */
fun readImportedNames(fontsDir: File): Result<Set<String>> {
    val reg = File(fontsDir, ".imported_fonts")
    if (!reg.exists()) return Result.success(emptySet())
    return runCatching { reg.readLines().map { it.trim() }.filter { it.isNotEmpty() }.toSet() }
}

/**
 * Also prunes entries whose files are gone; adding a name already present leaves the set
 * unchanged.
 */
fun recordImported(fontsDir: File, name: String): Boolean {
    val current = readImportedNames(fontsDir).getOrElse { return false }
    val pruned = current.filterTo(mutableSetOf()) { File(fontsDir, it).exists() }
    return writeImportedNames(fontsDir, pruned + name)
}

/**
 * Because readFully fills each buffer except at end of stream, equal streams yield chunks of equal
 * size; a size mismatch means different content and two zero reads mean both ended together.
 */
private fun compareStreams(a: InputStream, b: InputStream): Boolean {
    val bufA = ByteArray(8192)
    val bufB = ByteArray(8192)
    while (true) {
        val readA = a.readFully(bufA)
        val readB = b.readFully(bufB)
        if (readA != readB) return false
        if (readA == 0) return true
        if (!bufA.copyOf(readA).contentEquals(bufB.copyOf(readA))) return false
    }
}

/**
 * Length is compared first as a cheap test; an I/O error counts as different.
 */
fun sameContent(
    a: File,
    b: File,
): Boolean {
    if (a.length() != b.length()) return false
    return try {
        a.inputStream().use { inA -> b.inputStream().use { inB -> compareStreams(inA, inB) } }
    } catch (e: IOException) {
        false
    }
}

/**
 * The temp file is created inside fontsDir so publishing stays within one directory. Returns null
 * for a null stream, an empty copy or more than maxBytes; with 64 MiB, one byte over stops the
 * copy before that chunk is written. Errors delete the temp file and are rethrown.
 */
@Throws(IOException::class)
fun stageCopy(
    fontsDir: File,
    open: () -> InputStream?,
    maxBytes: Long,
): File? {
    val tmp = File.createTempFile(".fontimport_", ".part", fontsDir)
    val input = try {
        open()
    } catch (e: Throwable) {
        tmp.delete()
        throw e
    }
    if (input == null) {
        tmp.delete()
        return null
    }
    return try {
        var keep = false
        try {
            input.use { source ->
                tmp.outputStream().use { output ->
                    val buf = ByteArray(8192)
                    var total = 0L
                    while (true) {
                        val n = source.read(buf)
                        if (n < 0) {
                            output.flush()
                            // Data is forced to storage before the caller renames the file into
                            // place.
                            output.fd.sync()
                            break
                        }
                        total += n
                        // Returning here closes both streams, and the finally below deletes the
                        // partial file.
                        if (total > maxBytes) return null
                        output.write(buf, 0, n)
                    }
                }
            }

            if (tmp.length() <= 0L) return null
            keep = true
            tmp
        } finally {
            if (!keep) tmp.delete()
        }
    } catch (e: Throwable) {
        tmp.delete()
        throw e
    }
}

/**
 * Rejects unacceptable names without touching disk, then, under the lock, keeps registry names as
 * imported, fails when the target is not a regular file, reports identical content as unchanged,
 * and otherwise publishes over the target as updated or added. There is no size cap and no
 * signature check; exceptions go to onError and give FAILED.
 */
fun syncFolderFont(
    fontsDir: File,
    fileName: String,
    allowedExtensions: Set<String>,
    open: () -> InputStream?,
    onError: (Throwable) -> Unit,
): FolderFontOutcome {
    if (!isAcceptableFolderFileName(fileName, allowedExtensions)) return FolderFontOutcome.SKIPPED
    return try {
        synchronized(fontsDirLock) {
            if (!fontsDir.isDirectory) fontsDir.mkdirs()
            if (!fontsDir.isDirectory) return@synchronized FolderFontOutcome.FAILED

            // Pruning first means an imported file that was since deleted no longer blocks a
            // folder font of the same name.
            val importedNames = readAndPruneImportedNames(fontsDir).getOrElse {
                onError(it)
                return@synchronized FolderFontOutcome.FAILED
            }
            val target = File(fontsDir, fileName)
            if (fileName in importedNames) return@synchronized FolderFontOutcome.KEPT_IMPORTED
            if (target.exists() && !target.isFile) {
                return@synchronized FolderFontOutcome.FAILED
            }

            cleanupStaleStagingFiles(fontsDir)
            val staged = stageCopy(fontsDir, open, Long.MAX_VALUE) ?: return@synchronized FolderFontOutcome.FAILED
            var keep = false
            try {
                val existed = target.exists()
                if (existed && sameContent(staged, target)) return@synchronized FolderFontOutcome.UNCHANGED
                if (!publishStagedFile(staged, target)) return@synchronized FolderFontOutcome.FAILED
                keep = true
                if (existed) FolderFontOutcome.UPDATED else FolderFontOutcome.ADDED
            } finally {
                if (!keep) staged.delete()
            }
        }
    } catch (e: Exception) {
        onError(e)
        FolderFontOutcome.FAILED
    }
}

/**
 * Writes sorted names joined by newlines as UTF-8, syncs, then publishes over ".imported_fonts";
 * an empty set writes an empty file, read back as empty. I/O errors give false, other throwables
 * are rethrown, and the temp file is deleted either way.
 */
fun writeImportedNames(fontsDir: File, names: Set<String>): Boolean {
    var tmp: File? = null
    return try {
        tmp = File.createTempFile(".fontimport_", ".part", fontsDir)
        tmp.outputStream().use { out ->
            out.write(names.sorted().joinToString("\n").toByteArray(Charsets.UTF_8))
            out.flush()
            out.fd.sync()
        }
        if (publishStagedFile(tmp, File(fontsDir, ".imported_fonts"))) {
            true
        } else {
            tmp.delete()
            false
        }
    } catch (e: IOException) {
        tmp?.delete()
        false
    } catch (e: Throwable) {
        tmp?.delete()
        throw e
    }
}
