package xyz.jalvator.rex.ui.preferences

import java.util.Locale

/**
 * How well a search query matches a text, as a score from 0 (no match) to 100 (the same text),
 * ignoring case: the whole text, then its start, the start of one of its words, anywhere in it,
 * every query word at a word start, and last the query's letters in order with few gaps.
 */
object FuzzySearch {
  fun score(query: String, text: String): Int {
    val q = query.trim().lowercase(Locale.ROOT)
    val t = text.trim().lowercase(Locale.ROOT)
    if (q.isEmpty() || t.isEmpty()) return 0
    val words = t.split(NON_WORD).filter { it.isNotEmpty() }
    val queryWords = q.split(NON_WORD).filter { it.isNotEmpty() }
    return when {
      t == q -> 100
      t.startsWith(q) -> 90
      words.any { it.startsWith(q) } -> 80
      t.contains(q) -> 70
      queryWords.size > 1 && queryWords.all { w -> words.any { it.startsWith(w) } } -> 60
      else -> subsequenceScore(q.filterNot { it.isWhitespace() }, t)
    }
  }

  /**
   * The query's letters found in order in the text: 40 when they stand together, less for each
   * letter skipped between them; 0 when they aren't all there or the query is shorter than 3.
   */
  private fun subsequenceScore(q: String, t: String): Int {
    if (q.length < 3) return 0
    var at = t.indexOf(q[0])
    if (at < 0) return 0
    val first = at
    for (c in q.drop(1)) {
      at = t.indexOf(c, at + 1)
      if (at < 0) return 0
    }
    val gaps = (at - first + 1) - q.length
    return (40 - gaps * 4).coerceAtLeast(1)
  }

  private val NON_WORD = Regex("[^\\p{L}\\p{N}]+")
}
