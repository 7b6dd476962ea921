/*
 * Builds a function object whose behavior depends on classId. Case 1 runs a SQLite query over
 * hybrid_media_index on the connection it is given and returns the matching rows as a list of
 * HybridMediaEntity. Every other case casts its argument to Resources and returns the stored flag.
 * In case 1 the flag is the query's show-hidden parameter. Each column's index is looked up by
 * name once, and every row is then read through those indexes. The statement is closed whether or
 * not reading succeeds.
 */
package xyz.jalvator.rex

import android.content.res.Resources

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import coil.util._Bitmaps

import xyz.jalvator.rex.database.entities.HybridMediaEntity

/**
 * Both values are fixed at construction, so each call on one instance takes the same branch.
 * Branches 0, 2 and else return flag unchanged. Branch 1 binds flag into its query instead.
 */
class MainActivityLambda2(private val flag: Boolean, private val classId: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (classId) {
        0 -> {
            // The cast fails with an exception when p0 is not a Resources, including when p0 is
            // null. The cast value is otherwise unused, so the result depends only on flag.
            p0 as Resources
            flag
        }

        // Returns a MutableList<HybridMediaEntity>. The result is empty when no row matches.
        1 -> {
            val results =
                mutableListOf<HybridMediaEntity>()
            // The clause "? OR isNoMedia = 0" acts as a filter switch. If 1 is bound, the clause
            // is true for every row, so rows with isNoMedia set are kept. If 0 is bound, only rows
            // with isNoMedia = 0 remain. COLLATE NOCASE sorts "apple" before "Banana".
            val _stmt: SQLiteStatement =
                (p0 as SQLiteConnection).prepare(
                    """
    SELECT * FROM hybrid_media_index
    WHERE available = 1
      AND (? OR isNoMedia = 0)
    ORDER BY displayName COLLATE NOCASE
    """,
                )
            try {
                // SQLite parameter positions start at 1, and the query has a single placeholder.
                var _argIndex = 1
                // SQLite has no boolean type, so true is bound as 1 and false as 0.
                val _tmpshowHidden: Long = if (flag) 1L else 0L
                _stmt.bindLong(_argIndex, _tmpshowHidden)
                // Looking each index up by name makes the reads below independent of the column
                // order that SELECT * produces. The lookups run once, before any row is stepped.
                val _columnIndexOfIdentity: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "identity")
                val _columnIndexOfSourceType: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "sourceType")
                val _columnIndexOfSourceRoot: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "sourceRoot")
                val _columnIndexOfLocation: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "location")
                val _columnIndexOfParentIdentity: Int =
                    _Bitmaps.getColumnIndexOrThrow(_stmt, "parentIdentity")
                val _columnIndexOfParentDisplayName: Int =
                    _Bitmaps.getColumnIndexOrThrow(_stmt, "parentDisplayName")
                val _columnIndexOfDisplayName: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfMimeType: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "mimeType")
                val _columnIndexOfSize: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "size")
                val _columnIndexOfDateModified: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "dateModified")
                val _columnIndexOfIsAudio: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "isAudio")
                val _columnIndexOfIsNoMedia: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "isNoMedia")
                val _columnIndexOfDuration: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfWidth: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "width")
                val _columnIndexOfHeight: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "height")
                val _columnIndexOfRotation: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "rotation")
                val _columnIndexOfMetadataState: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "metadataState")
                val _columnIndexOfAvailable: Int = _Bitmaps.getColumnIndexOrThrow(_stmt, "available")
                val _columnIndexOfLastSeenGeneration: Int =
                    _Bitmaps.getColumnIndexOrThrow(_stmt, "lastSeenGeneration")
                // Each true from step() means one row is ready to read. The loop stops when step()
                // returns false.
                while (_stmt.step()) {
                    val _item: HybridMediaEntity
                    val _tmpIdentity: String
                    _tmpIdentity = _stmt.getText(_columnIndexOfIdentity)
                    val _tmpSourceType: String
                    _tmpSourceType = _stmt.getText(_columnIndexOfSourceType)
                    val _tmpSourceRoot: String
                    _tmpSourceRoot = _stmt.getText(_columnIndexOfSourceRoot)
                    val _tmpLocation: String
                    _tmpLocation = _stmt.getText(_columnIndexOfLocation)
                    val _tmpParentIdentity: String
                    _tmpParentIdentity = _stmt.getText(_columnIndexOfParentIdentity)
                    val _tmpParentDisplayName: String
                    _tmpParentDisplayName = _stmt.getText(_columnIndexOfParentDisplayName)
                    val _tmpDisplayName: String
                    _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    val _tmpMimeType: String
                    _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                    val _tmpSize: Long
                    _tmpSize = _stmt.getLong(_columnIndexOfSize)
                    val _tmpDateModified: Long
                    _tmpDateModified = _stmt.getLong(_columnIndexOfDateModified)
                    val _tmpIsAudio: Boolean
                    // Any nonzero stored value counts as true. For example, 2 gives true and 0
                    // gives false.
                    _tmpIsAudio = _stmt.getLong(_columnIndexOfIsAudio).toInt() != 0
                    val _tmpIsNoMedia: Boolean
                    _tmpIsNoMedia = _stmt.getLong(_columnIndexOfIsNoMedia).toInt() != 0
                    val _tmpDuration: Long
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                    val _tmpWidth: Int
                    // Long.toInt keeps only the low 32 bits, so a stored value outside the Int
                    // range would wrap. The same applies to height and rotation.
                    _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                    val _tmpHeight: Int
                    _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                    val _tmpRotation: Int
                    _tmpRotation = _stmt.getLong(_columnIndexOfRotation).toInt()
                    val _tmpMetadataState: String
                    _tmpMetadataState = _stmt.getText(_columnIndexOfMetadataState)
                    val _tmpAvailable: Boolean
                    // The WHERE clause keeps only rows with available = 1, so this is true for
                    // every returned row.
                    _tmpAvailable = _stmt.getLong(_columnIndexOfAvailable).toInt() != 0
                    val _tmpLastSeenGeneration: Long
                    _tmpLastSeenGeneration = _stmt.getLong(_columnIndexOfLastSeenGeneration)
                    _item =
                        HybridMediaEntity(
                            identity = _tmpIdentity,
                            sourceType = _tmpSourceType,
                            sourceRoot = _tmpSourceRoot,
                            location = _tmpLocation,
                            parentIdentity = _tmpParentIdentity,
                            parentDisplayName = _tmpParentDisplayName,
                            displayName = _tmpDisplayName,
                            mimeType = _tmpMimeType,
                            size = _tmpSize,
                            dateModified = _tmpDateModified,
                            isAudio = _tmpIsAudio,
                            isNoMedia = _tmpIsNoMedia,
                            duration = _tmpDuration,
                            width = _tmpWidth,
                            height = _tmpHeight,
                            rotation = _tmpRotation,
                            metadataState = _tmpMetadataState,
                            available = _tmpAvailable,
                            lastSeenGeneration = _tmpLastSeenGeneration,
                        )
                    // Rows are appended in the order step() yields them, which is the ORDER BY
                    // order.
                    results.add(_item)
                }
            } finally {
                // Running this in finally releases the statement even when a column lookup or a
                // read throws. In that case the exception propagates and no list is returned.
                _stmt.close()
            }
            results
        }

        // Behaves the same as case 0.
        2 -> {
            p0 as Resources
            flag
        }

        else ->  {
            // Covers every classId other than 0, 1 and 2, including negative values, with the same
            // cast and return as case 0.
            p0 as Resources
            flag
        }
    }
}
