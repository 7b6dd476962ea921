package xyz.jalvator.rex.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The list-display settings of [AppearancePreferences] and [BrowserPreferences] as one [UiSettings]. */
class UiPreferences(
  private val appearancePreferences: AppearancePreferences,
  private val browserPreferences: BrowserPreferences,
) {
  /** The settings now. */
  fun get(): UiSettings =
    UiSettings(
      showVideoThumbnails = browserPreferences.showVideoThumbnails.get(),
      unlimitedNameLines = appearancePreferences.unlimitedNameLines.get(),
      showUnplayedOldVideoLabel = appearancePreferences.showUnplayedOldVideoLabel.get(),
      showTotalDurationChip = browserPreferences.showTotalDurationChip.get(),
      showDateChip = browserPreferences.showDateChip.get(),
      showSizeChip = browserPreferences.showSizeChip.get(),
      showResolutionChip = browserPreferences.showResolutionChip.get(),
      showFramerateInResolution = browserPreferences.showFramerateInResolution.get(),
      showProgressBar = browserPreferences.showProgressBar.get(),
      unplayedOldVideoDays = appearancePreferences.unplayedOldVideoDays.get(),
      showNetworkThumbnails = appearancePreferences.showNetworkThumbnails.get(),
      showFileExtension = browserPreferences.showFileExtension.get(),
    )

  /** The settings now and after every change to one of them. */
  fun changes(): Flow<UiSettings> =
    combine(
      listOf<Flow<Any>>(
        browserPreferences.showVideoThumbnails.changes(),
        appearancePreferences.unlimitedNameLines.changes(),
        appearancePreferences.showUnplayedOldVideoLabel.changes(),
        browserPreferences.showTotalDurationChip.changes(),
        browserPreferences.showDateChip.changes(),
        browserPreferences.showSizeChip.changes(),
        browserPreferences.showResolutionChip.changes(),
        browserPreferences.showFramerateInResolution.changes(),
        browserPreferences.showProgressBar.changes(),
        appearancePreferences.unplayedOldVideoDays.changes(),
        appearancePreferences.showNetworkThumbnails.changes(),
        browserPreferences.showFileExtension.changes(),
      ),
    ) { values ->
      UiSettings(
        values[0] as Boolean,
        values[1] as Boolean,
        values[2] as Boolean,
        values[3] as Boolean,
        values[4] as Boolean,
        values[5] as Boolean,
        values[6] as Boolean,
        values[7] as Boolean,
        values[8] as Boolean,
        values[9] as Int,
        values[10] as Boolean,
        values[11] as Boolean,
      )
    }
}
