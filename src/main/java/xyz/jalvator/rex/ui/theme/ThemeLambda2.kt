/*
 * Supplies many no-argument factories through one Function0 class, picked by the integer classId
 * given at construction. Each invoke call runs the when-branch for that id. Most ids build a
 * kotlinx.serialization serializer for a preferences screen object, an enum or a list. The rest
 * return Compose state, a Spacing, a HistoryManager, a tag collection, null or Unit. The id never
 * changes after construction, so one instance always takes the same branch, but branches that call
 * a constructor build a new object on every call. The file-level suppression lets the class reach
 * the library-internal EnumSerializer and ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xyz.jalvator.rex.ui.theme

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.ui.preferences.ControlRegion
import xyz.jalvator.rex.ui.preferences.CustomButton
import xyz.jalvator.rex.ui.preferences.CustomButtonScreen
import xyz.jalvator.rex.ui.preferences.DecoderPreferencesScreen
import xyz.jalvator.rex.ui.preferences.FoldersPreferencesScreen
import xyz.jalvator.rex.ui.preferences.GesturePreferencesScreen
import xyz.jalvator.rex.ui.preferences.LibrariesScreen
import xyz.jalvator.rex.ui.preferences.LibraryRootsPreferencesScreen
import xyz.jalvator.rex.ui.preferences.LuaScriptsScreen
import xyz.jalvator.rex.ui.preferences.MediaLibraryPreferencesScreen
import xyz.jalvator.rex.ui.preferences.PlayerControlsPreferencesScreen
import xyz.jalvator.rex.ui.preferences.PlayerPreferencesScreen
import xyz.jalvator.rex.ui.preferences.PreferencesScreen
import xyz.jalvator.rex.ui.preferences.SearchablePreferences
import xyz.jalvator.rex.ui.preferences.SettingsSearchScreen
import xyz.jalvator.rex.ui.preferences.ShortsPreferencesScreen
import xyz.jalvator.rex.ui.preferences.SubtitlesPreferencesScreen
import xyz.jalvator.rex.ui.preferences.YtdlSettingsScreen
import xyz.jalvator.rex.ui.welcome.WelcomeScreen
import xyz.jalvator.rex.utils.history.HistoryManager
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps
import xyz.jalvator.rex.utils.media.MediaInfoParser
import xyz.jalvator.rex.utils.update.Asset

// Shared no-argument lambda; classId selects which body runs.
class ThemeLambda2(
  val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? = when (classId) {
  0 -> null
  1 -> ControlRegion.serializer()
  // Builds the enum serializer directly from the serial name and ControlRegion.values(), while id
  // 1 asks the class for its own serializer.
  2 -> EnumSerializer("xyz.jalvator.rex.ui.preferences.ControlRegion", ControlRegion.values())
  // The object serializer takes the serial name, the singleton to return on decode and an empty
  // annotation array; the other screen ids follow the same shape with their own name and object.
  3 -> ObjectSerializer("xyz.jalvator.rex.ui.preferences.CustomButtonScreen", CustomButtonScreen, emptyArray())
  // Elements are nullable, so a list holding null entries can be encoded and decoded.
  4 -> ListSerializer(CustomButton.serializer().nullable)
  5 -> ObjectSerializer("xyz.jalvator.rex.ui.preferences.DecoderPreferencesScreen", DecoderPreferencesScreen, emptyArray())
  6 -> ObjectSerializer("xyz.jalvator.rex.ui.preferences.FoldersPreferencesScreen", FoldersPreferencesScreen, emptyArray())
  7 -> ObjectSerializer("xyz.jalvator.rex.ui.preferences.GesturePreferencesScreen", GesturePreferencesScreen, emptyArray())
  8 -> ObjectSerializer("xyz.jalvator.rex.ui.preferences.LibrariesScreen", LibrariesScreen, emptyArray())
  9 -> ObjectSerializer("xyz.jalvator.rex.ui.preferences.LibraryRootsPreferencesScreen", LibraryRootsPreferencesScreen, emptyArray())
  10 -> ObjectSerializer("xyz.jalvator.rex.ui.preferences.LuaScriptsScreen", LuaScriptsScreen, emptyArray())
  11 -> ObjectSerializer("xyz.jalvator.rex.ui.preferences.MediaLibraryPreferencesScreen", MediaLibraryPreferencesScreen, emptyArray())
  12 -> ObjectSerializer("xyz.jalvator.rex.ui.preferences.PlayerControlsPreferencesScreen", PlayerControlsPreferencesScreen, emptyArray())
  13 -> ObjectSerializer("xyz.jalvator.rex.ui.preferences.PlayerPreferencesScreen", PlayerPreferencesScreen, emptyArray())
  14 -> ObjectSerializer("xyz.jalvator.rex.ui.preferences.PreferencesScreen", PreferencesScreen, emptyArray())
  // Returns whatever that SearchablePreferences function yields, with no further handling here.
  15 -> SearchablePreferences.`allPreferences_delegate$lambda$0`()
  16 -> ObjectSerializer("xyz.jalvator.rex.ui.preferences.SettingsSearchScreen", SettingsSearchScreen, emptyArray())
  // Each call makes a separate state holder that starts from an empty TextFieldValue, so callers
  // holding different results do not share edits.
  17 -> mutableStateOf(TextFieldValue())
  18 -> ObjectSerializer("xyz.jalvator.rex.ui.preferences.ShortsPreferencesScreen", ShortsPreferencesScreen, emptyArray())
  19 -> ObjectSerializer("xyz.jalvator.rex.ui.preferences.SubtitlesPreferencesScreen", SubtitlesPreferencesScreen, emptyArray())
  20 -> ObjectSerializer("xyz.jalvator.rex.ui.preferences.YtdlSettingsScreen", YtdlSettingsScreen, emptyArray())
  21 -> Spacing()
  // Invoking with id 22 always throws and never returns a value.
  22 -> throw IllegalStateException("LocalBackStack not initialized!")
  23 -> ObjectSerializer("xyz.jalvator.rex.ui.welcome.WelcomeScreen", WelcomeScreen, emptyArray())
  // History manager built from the Koin context and the shared repositories
  24 -> HistoryManager(
    GlobalContext.get().get<Context>(),
    RecentlyPlayedOps.repository,
    RecentlyPlayedOps.playbackStateRepository,
    RecentlyPlayedOps.preferences,
    CoroutineScope(Dispatchers.IO),
  )
  // Every known tag that is stripped from media file names
  25 -> MediaInfoParser.VIDEO_CODECS +
    MediaInfoParser.AUDIO_CODECS +
    MediaInfoParser.SOURCE_TAGS +
    MediaInfoParser.RESOLUTION_TAGS +
    MediaInfoParser.SCENE_TAGS +
    MediaInfoParser.LANGUAGE_TAGS +
    MediaInfoParser.MISC_NOISE +
    MediaInfoParser.FILE_EXTENSIONS
  // Ids 26 and 27 share one branch. Any id not listed, such as -1 or 28, falls through to the
  // Asset list serializer below.
  26, 27 -> Unit
  else -> ListSerializer(Asset.serializer())
}
}
