package xyz.jalvator.rex.ui.player

/**
 * Comparator that prioritizes subtitle/audio tracks matching preferred languages
 * Priority: preferred languages > system language > original order
 */
class LanguagePriorityComparator(
  private val systemLanguage: String,
  private val preferredLanguages: ArrayList<String>,
) : Comparator<Map.Entry<String, Any>> {
  override fun compare(
    a: Map.Entry<String, Any>,
    b: Map.Entry<String, Any>,
  ): Int {
    // Only the track keys are lowercased; systemLanguage and preferredLanguages are compared as
    // given.
    val aLang = a.key.lowercase()
    val bLang = b.key.lowercase()

    // Helper function to check if a language code matches a target language
    // Matches both exact matches and language variants (e.g., "en" matches "en-US")
    fun matchesLanguage(
      langCode: String,
      targetLang: String,
    ): Boolean = langCode == targetLang || langCode.startsWith("$targetLang-") || langCode.startsWith("${targetLang}_")

    // Calculate priority for each language
    // 0 = lowest priority (no match)
    // 1 = system language match
    // 2 = preferred language match
    fun getPriority(lang: String): Int =
      when {
        // Checked first, so a language that is both preferred and the system language gets 2.
        preferredLanguages.any { matchesLanguage(lang, it) } -> 2 // Preferred languages get highest priority
        matchesLanguage(lang, systemLanguage) -> 1 // System language gets medium priority
        else -> 0 // All others get lowest priority (stable sort preserves original order)
      }

    // b before a sorts higher priority first; equal priorities return 0 and keep their original
    // order.
    return getPriority(bLang).compareTo(getPriority(aLang))
  }
}
