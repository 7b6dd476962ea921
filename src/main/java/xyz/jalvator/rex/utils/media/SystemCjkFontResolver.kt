/*
 * Picks a system CJK font file that matches the user's preferred languages and keeps a single
 * symlink in the app's fonts directory pointing at it. prepare calls resolve, which maps app and
 * then system locales to a CjkRegion and caches the result per key. resolveForRegion queries
 * SystemFonts on Android Q and later and scores the candidates that match the locale; otherwise it
 * probes fixed Noto CJK paths. Family names are read directly from the font's sfnt name table, and
 * syncSymlink then makes the link match the resolved file or removes it.
 */
package xyz.jalvator.rex.utils.media

import android.content.Context
import android.content.res.Resources
import android.graphics.fonts.FontStyle
import android.graphics.fonts.SystemFonts
import android.icu.util.ULocale
import android.os.Build
import android.system.Os
import android.util.Log
import java.io.File
import java.io.RandomAccessFile
import java.util.Locale
import kotlin.math.abs

/**
 * Resolves a concrete system CJK font file for the preferred locale and keeps
 * it reachable through a stable symlink in the app's internal fonts directory.
 */
object SystemCjkFontResolver {
    /**
     * expectedTtcIndex lowers a candidate's score when it matches and is the only face index tried
     * on the fixed paths. expectedFamily is used only when a SystemFonts candidate's name table
     * yields nothing.
     */
    enum class CjkRegion(
        val expectedTtcIndex: Int,
        val expectedFamily: String,
    ) {
        JA(0, "Noto Sans CJK JP"),
        KO(1, "Noto Sans CJK KR"),
        ZH_CN(2, "Noto Sans CJK SC"),
        ZH_TW(3, "Noto Sans CJK TC"),
        ZH_HK(4, "Noto Sans CJK HK"),
    }

    data class ResolvedCjkFont(
        val region: CjkRegion,
        val file: File,
        val ttcIndex: Int,
        val familyName: String,
    )

    private data class FontCandidate(
        val file: File,
        val ttcIndex: Int,
        val localeTags: Set<String>,
        val weight: Int,
        val isItalic: Boolean,
    )

    private val SYSTEM_NOTO_CJK_PATHS = listOf(
        "/system/fonts/NotoSansCJK-VF.otf.ttc",
        "/system/fonts/NotoSansCJK-Regular.ttc",
        "/product/fonts/NotoSansCJK-VF.otf.ttc",
        "/product/fonts/NotoSansCJK-Regular.ttc",
    )

    /**
     * lock makes cachedKey and cachedFont change together; resolve reads and writes both only
     * inside synchronized(lock).
     */
    private val lock = Any()
    @Volatile private var cachedKey: String? = null
    @Volatile private var cachedFont: ResolvedCjkFont? = null

    /**
     * Returns null rather than throwing: a negative index, a missing or unreadable file, any
     * exception inside runCatching, or a font with no usable family record all give null.
     */
    internal fun readSfntFamilyName(file: File, ttcIndex: Int): String? {
        if (ttcIndex < 0 || !file.isFile || !file.canRead()) return null
        return runCatching {
            RandomAccessFile(file, "r").use { raf -> raf.parseSfntFamilyName(ttcIndex) }
        }.getOrNull()
    }

    private fun RandomAccessFile.parseSfntFamilyName(ttcIndex: Int): String? {
        val fontLength = length()
        // 12 bytes is the largest header either branch reads; a collection header holds signature,
        // version and count.
        if (fontLength < 12) return null

        val first = readInt()
        // offsetSubtable is where this face's table directory starts. It is 0 for a single font,
        // which accepts only index 0, or the entry taken from a collection's offset array.
        val offsetSubtable = when (first) {
            0x00010000, 0x4F54544F, 0x74727565 -> {
                if (ttcIndex != 0) return null
                0L
            }
            0x74746366 -> {
                readInt() // TTC version.
                val fontCount = readInt().toLong() and 0xffff_ffffL
                if (ttcIndex.toLong() >= fontCount) return null
                // For example, ttcIndex 2 needs its offset entry at bytes 20 to 23, so 12 + 3*4 =
                // 24 must not exceed the file length before the seek to 20.
                val offsetTableEnd = 12L + (ttcIndex.toLong() + 1L) * 4L
                if (offsetTableEnd > fontLength) return null
                seek(12L + ttcIndex.toLong() * 4L)
                readInt().toLong() and 0xffff_ffffL
            }
            else -> return null
        }
        // The directory header is 12 bytes, with the table count at offset 4; table records follow
        // it directly.
        if (offsetSubtable + 12L > fontLength) return null

        seek(offsetSubtable + 4)
        val tableCount = readUnsignedShort()
        seek(offsetSubtable + 12L)

        var nameOffset = -1L
        var nameLength = 0L
        // Each table record is 16 bytes (tag, checksum, offset, length). The scan stops at the
        // name table and gives up if a record would run past the end of the file.
        for (tableIndex in 0 until tableCount) {
            if (filePointer + 16 > fontLength) return null
            val tag = readInt()
            readInt() // Checksum.
            val offset = readInt().toLong() and 0xffff_ffffL
            val length = readInt().toLong() and 0xffff_ffffL
            if (tag == 0x6E616D65) {
                nameOffset = offset
                nameLength = length
                break
            }
        }

        if (nameOffset < 0L || nameLength < 6L) return null
        val nameEnd = nameOffset + nameLength
        if (nameEnd > fontLength) return null

        seek(nameOffset)
        readUnsignedShort() // Format selector.
        val count = readUnsignedShort()
        val stringOffset = readUnsignedShort().toLong()
        // All count 12-byte records must fit inside the table; for example, count 10 needs 6 + 120
        // = 126 bytes from nameOffset.
        if (nameOffset + 6L + count.toLong() * 12L > nameEnd) return null

        // Lower priority wins. A later record replaces the best only if it is strictly better, so
        // ties keep the first non-empty name.
        var bestPriority = Int.MAX_VALUE
        var bestName: String? = null
        repeat(count) { recordIndex ->
            seek(nameOffset + 6L + recordIndex.toLong() * 12L)
            val platformId = readUnsignedShort()
            val encodingId = readUnsignedShort()
            val languageId = readUnsignedShort()
            val nameId = readUnsignedShort()
            val valueLength = readUnsignedShort()
            val valueOffset = readUnsignedShort().toLong()

            val priority = when (nameId) {
                1, 16 -> when {
                    // Windows Unicode US English names first, then Mac Roman
                    // English, then any other Windows Unicode name; within each
                    // group the typographic family (ID 16) beats the family (ID 1).
                    platformId == 3 && (encodingId == 1 || encodingId == 10) &&
                        languageId == 0x0409 -> if (nameId == 16) 0 else 1
                    platformId == 1 && encodingId == 0 &&
                        languageId == 0 -> if (nameId == 16) 2 else 3
                    platformId == 3 && (encodingId == 1 || encodingId == 10) ->
                        if (nameId == 16) 4 else 5
                    else -> null
                }
                else -> null
            } ?: return@repeat
            if (priority >= bestPriority) return@repeat

            // String bytes sit at nameOffset + stringOffset + the record's own offset. Empty
            // values, or values that run past the table end, are skipped.
            val valuePosition = nameOffset + stringOffset + valueOffset
            if (valueLength <= 0 || valuePosition + valueLength > nameEnd) return@repeat
            val bytes = ByteArray(valueLength)
            seek(valuePosition)
            readFully(bytes)
            // Platform 0 and 3 strings are UTF-16BE. The Mac record is read as ISO-8859-1, which
            // matches Mac Roman for ASCII names.
            val decoded = if (platformId == 0 || platformId == 3) {
                String(bytes, Charsets.UTF_16BE)
            } else {
                String(bytes, Charsets.ISO_8859_1)
            }.trim()
            if (decoded.isNotEmpty()) {
                bestPriority = priority
                bestName = decoded
                // Nothing can beat priority 0, so the scan returns at once.
                if (priority == 0) return bestName
            }
        }
        return bestName
    }

    /**
     * App locales come before system locales, so the app's language choice outranks the device's;
     * only the first locale that maps to a CJK region counts.
     */
    internal fun resolve(context: Context): ResolvedCjkFont? {
        val locales = buildList {
            val appLocales = context.resources.configuration.locales
            for (i in 0 until appLocales.size()) add(appLocales[i])
            val systemLocales = Resources.getSystem().configuration.locales
            for (i in 0 until systemLocales.size()) add(systemLocales[i])
        }
        val region = locales.firstNotNullOfOrNull { locale ->
            val likely = ULocale.addLikelySubtags(ULocale.forLocale(locale))
            val language = likely.language.lowercase(Locale.ROOT)
            val script = likely.script.lowercase(Locale.ROOT)
            val country = likely.country.uppercase(Locale.ROOT)
            when (language) {
                "ja" -> CjkRegion.JA
                "ko" -> CjkRegion.KO
                "zh" -> when {
                    // Hong Kong and Macau are checked before the script because they also use
                    // Hant. Any other Hant or Taiwan locale maps to ZH_TW, and all other Chinese
                    // locales map to ZH_CN.
                    country == "HK" || country == "MO" -> CjkRegion.ZH_HK
                    script == "hant" || country == "TW" -> CjkRegion.ZH_TW
                    else -> CjkRegion.ZH_CN
                }
                else -> null
            }
        }
        // The key holds the whole locale list, so any locale change triggers a new lookup. A list
        // with no CJK locale gives an empty region part and caches null.
        val key = "${region?.name.orEmpty()}|${locales.joinToString(",") { it.toLanguageTag() }}"

        // Holding the lock during resolveForRegion makes concurrent callers wait instead of
        // scanning twice. A null result is cached as well, so the search is not repeated until the
        // key changes.
        return synchronized(lock) {
            if (cachedKey == key) return cachedFont
            cachedFont = region?.let(::resolveForRegion)
            cachedKey = key
            cachedFont
        }
    }

    private fun resolveForRegion(region: CjkRegion): ResolvedCjkFont? {
        val expectedTtc = region.expectedTtcIndex

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A font is kept if it declares a locale for the region: ja or ko exactly, zh-Hans* or
            // zh-CN for ZH_CN, and zh-Hant* or the country tag for the Traditional regions. The
            // lowest score wins.
            val candidate = SystemFonts.getAvailableFonts()
                .mapNotNull { font ->
                    val file = font.file ?: return@mapNotNull null
                    val locales = font.localeList
                    // Fonts without locales cannot be tied to a region and are dropped.
                    if (locales.isEmpty) return@mapNotNull null
                    FontCandidate(
                        file = file,
                        ttcIndex = font.ttcIndex,
                        localeTags = buildSet {
                            for (i in 0 until locales.size()) add(locales[i].toLanguageTag())
                        },
                        weight = font.style.weight,
                        isItalic = font.style.slant != FontStyle.FONT_SLANT_UPRIGHT,
                    )
                }
                .filter { region.name == "JA" && "ja" in it.localeTags || region.name == "KO" && "ko" in it.localeTags ||
                    region.name == "ZH_CN" && it.localeTags.any { tag -> tag.startsWith("zh-Hans") || tag == "zh-CN" } ||
                    region.name == "ZH_TW" && it.localeTags.any { tag -> tag.startsWith("zh-Hant") || tag == "zh-TW" } ||
                    region.name == "ZH_HK" && it.localeTags.any { tag -> tag.startsWith("zh-Hant") || tag == "zh-HK" } }
                .minByOrNull { it.score(region) }

            if (candidate != null) {
                val index = candidate.ttcIndex
                // The face index reported by SystemFonts is kept even when it differs from
                // expectedTtcIndex.
                val family = readSfntFamilyName(candidate.file, index) ?: region.expectedFamily
                return ResolvedCjkFont(region, candidate.file, index, family)
            }
        }

        // Paths are tried in order and the first readable file wins. A file whose name table can't
        // be read at the expected index is skipped rather than trusted.
        return SYSTEM_NOTO_CJK_PATHS.firstNotNullOfOrNull { rawPath ->
            val file = File(rawPath)
            if (!file.isFile || !file.canRead()) return@firstNotNullOfOrNull null
            // Without font metadata, assume the region's usual face index in the Noto CJK collection.
            val family = readSfntFamilyName(file, expectedTtc) ?: return@firstNotNullOfOrNull null
            if (family.isBlank()) return@firstNotNullOfOrNull null
            ResolvedCjkFont(region, file, expectedTtc, family)
        }
    }

    /**
     * Smaller is better: upright, sans, Noto faces at the region's expected
     * collection index and close to regular weight are preferred.
     */
    private fun FontCandidate.score(region: CjkRegion): Int {
        val name = file.name.lowercase(Locale.ROOT)
        // As a worked example for KO (expected index 1), a Noto face at index 0 with weight 400
        // scores 100. It beats a face at index 1 with weight 700, which scores 300.
        return (if (isItalic) 10_000 else 0) +
            (if (name.contains("serif")) 5_000 else 0) +
            (if (name.contains("noto") || name.contains("sans")) 0 else 1_000) +
            (if (ttcIndex == region.expectedTtcIndex) 0 else 100) +
            abs(weight - 400)
    }

    /**
     * By default ensureSymlink and readSymlink call android.system.Os. A readlink failure becomes
     * null, which means no symlink is present.
     */
    internal fun syncSymlink(
        fontsDir: File,
        target: File?,
        ensureSymlink: (target: String, linkPath: String) -> Unit = { target, linkPath ->
            Os.symlink(target, linkPath)
        },
        readSymlink: (linkPath: String) -> String? = { linkPath ->
            runCatching { Os.readlink(linkPath) }.getOrNull()
        },
    ) {
        synchronized(fontsDirLock) {
            val link = File(fontsDir, LINK_NAME)
            val current = readSymlink(link.absolutePath)
            if (target != null) {
                if (!fontsDir.isDirectory) fontsDir.mkdirs()
                // If the directory still can't be created, the call does nothing.
                if (!fontsDir.isDirectory) return
                // A link that already points at the target is left alone, so repeated calls change
                // nothing.
                if (current == target.absolutePath) return
                // A stale link or a regular file at the link path is deleted first, because
                // Os.symlink fails when the path already exists.
                if (current != null || link.exists()) link.delete()
                ensureSymlink(target.absolutePath, link.absolutePath)
            } else if (current != null || link.exists()) {
                // With no target, any leftover link or file is removed so that no outdated font
                // stays reachable.
                link.delete()
            }
        }
    }

    /**
     * Creates, updates or removes the internal symlink to the resolved CJK font.
     */
    fun prepare(context: Context) {
        val resolved = resolve(context)
        val fontsDir = File(context.filesDir, "fonts")
        // Failures from symlink work are logged and swallowed; resolve runs outside the try.
        try {
            syncSymlink(
                fontsDir = fontsDir,
                target = resolved?.file,
            )
        } catch (e: Throwable) {
            Log.w("SystemCjkFontResolver", "Failed to maintain system CJK font symlink", e)
        }
    }

    /**
     * syncSymlink compares this link's current target with the resolved file to decide whether to
     * rebuild it.
     */
    private const val LINK_NAME = "_system_cjk_fallback.ttc"
}
