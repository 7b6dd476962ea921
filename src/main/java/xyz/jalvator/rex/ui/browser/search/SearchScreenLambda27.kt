/*
 * Writes a fixed value picked by [index] into showDeleteDialog without reading the current one. It
 * writes true for 0, 2, 4, 5, 7–11, 16, 26–28 and any index outside 0–28. It writes false for 3,
 * 6, 12–15, 17–20 and 23–25, and null for 1, 21 and 22.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.runtime.MutableState

// Several callbacks share this class; [index] picks the one to run.
class SearchScreenLambda27(val showDeleteDialog: MutableState<Boolean?>, val index: Int) : () -> Any? {
  override fun invoke(): Any? {
    when (index) {
      0 -> {
        showDeleteDialog.value = true
      }
      1 -> {
        // null differs from both true and false, so a reader testing for either value gets no
        // match.
        showDeleteDialog.value = null
      }
      2 -> {
        showDeleteDialog.value = true
      }
      3 -> {
        showDeleteDialog.value = false
      }
      4 -> {
        showDeleteDialog.value = true
      }
      5 -> {
        showDeleteDialog.value = true
      }
      6 -> {
        showDeleteDialog.value = false
      }
      7 -> {
        showDeleteDialog.value = true
      }
      8 -> {
        showDeleteDialog.value = true
      }
      9 ->{
        showDeleteDialog.value = true
      }
      10 -> {
        showDeleteDialog.value = true
      }
      11 -> {
        showDeleteDialog.value = true
      }
      12 -> {
        showDeleteDialog.value = false
      }
      13 -> {
        showDeleteDialog.value = false
      }
      14 -> {
        showDeleteDialog.value = false
      }
      15 -> {
        showDeleteDialog.value = false
      }
      16 -> {
        showDeleteDialog.value = true
      }
      17 -> {
        showDeleteDialog.value = false
      }
      18 -> {
        showDeleteDialog.value = false
      }
      19 -> {
        showDeleteDialog.value = false
      }
      20 -> {
        showDeleteDialog.value = false
      }
      21 -> {
        showDeleteDialog.value = null
      }
      22 -> {
        showDeleteDialog.value = null
      }
      23 -> {
        showDeleteDialog.value = false
      }
      24 -> {
        showDeleteDialog.value = false
      }
      25 -> {
        showDeleteDialog.value = false
      }
      26 -> {
        showDeleteDialog.value = true
      }
      27 -> {
        showDeleteDialog.value = true
      }
      28 -> {
        showDeleteDialog.value = true
      }
      else -> {
        showDeleteDialog.value = true
      }
    }
    // Unit is returned for every index, whichever value was written.
    return Unit
  }
}
