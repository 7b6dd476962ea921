/*
 * Runs one fixed write chosen by classId, using the text and number captured when the action is
 * built. Branch 0 renames a media_bookmarks row by id, 1 prunes hybrid_media_index rows of one
 * sourceRoot, and 2 records a play in media_play_counts. Any other id puts a long into
 * SharedPreferences. Each instance is a plain function value, so a write can be built once, handed
 * around and run later against whatever object the caller supplies.
 */
package xyz.jalvator.rex.database.dao

import android.content.SharedPreferences
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("ktlint", "RedundantCompanionReference", "RedundantUnitReturnType")
class BookmarkDaoAction(
  private val text: String,
  private val classId: Int,
  private val number: Long,
) : (Any?) -> Unit {
  /**
   * Only classId picks the branch. For 0 to 2 the argument must be a SQLiteConnection, and for any
   * other value a SharedPreferences.Editor; otherwise the cast throws ClassCastException before
   * anything is written.
   */
  override fun invoke(connection: Any?) {
    when (classId) {
    0 -> {
        val _connection: SQLiteConnection = connection as SQLiteConnection
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE media_bookmarks SET title = ? WHERE id = ?")
        // Closing the statement in finally releases it even when a bind or step throws.
        try {
                var _argIndex: Int = 1
            _stmt.bindText(_argIndex, text)
                _argIndex = 2
            _stmt.bindLong(_argIndex, number)
            _stmt.step()
        } finally {
            _stmt.close()
        }
      }
    1 -> {
        val _connection: SQLiteConnection = connection as SQLiteConnection
        // Keeps only the rows of this root seen in generation number. For example, with number 7,
        // rows of the root last seen at 6 or 8 are deleted and rows at 7 stay; rows of other roots
        // are untouched.
        val _stmt: SQLiteStatement = _connection.prepare("\n    DELETE FROM hybrid_media_index\n    WHERE sourceRoot = ?\n      AND lastSeenGeneration != ?\n    ")
        try {
                var _argIndex: Int = 1
            _stmt.bindText(_argIndex, text)
                _argIndex = 2
            _stmt.bindLong(_argIndex, number)
            _stmt.step()
        } finally {
            _stmt.close()
        }
      }
    2 -> {
        val _connection: SQLiteConnection = connection as SQLiteConnection
        // number is bound at both index 2 and index 3, so it is the lastPlayedAt for a new row and
        // for an existing one. A first play of a path stores playCount 1, and a later conflicting
        // play raises the count by one, for example from 3 to 4.
        val _stmt: SQLiteStatement = _connection.prepare("\n    INSERT INTO media_play_counts (filePath, playCount, lastPlayedAt)\n    VALUES (?, 1, ?)\n    ON CONFLICT(filePath) DO UPDATE SET\n      playCount = playCount + 1,\n      lastPlayedAt = ?\n  ")
        try {
                var _argIndex: Int = 1
            _stmt.bindText(_argIndex, text)
                _argIndex = 2
            _stmt.bindLong(_argIndex, number)
                _argIndex = 3
            _stmt.bindLong(_argIndex, number)
            _stmt.step()
        } finally {
            _stmt.close()
        }
      }
    else -> {
        // This only stages the value under the key text; the caller must apply or commit the
        // editor for it to be saved.
        val _stmt: SharedPreferences.Editor = connection as SharedPreferences.Editor
                        _stmt.putLong(text, number)
      }
    }
  }
}
