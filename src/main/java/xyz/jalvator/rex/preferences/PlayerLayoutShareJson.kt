/*
 * Decodes imported text into a PlayerLayoutShare through one shared lenient Json instance, and
 * reports any error as a Result instead of throwing.
 */
package xyz.jalvator.rex.preferences

import kotlinx.serialization.json.Json

/** Shared kotlinx Json instance used to encode/decode a [PlayerLayoutShare]. */
object PlayerLayoutShareJson {
  /**
   * Extra keys in a share are skipped rather than failing the decode.
   */
  val json = Json { ignoreUnknownKeys = true; prettyPrint = false; isLenient = true }

  /** Parses an imported string into a [PlayerLayoutShare], or a failure with a readable reason. */
  fun decode(s: String): Result<PlayerLayoutShare> {
    val trimmed = s.trim()
    if (trimmed.isEmpty()) return Result.failure(IllegalArgumentException("empty"))
    // Parse errors and the version rejection both come back as Result failures.
    return runCatching {
      val parsed = json.decodeFromString(PlayerLayoutShare.serializer(), trimmed)
      // Shares written by a newer format version are rejected
      if (parsed.version > 1) throw UnsupportedOperationException("version ${parsed.version}")
      parsed
    }
  }
}
