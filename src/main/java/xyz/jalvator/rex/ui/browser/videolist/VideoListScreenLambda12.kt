/*
 * Renders one of three composable bodies through a single two-argument function: the video list's
 * browser top bar (id 0), the player preferences card group (id 1) or the subtitle preferences
 * card group (id 2). Each public constructor packs its own thirteen arguments into the same shared
 * slots in a fixed order and stamps the matching id. invoke then casts those slots back to the
 * types that mode expects. Compose calls invoke with the composer and an Int of changed-flags, and
 * every mode either runs its body or skips to the end of its group. The slots are vals, so an
 * instance's mode and captured objects stay fixed; only the values inside the captured states
 * change between passes.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ClipboardManager
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.room.TransactorKt
import androidx.versionedparcelable.ParcelUtils
import coil.ImageLoaders
import kotlinx.coroutines.CoroutineScope
import org.koin.core.instance.NoClass
import xyz.jalvator.rex.MainActivityLambda8
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt
import xyz.jalvator.rex.ui.browser.components.SelectionOverflowAction
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreenLambda25
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreenLambda13
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda4
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda42
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda97
import xyz.jalvator.rex.ui.player.ResumePlaybackMode
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.PlayerPreferencesScreenLambda32
import xyz.jalvator.rex.ui.preferences.PlayerPreferencesScreenLambda44
import xyz.jalvator.rex.ui.preferences.SubtitlesPreferencesScreenLambda14
import xyz.jalvator.rex.ui.preferences.SubtitlesPreferencesScreenLambda28
import xyz.jalvator.rex.ui.preferences.SubtitlesPreferencesScreenLambda29
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreenLambda24
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreenLambda25
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreenLambda33
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreenLambda35
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreenLambda9

// Holds the captures of three composable content lambdas; classId selects which one runs.
class VideoListScreenLambda12 private constructor(
  val classId: Int,
  val isRefreshing: Any,
  val greetingEnabled: State<*>,
  val items: Any,
  val displayName: Any,
  val backstack: Any,
  val lastSelectionType: State<*>,
  val hasMediaPermission: State<*>,
  val newPipEnabled: State<*>,
  val groupedPreferenceCard: Any,
  val sourceItem: State<*>,
  val context: Any,
  val shortTitle: Context,
  val clipboardManager: Any,
) : Function2<Any?, Any?, Unit> {

  /**
   * Subtitle preferences mode (id 2). Slot layout: launcher to isRefreshing, saveLocationState to
   * greetingEnabled, preferences to items, subtitleSourcesState to displayName,
   * subdlLanguagesState to backstack, advancedFiltersState to lastSelectionType, filterToggleState
   * to hasMediaPermission, hearingImpairedState to newPipEnabled, filterValueState to
   * groupedPreferenceCard, clearDownloadsState to sourceItem, scope to context, context to
   * shortTitle and apiKeyState to clipboardManager. The id 2 branch of invoke reads exactly this
   * layout, so reordering here without changing the casts there throws ClassCastException or hands
   * a state to the wrong card.
   */
  constructor(
    launcher: ManagedActivityResultLauncher<*, *>,
    saveLocationState: State<*>,
    preferences: SubtitlesPreferences,
    subtitleSourcesState: State<*>,
    subdlLanguagesState: MutableState<*>,
    advancedFiltersState: MutableState<*>,
    filterToggleState: State<*>,
    hearingImpairedState: State<*>,
    filterValueState: State<*>,
    clearDownloadsState: MutableState<*>,
    scope: CoroutineScope,
    context: Context,
    apiKeyState: State<*>,
  ) : this(
    2,
    launcher,
    saveLocationState,
    preferences,
    subtitleSourcesState,
    subdlLanguagesState,
    advancedFiltersState,
    filterToggleState,
    hearingImpairedState,
    filterValueState,
    clearDownloadsState,
    scope,
    context,
    apiKeyState,
  )

  /**
   * Player preferences mode (id 1). The argument order differs from the parameter order:
   * orientationState goes to greetingEnabled, closeAfterEofState to lastSelectionType,
   * autoplayState to hasMediaPermission, rememberBrightnessState to newPipEnabled, autoPipState to
   * groupedPreferenceCard, autoplayOnOpenState to sourceItem, rememberAspectRatioState to context
   * and keepScreenOnState to clipboardManager. The id 1 branch of invoke depends on this mapping.
   */
  constructor(
    preferences: PlayerPreferences,
    context: Context,
    orientationState: MutableState<*>,
    aspectRatioState: MutableState<*>,
    rememberAspectRatioState: MutableState<*>,
    resumePlaybackState: MutableState<*>,
    autoResumeOnAskState: MutableState<*>,
    closeAfterEofState: MutableState<*>,
    autoplayOnOpenState: MutableState<*>,
    autoplayState: MutableState<*>,
    rememberBrightnessState: MutableState<*>,
    autoPipState: MutableState<*>,
    keepScreenOnState: MutableState<*>,
  ) : this(
    1,
    preferences,
    orientationState,
    aspectRatioState,
    resumePlaybackState,
    autoResumeOnAskState,
    closeAfterEofState,
    autoplayState,
    rememberBrightnessState,
    autoPipState,
    autoplayOnOpenState,
    rememberAspectRatioState,
    context,
    keepScreenOnState,
  )

  /**
   * Video list top bar mode (id 0). Slot layout: manager to isRefreshing, videos to items, title
   * to displayName, stack to backstack, selectionTypeState to lastSelectionType, screen to
   * groupedPreferenceCard, scope to context, context to shortTitle and clipboard to
   * clipboardManager. The remaining states keep their own field names.
   */
  constructor(
    manager: SelectionManager,
    videos: List<*>,
    scope: CoroutineScope,
    context: Context,
    title: String,
    stack: NavBackStack<NavKey>,
    selectionTypeState: MutableState<*>,
    screen: VideoListScreen,
    greetingEnabledState: MutableState<*>,
    clipboard: ClipboardManager,
    sourceItemState: MutableState<*>,
    hasMediaPermissionState: MutableState<*>,
    newPipEnabledState: MutableState<*>,
  ) : this(
    0,
    manager,
    greetingEnabledState,
    videos,
    title,
    stack,
    selectionTypeState,
    hasMediaPermissionState,
    newPipEnabledState,
    screen,
    sourceItemState,
    scope,
    context,
    clipboard,
  )

  /**
   * o is the composer and o1 the changed-flags Int. Since the primary constructor is private and
   * only the three constructors above call it, classId is always 0, 1 or 2, so the else branch
   * runs only for id 2.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?, o1: Any?) {
    when (classId) {
      0 -> {
        val manager = isRefreshing as SelectionManager
        val videos = items as List<*>
        val scope = context as CoroutineScope
        val title = displayName as String
        val stack = backstack as NavBackStack<NavKey>
        val selectionTypeState = lastSelectionType as MutableState<*>
        val screen = groupedPreferenceCard as VideoListScreen
        val clipboard = clipboardManager as ClipboardManager
        val sourceItemState = sourceItem as MutableState<*>
        val hasMediaPermissionState = hasMediaPermission as MutableState<*>
        val newPipEnabledState = newPipEnabled as MutableState<*>
        val composer = o as GapComposer
        val changedFlags = o1 as Int
        // The body runs when the low two flag bits are not 2, meaning the caller reports that
        // inputs may have changed, or when the composer decides it must execute anyway; bit 0 is
        // passed as the second argument. For example, flags 0 or 3 run the body, while flags 2 let
        // the composer skip to the branch at the end.
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
          val inSelectionMode = manager.isInSelectionMode
          val selectedCount = manager.selectedCount
          val totalCount = videos.size
          // The Boolean value in greetingEnabled gates the all-videos action. If it is true and
          // the list has videos, a lambda over scope, videos and the context is passed. If it is
          // false, or true with zero videos, null is passed and the top bar gets no such action.
          val showAllVideosAction = greetingEnabled.value as Boolean
          val empty = Composer.Empty
          val allVideosAction: (() -> Unit)?
          if (showAllVideosAction && !videos.isEmpty()) {
            // Both branches open and close a replace group with distinct keys, so the remembered
            // slots that follow line up whichever branch ran in the previous pass.
            composer.startReplaceGroup(-1364967565)
            val allVideosChanged = composer.changedInstance(scope) or composer.changedInstance(videos) or
              composer.changedInstance(shortTitle)
            var allVideosRemembered = composer.rememberedValue()
            // This is the remember pattern used throughout. rememberedValue reads the next slot in
            // order, and a new lambda is built and stored only if a key input changed or the slot
            // is still Composer.Empty on first composition. Reordering these blocks, or making one
            // conditional without its own group, would make it read another block's slot.
            if (allVideosChanged || allVideosRemembered === empty) {
              allVideosRemembered = VideoListScreenLambda24(scope, videos, shortTitle, 0)
              composer.updateRememberedValue(allVideosRemembered)
            }
            allVideosAction = allVideosRemembered as () -> Unit
            composer.end(false)
          } else {
            composer.startReplaceGroup(-1364240740)
            composer.end(false)
            allVideosAction = null
          }
          val singleSelection = manager.isSingleSelection
          // This group spans the whole overflow list construction and closes at the end call after
          // build.
          composer.startReplaceGroup(-1290913097)
          // Overflow entries are added in a fixed order: mini player, share, web share, then copy
          // path only when something is selected. The top bar therefore receives three or four
          // entries.
          val actionsBuilder = ImageLoaders.createListBuilder<SelectionOverflowAction>()
          val pictureInPictureIcon: ImageVector = NoClass.getPictureInPictureAlt()
          val miniPlayerLabel = TransactorKt.stringResource(R.string.open_with_mini_player, composer)
          // The mini player and share lambdas come from the same class over the manager with
          // different trailing numbers. Each has its own slot and is rebuilt when the manager
          // changes.
          val miniPlayerChanged = composer.changed(manager)
          var miniPlayerRemembered = composer.rememberedValue()
          if (miniPlayerChanged || miniPlayerRemembered === empty) {
            miniPlayerRemembered = VideoListScreenLambda9(manager, 2)
            composer.updateRememberedValue(miniPlayerRemembered)
          }
          val miniPlayerAction = miniPlayerRemembered as () -> Unit
          actionsBuilder.add(SelectionOverflowAction(pictureInPictureIcon, miniPlayerLabel, miniPlayerAction))
          val shareIcon: ImageVector = OpenDocumentTreeContract.getShare()
          val shareLabel = TransactorKt.stringResource(R.string.generic_share, composer)
          val shareChanged = composer.changed(manager)
          var shareRemembered = composer.rememberedValue()
          if (shareChanged || shareRemembered === empty) {
            shareRemembered = VideoListScreenLambda9(manager, 3)
            composer.updateRememberedValue(shareRemembered)
          }
          val shareAction = shareRemembered as () -> Unit
          actionsBuilder.add(SelectionOverflowAction(shareIcon, shareLabel, shareAction))
          val webShareIcon: ImageVector = OpenDocumentTreeContract.getShare()
          val webShareLabel = TransactorKt.stringResource(R.string.web_share_title, composer)
          // This slot has no change key. The lambda built over sourceItemState on first
          // composition is kept on every later pass.
          var webShareRemembered = composer.rememberedValue()
          if (webShareRemembered === empty) {
            webShareRemembered = ShortsScreenLambda13(sourceItemState, 18)
            composer.updateRememberedValue(webShareRemembered)
          }
          val webShareAction = webShareRemembered as () -> Unit
          actionsBuilder.add(SelectionOverflowAction(webShareIcon, webShareLabel, webShareAction))
          val selectedItems = manager.selectedItems
          // The copy path entry is keyed on the selected items, the clipboard and the context.
          // With two items selected the list has four entries. With none selected, an empty group
          // with its own key keeps later slots aligned.
          if (!selectedItems.isEmpty()) {
            composer.startReplaceGroup(-1938043501)
            val copyIcon: ImageVector = ParcelUtils.getContentCopy()
            val copyLabel = TransactorKt.stringResource(R.string.copy_video_path, composer)
            val copyChanged = composer.changedInstance(selectedItems) or composer.changedInstance(clipboard) or
              composer.changedInstance(shortTitle)
            var copyRemembered = composer.rememberedValue()
            if (copyChanged || copyRemembered === empty) {
              copyRemembered = VideoListScreenLambda33(selectedItems, clipboard, shortTitle, 0)
              composer.updateRememberedValue(copyRemembered)
            }
            val copyAction = copyRemembered as () -> Unit
            actionsBuilder.add(SelectionOverflowAction(copyIcon, copyLabel, copyAction))
            composer.end(false)
          } else {
            composer.startReplaceGroup(-1937538015)
            composer.end(false)
          }
          // The finished list is handed to the top bar as its overflow actions.
          val overflowActions = ImageLoaders.build<SelectionOverflowAction>(actionsBuilder)
          // Closes the group opened before the overflow list.
          composer.end(false)
          // The clear selection callback is rebuilt whenever the manager changes. The history
          // callback below also watches the back stack instance.
          val clearSelectionChanged = composer.changed(manager)
          var clearSelectionRemembered = composer.rememberedValue()
          if (clearSelectionChanged || clearSelectionRemembered === empty) {
            clearSelectionRemembered = VideoListScreenLambda9(manager, 4)
            composer.updateRememberedValue(clearSelectionRemembered)
          }
          val onClearSelection = clearSelectionRemembered as () -> Unit
          val historyChanged = composer.changed(manager) or composer.changedInstance(stack)
          var historyRemembered = composer.rememberedValue()
          if (historyChanged || historyRemembered === empty) {
            historyRemembered = VideoListScreenLambda35(manager, stack, 0)
            composer.updateRememberedValue(historyRemembered)
          }
          val onHistoryClick = historyRemembered as () -> Unit
          // The selection type callback is keyed on the state object itself, not on its current
          // value.
          val selectionTypeChanged = composer.changed(selectionTypeState)
          var selectionTypeRemembered = composer.rememberedValue()
          if (selectionTypeChanged || selectionTypeRemembered === empty) {
            selectionTypeRemembered = ShortsScreenLambda13(selectionTypeState, 19)
            composer.updateRememberedValue(selectionTypeRemembered)
          }
          val onSelectionTypeClick = selectionTypeRemembered as () -> Unit
          // The open screen callback captures stack, screen and title and is rebuilt if any of the
          // three changes. The navigate up callback that follows depends only on the stack.
          val openScreenChanged = composer.changedInstance(stack) or composer.changed(screen) or
            composer.changed(title)
          var openScreenRemembered = composer.rememberedValue()
          if (openScreenChanged || openScreenRemembered === empty) {
            openScreenRemembered = YouScreenLambda42(stack, screen, title)
            composer.updateRememberedValue(openScreenRemembered)
          }
          val onOpenScreen = openScreenRemembered as () -> Unit
          val navigateUpChanged = composer.changedInstance(stack)
          var navigateUpRemembered = composer.rememberedValue()
          if (navigateUpChanged || navigateUpRemembered === empty) {
            navigateUpRemembered = MainActivityLambda8(stack, 18)
            composer.updateRememberedValue(navigateUpRemembered)
          }
          val onNavigateUp = navigateUpRemembered as () -> Unit
          val editFolderChanged = composer.changed(manager)
          var editFolderRemembered = composer.rememberedValue()
          if (editFolderChanged || editFolderRemembered === empty) {
            // Keyed only on the manager. The media permission and NewPipe states captured
            // alongside it are not compared, so replacing those state objects alone does not
            // rebuild this lambda.
            editFolderRemembered = VideoListScreenLambda25(manager, hasMediaPermissionState, newPipEnabledState, 0)
            composer.updateRememberedValue(editFolderRemembered)
          }
          val onEditFolderRequested = editFolderRemembered as () -> Unit
          val editVideoChanged = composer.changed(manager)
          var editVideoRemembered = composer.rememberedValue()
          if (editVideoChanged || editVideoRemembered === empty) {
            // The same class, given different trailing numbers, yields the video, track and
            // metadata edit callbacks. Each occupies its own slot and is rebuilt when the manager
            // changes.
            editVideoRemembered = PlaylistScreenLambda25(manager, 27)
            composer.updateRememberedValue(editVideoRemembered)
          }
          val onEditVideoRequested = editVideoRemembered as () -> Unit
          val editTrackChanged = composer.changed(manager)
          var editTrackRemembered = composer.rememberedValue()
          if (editTrackChanged || editTrackRemembered === empty) {
            editTrackRemembered = PlaylistScreenLambda25(manager, 28)
            composer.updateRememberedValue(editTrackRemembered)
          }
          val onEditTrackRequested = editTrackRemembered as () -> Unit
          val editMetadataChanged = composer.changed(manager)
          var editMetadataRemembered = composer.rememberedValue()
          if (editMetadataChanged || editMetadataRemembered === empty) {
            editMetadataRemembered = PlaylistScreenLambda25(manager, 29)
            composer.updateRememberedValue(editMetadataRemembered)
          }
          val onEditMetadataRequested = editMetadataRemembered as () -> Unit
          // The selection focus callback is passed to the top bar directly through a cast at the
          // call site.
          val selectionFocusChanged = composer.changed(manager)
          var selectionFocusRemembered = composer.rememberedValue()
          if (selectionFocusChanged || selectionFocusRemembered === empty) {
            selectionFocusRemembered = VideoListScreenLambda9(manager, 1)
            composer.updateRememberedValue(selectionFocusRemembered)
          }
          // The arguments are positional, so inserting or moving one shifts every later parameter.
          // The nulls and false values fill parameters this screen leaves unset, and the trailing
          // integers are kept exactly as given.
          BrowserTopBarKt.BrowserTopBar(
            title, inSelectionMode, selectedCount, totalCount, onClearSelection, null,
            onHistoryClick, onSelectionTypeClick, onOpenScreen, onNavigateUp, null, null, singleSelection,
            onEditFolderRequested, onEditVideoRequested, allVideosAction, onEditTrackRequested,
            onEditMetadataRequested, selectionFocusRemembered as () -> Unit, overflowActions, null, null,
            false, false, false, composer, 0, 0, 0, 133172256
          )
        } else {
          // Nothing changed and skipping is allowed, so the whole group, including every
          // remembered lambda, is reused from the previous pass.
          composer.skipToGroupEnd()
        }
      }
      // Builds ten preference cards, or eleven when the resume mode is Ask. The first card is
      // FIRST, the last is LAST and all others are MIDDLE.
      1 -> {
        val preferences = isRefreshing as PlayerPreferences
        val aspectRatioState = items as State<*>
        val rememberAspectRatioState = context as State<*>
        val resumePlaybackState = displayName as State<*>
        val autoResumeOnAskState = backstack as State<*>
        val autoPipState = groupedPreferenceCard as State<*>
        val keepScreenOnState = clipboardManager as State<*>
        val composer = o as GapComposer
        val changedFlags = o1 as Int
        val autoResumeOnAskTitle: Int = R.string.pref_player_auto_resume_on_ask_title
        val resumePlaybackTitle: Int = R.string.pref_player_resume_playback_title
        // The same title id is boxed as Any so that the title argument of the resume card can be
        // either a list or this single id.
        val resumePlaybackTitleOnly: Any = resumePlaybackTitle
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
          // The orientation card gets a two-id title list, and its content reads greetingEnabled,
          // which holds the orientation state in this mode.
          val orientationTitles = ImageLoaders.listOf(*arrayOf(R.string.pref_player, R.string.pref_player_orientation))
          val orientationContent: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
            1825566589,
            PlayerPreferencesScreenLambda32(preferences, shortTitle, greetingEnabled, 2),
            composer
          )
          // Each card's content is wrapped by rememberComposableLambda under its own constant key.
          // Keys must stay distinct so that every card keeps its own remembered lambda.
          CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.FIRST, null, orientationTitles, 0.0f, orientationContent, composer,
            196614, 26
          )
          val aspectRatioTitle: Int = R.string.pref_player_default_aspect_ratio
          val aspectRatioContent: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
            -59325708,
            PlayerPreferencesScreenLambda32(preferences, shortTitle, aspectRatioState, 3),
            composer
          )
          val position = GroupPosition.MIDDLE
          CodecUtils.GroupedPreferenceCard_raE839k(
            position, null, aspectRatioTitle, 0.0f, aspectRatioContent, composer,
            196614, 26
          )
          CodecUtils.GroupedPreferenceCard_raE839k(
            position, null,
            R.string.pref_player_remember_aspect_ratio, 0.0f,
            Expect_jvmKt.rememberComposableLambda(
              1858049717,
              PlayerPreferencesScreenLambda44(preferences, rememberAspectRatioState, 6),
              composer
            ), composer, 196614, 26
          )
          // For example, with the mode set to Ask the resume card shows only its own title and the
          // auto-resume card follows. With any other mode the resume card gets a two-title list
          // and no extra card appears. The state is read again below, so both reads see the
          // current value.
          val resumeMode = resumePlaybackState.value as ResumePlaybackMode
          val askMode = ResumePlaybackMode.Ask
          CodecUtils.GroupedPreferenceCard_raE839k(
            position, null,
            if (resumeMode != askMode) ImageLoaders.listOf(*arrayOf(resumePlaybackTitle, autoResumeOnAskTitle))
            else resumePlaybackTitleOnly,
            0.0f,
            Expect_jvmKt.rememberComposableLambda(
              -519542154,
              PlayerPreferencesScreenLambda32(preferences, shortTitle, resumePlaybackState, 4),
              composer
            ), composer, 196614, 26
          )
          // The extra card sits inside a replace group, and the empty group in the else branch
          // keeps the slot positions of the cards after it stable.
          if (resumePlaybackState.value as ResumePlaybackMode == askMode) {
            composer.startReplaceGroup(-882354874)
            CodecUtils.GroupedPreferenceCard_raE839k(
              position, null, autoResumeOnAskTitle, 0.0f,
              Expect_jvmKt.rememberComposableLambda(
                1438129176,
                PlayerPreferencesScreenLambda44(preferences, autoResumeOnAskState, 7),
                composer
              ), composer, 196614, 26
            )
            composer.end(false)
          } else {
            composer.startReplaceGroup(-881378498)
            composer.end(false)
          }
          // In this mode the close-after-EOF state sits in the lastSelectionType slot.
          CodecUtils.GroupedPreferenceCard_raE839k(
            position, null, R.string.pref_player_close_after_eof,
            0.0f,
            Expect_jvmKt.rememberComposableLambda(
              1397833271,
              PlayerPreferencesScreenLambda44(preferences, lastSelectionType, 8),
              composer
            ), composer, 196614, 26
          )
          // The autoplay-on-open state sits in the sourceItem slot, and the card gets a two-id
          // title list.
          CodecUtils.GroupedPreferenceCard_raE839k(
            position, null,
            ImageLoaders.listOf(*arrayOf(R.string.pref_player_autoplay_on_open, R.string.pref_autoplay_on_open_title)),
            0.0f,
            Expect_jvmKt.rememberComposableLambda(
              -979758600,
              PlayerPreferencesScreenLambda44(preferences, sourceItem, 9),
              composer
            ), composer, 196614, 26
          )
          // The autoplay state sits in the hasMediaPermission slot.
          CodecUtils.GroupedPreferenceCard_raE839k(
            position, null, R.string.pref_autoplay_title, 0.0f,
            Expect_jvmKt.rememberComposableLambda(
              937616825,
              PlayerPreferencesScreenLambda44(preferences, hasMediaPermission, 10),
              composer
            ), composer, 196614, 26
          )
          // The remember-brightness state sits in the newPipEnabled slot.
          CodecUtils.GroupedPreferenceCard_raE839k(
            position, null,
            R.string.pref_player_remember_brightness, 0.0f,
            Expect_jvmKt.rememberComposableLambda(
              -1439975046,
              PlayerPreferencesScreenLambda44(preferences, newPipEnabled, 11),
              composer
            ), composer, 196614, 26
          )
          // The auto PiP state comes from the groupedPreferenceCard slot, cast to State at the top
          // of this branch.
          CodecUtils.GroupedPreferenceCard_raE839k(
            position, null,
            ImageLoaders.listOf(*arrayOf(R.string.pref_player_auto_pip, R.string.pref_auto_pip_title)),
            0.0f,
            Expect_jvmKt.rememberComposableLambda(
              477400379,
              PlayerPreferencesScreenLambda44(preferences, autoPipState, 12),
              composer
            ), composer, 196614, 26
          )
          val keepScreenOnTitle: Int = R.string.pref_player_keep_screen_on_when_paused_title
          val keepScreenOnContent: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
            -1900191492,
            PlayerPreferencesScreenLambda44(preferences, keepScreenOnState, 5),
            composer
          )
          // The keep-screen-on card is marked LAST, which closes the visual group.
          CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.LAST, null, keepScreenOnTitle, 0.0f, keepScreenOnContent,
            composer, 196614, 26
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Builds six subtitle cards, from save location (FIRST) to API key (LAST). All casts
        // follow the slot layout set by the id 2 constructor.
        val launcher = isRefreshing as ManagedActivityResultLauncher<*, *>
        val preferences = items as SubtitlesPreferences
        val subtitleSourcesState = displayName as State<*>
        val subdlLanguagesState = backstack as State<*>
        val advancedFiltersState = lastSelectionType as MutableState<*>
        val filterValueState = groupedPreferenceCard as State<*>
        val clearDownloadsState = sourceItem as MutableState<*>
        val scope = context as CoroutineScope
        val apiKeyState = clipboardManager as State<*>
        val composer = o as GapComposer
        val changedFlags = o1 as Int
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
          val saveLocationTitle: Int = R.string.pref_subtitles_save_location
          val saveLocationContent: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
            -999248977,
            YouScreenLambda97(29, launcher, greetingEnabled), composer
          )
          // The save location content receives the launcher and the save location state held in
          // greetingEnabled.
          CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.FIRST, null, saveLocationTitle, 0.0f, saveLocationContent,
            composer, 196614, 26
          )
          // The title list mixes a literal string with a resource id, so the title argument
          // accepts both forms.
          val subtitleSourcesTitles = ImageLoaders.listOf("Subtitle Sources", R.string.pref_subtitle_search_title)
          val subtitleSourcesContent: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
            -646788634,
            SubtitlesPreferencesScreenLambda14(preferences, subtitleSourcesState, 8),
            composer
          )
          val position = GroupPosition.MIDDLE
          CodecUtils.GroupedPreferenceCard_raE839k(
            position, null, subtitleSourcesTitles, 0.0f, subtitleSourcesContent, composer, 196614,
            26
          )
          CodecUtils.GroupedPreferenceCard_raE839k(
            position, null,
            R.string.pref_subtitles_subdl_languages, 0.0f,
            Expect_jvmKt.rememberComposableLambda(
              438569191,
              SubtitlesPreferencesScreenLambda14(preferences, subdlLanguagesState, 9),
              composer
            ), composer, 196614, 26
          )
          // The advanced filters content receives the advanced filters state, the preferences, the
          // filter toggle state (hasMediaPermission slot), the hearing-impaired state
          // (newPipEnabled slot) and the filter value state. Its integer argument differs from the
          // other cards and is kept as given.
          CodecUtils.GroupedPreferenceCard_raE839k(
            position, null,
            ImageLoaders.listOf(*arrayOf("Advanced Search Filters", "Hearing-impaired friendly")),
            0.0f,
            Expect_jvmKt.rememberComposableLambda(
              1523927016,
              YouScreenLambda4(advancedFiltersState, preferences, hasMediaPermission, newPipEnabled, filterValueState, 19),
              composer
            ), composer, 196998, 26
          )
          // The clear downloads content also receives the save location state from
          // greetingEnabled, together with the clear downloads state, the coroutine scope and the
          // Context held in shortTitle.
          CodecUtils.GroupedPreferenceCard_raE839k(
            position, null,
            R.string.pref_subtitles_clear_downloads, 0.0f,
            Expect_jvmKt.rememberComposableLambda(
              -1685682455,
              SubtitlesPreferencesScreenLambda28(greetingEnabled, clearDownloadsState, scope, shortTitle),
              composer
            ), composer, 196614, 26
          )
          val apiKeyTitle: Int = R.string.pref_subtitles_wyzie_api_key_title
          val apiKeyContent: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
            -600324630,
            SubtitlesPreferencesScreenLambda29(preferences, apiKeyState, shortTitle),
            composer
          )
          // The API key card is marked LAST, and its content gets the preferences, the API key
          // state and the Context.
          CodecUtils.GroupedPreferenceCard_raE839k(
            GroupPosition.LAST, null, apiKeyTitle, 0.0f, apiKeyContent,
            composer, 196614, 26
          )
        } else {
          // Nothing changed and skipping is allowed, so all six cards are reused from the previous
          // pass.
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
