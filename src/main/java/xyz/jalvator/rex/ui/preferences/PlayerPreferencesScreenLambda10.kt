/*
 * Draws one settings group as a vertical run of grouped preference cards. The integer variant,
 * fixed at construction, picks which group is drawn. The class is a composable function object:
 * the caller builds it with a packed color, an owner (preferences or navigation object) and up to
 * four state or helper values, and Compose then invokes it with a composer and change flags. Each
 * branch casts the untyped owner and extras to the types that group needs, so the slot each value
 * lands in must match what the branch reads. Every card shares the same color and wraps its
 * content in a remembered lambda that receives the cast values.
 */
package xyz.jalvator.rex.ui.preferences

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.navigation3.runtime.NavBackStack

import kotlinx.coroutines.CoroutineScope

import xyz.jalvator.rex.domain.pinned.PinnedItemRepositoryImpl
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.search.SearchScreenLambda33
import xyz.jalvator.rex.ui.browser.sheets.AutoPlaylistsSheetLambda4
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda8

// Renders one group of preference cards; the variant picks which group.
class PlayerPreferencesScreenLambda10(
	val colorValue: Long,
	val owner: Any?,
	val state: State<*>,
	val firstExtra: Any?,
	val secondExtra: Any?,
	val thirdExtra: Any?,
	val variant: Int,
) : Function2<GapComposer, Int, Unit> {
	/**
	 * Builds the variant 4 group. The back stack becomes owner, state1 goes to firstExtra, the
	 * scope to secondExtra and the repository to thirdExtra, which matches the casts in branch 4.
	 */
	constructor(
		colorValue: Long,
		stack: NavBackStack<*>,
		scope: CoroutineScope,
		impl: PinnedItemRepositoryImpl,
		state: State<*>,
		state1: State<*>,
	) : this(colorValue, stack, state, state1, scope, impl, 4)

	/**
	 * Variant 1 mapping: state1 and state2 fill firstExtra and secondExtra, and the back stack
	 * goes last into thirdExtra, where branch 1 reads it.
	 */
	constructor(
		colorValue: Long,
		preferences: AdvancedPreferences,
		state: MutableState<*>,
		stack: NavBackStack<*>,
		state1: State<*>,
		state2: MutableState<*>,
	) : this(colorValue, preferences, state, state1, state2, stack, 1)

	/**
	 * Variant 3 mapping: the two extra states take firstExtra and secondExtra, and the context
	 * goes into thirdExtra. Variants 0, 2 and the fallback have no secondary constructor, so they
	 * must be built through the primary one, with extras in the order their branches cast them.
	 */
	constructor(
		colorValue: Long,
		preferences: DecoderPreferences,
		state: MutableState<*>,
		state1: MutableState<*>,
		context: Context,
		state2: MutableState<*>,
	) : this(colorValue, preferences, state, state1, state2, context, 3)

	/**
	 * Variant 5 mapping uses the same slot order as variant 3, but with a PlayerPreferences owner.
	 */
	constructor(
		colorValue: Long,
		preferences: PlayerPreferences,
		context: Context,
		state: MutableState<*>,
		state1: MutableState<*>,
		state2: MutableState<*>,
	) : this(colorValue, preferences, state, state1, state2, context, 5)

	/**
	 * Compose calls this with the composer and its change bitmask. Because every field is a val,
	 * each recomposition sees the same captured values, and only the branch chosen by variant
	 * emits cards.
	 */
	override fun invoke(
		composer: GapComposer,
		changed: Int,
	) {
		// Any variant outside 0 to 5, including negatives, falls through to the last branch, which
		// expects BrowserPreferences. A wrong owner or extra type throws ClassCastException at the
		// cast, before any card is drawn.
		when (variant) {
			0 -> {
				val preferences = owner as PlayerPreferences
				// Here all three extras are states; together with the primary state field they
				// give one state to each of the four cards, in slot order.
				val state1 = firstExtra as State<*>
				val state2 = secondExtra as State<*>
				val state3 = thirdExtra as State<*>
				// shouldExecute gets bit 0 of changed and whether the low two bits differ from 2.
				// For changed = 2 the first argument is false, which lets the composer skip; for
				// changed = 0 or 1 it is true. The same test guards every branch.
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					// The cards run FIRST, MIDDLE, MIDDLE, LAST in call order. Adding or removing
					// a card means retagging its neighbours so the group keeps exactly one FIRST
					// and one LAST.
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.FIRST,
						null,
						R.string.pref_player_use_precise_seeking,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(-316387411, PlayerPreferencesScreenLambda21(preferences, state, 7), composer),
						composer,
						221190,
						2,
					)
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.MIDDLE,
						null,
						R.string.pref_player_show_seekbar_when_seeking_title,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(949976022, PlayerPreferencesScreenLambda21(preferences, state1, 8), composer),
						composer,
						221190,
						2,
					)
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.MIDDLE,
						null,
						R.string.pref_player_hide_osd_text_title,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(1100117365, PlayerPreferencesScreenLambda21(preferences, state2, 9), composer),
						composer,
						221190,
						2,
					)
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.LAST,
						null,
						R.string.pref_player_custom_skip_duration_title,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(1250258708, PlayerPreferencesScreenLambda21(preferences, state3, 10), composer),
						composer,
						221190,
						2,
					)
				} else {
					// When execution is skipped, the composer keeps the cards it emitted before
					// for this group instead of rebuilding them.
					composer.skipToGroupEnd()
				}
			}
			1 -> {
				val preferences = owner as AdvancedPreferences
				// The back stack is read from thirdExtra, the slot the variant 1 constructor fills
				// with it.
				val stack = thirdExtra as NavBackStack<*>
				val state1 = firstExtra as State<*>
				val state2 = secondExtra as State<*>
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.FIRST,
						null,
						R.string.pref_enable_lua_scripts_title,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(-230021521, AdvancedPreferencesScreenLambda32(preferences, state, 1), composer),
						composer,
						221190,
						2,
					)
					// The manage-scripts card receives the back stack and all three states,
					// including the primary state that the enable card above also reads.
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.LAST,
						null,
						R.string.pref_manage_lua_scripts_title,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(1989219864, YouScreenLambda8(stack, state1, state, state2, 18), composer),
						composer,
						221190,
						2,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}
			// This branch is reachable only through the primary constructor. The owner must be
			// AdvancedPreferences, and the extras must be a CoroutineScope, a ClipboardManager and
			// an Activity, in that slot order.
			2 -> {
				val preferences = owner as AdvancedPreferences
				val scope = firstExtra as CoroutineScope
				val manager = secondExtra as ClipboardManager
				val activity = thirdExtra as Activity
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.FIRST,
						null,
						R.string.pref_advanced_verbose_logging_title,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(-1601854220, AdvancedPreferencesScreenLambda32(preferences, state, 0), composer),
						composer,
						221190,
						2,
					)
					// The dump-logs card's content gets the scope, the clipboard manager and the
					// activity, but not the preferences or the state.
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.LAST,
						null,
						R.string.pref_advanced_dump_logs_title,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(-1524848021, YtdlSettingsScreenLambda28(scope, manager, activity, 4), composer),
						composer,
						221190,
						2,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}
			3 -> {
				val preferences = owner as DecoderPreferences
				val state1 = firstExtra as State<*>
				val context = thirdExtra as Context
				val state2 = secondExtra as State<*>
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.FIRST,
						null,
						R.string.pref_anime4k_title,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(-1880994880, YouScreenLambda8(preferences, state, state1, context, 19), composer),
						composer,
						221190,
						2,
					)
					// Unlike the other cards, this one takes a literal title string instead of a
					// string resource id, and it passes a different flag value.
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.LAST,
						null,
						"HDR-to-SDR Tone Mapping (hdr-toys)",
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(-1564867095, YtdlSettingsScreenLambda28(preferences, state2, context, 7), composer),
						composer,
						221574,
						2,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}
			// Three cards: the folders card content gets only the back stack, the pins card gets
			// the scope, the repository and the primary state, and the library roots card gets the
			// back stack and state1.
			4 -> {
				val stack = owner as NavBackStack<*>
				val scope = secondExtra as CoroutineScope
				val impl = thirdExtra as PinnedItemRepositoryImpl
				val state1 = firstExtra as State<*>
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.FIRST,
						null,
						R.string.pref_folders_title,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(-1448845863, SearchScreenLambda33(stack, 6), composer),
						composer,
						221190,
						2,
					)
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.MIDDLE,
						null,
						R.string.pref_pins_isolate_title,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(1287230594, YtdlSettingsScreenLambda28(scope, impl, state, 13), composer),
						composer,
						221190,
						2,
					)
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.LAST,
						null,
						R.string.pref_library_roots_title,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(257955745, YtdlSettingsScreenLambda9(stack, state1, 1), composer),
						composer,
						221190,
						2,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}
			// Context comes from thirdExtra, as the variant 5 constructor places it; the
			// controls-position card gets it together with the preferences and the primary state.
			5 -> {
				val preferences = owner as PlayerPreferences
				val context = thirdExtra as Context
				val state1 = firstExtra as State<*>
				val state2 = secondExtra as State<*>
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.FIRST,
						null,
						R.string.pref_playback_controls_position_title,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(1352115293, PlayerPreferencesScreenLambda15(preferences, context, state, 2), composer),
						composer,
						221190,
						2,
					)
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.MIDDLE,
						null,
						R.string.swap_the_volume_and_brightness_slider,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(1668243078, PlayerPreferencesScreenLambda13(preferences, state1, 25), composer),
						composer,
						221190,
						2,
					)
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.LAST,
						null,
						R.string.pref_controls_layout_below_seekbar_title,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(-1697564123, PlayerPreferencesScreenLambda13(preferences, state2, 26), composer),
						composer,
						221190,
						2,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}
			else -> {
				// The fallback is reachable only through the primary constructor with a variant
				// outside 0 to 5. The owner must be BrowserPreferences and all three extras must
				// be states, one for each card after the first.
				val preferences = owner as BrowserPreferences
				val state1 = firstExtra as State<*>
				val state2 = secondExtra as State<*>
				val state3 = thirdExtra as State<*>
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					// The title here is a list of two string resource ids rather than a single id.
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.FIRST,
						null,
						listOf(R.string.pref_category_rexshorts_settings, R.string.pref_enable_rexshorts),
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(266772437, AutoPlaylistsSheetLambda4(preferences, state, 9), composer),
						composer,
						221190,
						2,
					)
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.MIDDLE,
						null,
						R.string.pref_auto_swipe_shorts,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(1533135870, AutoPlaylistsSheetLambda4(preferences, state1, 10), composer),
						composer,
						221190,
						2,
					)
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.MIDDLE,
						null,
						R.string.pref_enable_glass_shorts_controls,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(1683277213, AutoPlaylistsSheetLambda4(preferences, state2, 11), composer),
						composer,
						221190,
						2,
					)
					// As the closing card it is the only one tagged LAST in this group, and
					// state3, the last extra, feeds its content.
					CodecUtils.GroupedPreferenceCard_raE839k(
						GroupPosition.LAST,
						null,
						R.string.pref_show_shorts_back_button,
						Color(colorValue.toULong()),
						0.0f,
						rememberComposableLambda(1833418556, AutoPlaylistsSheetLambda4(preferences, state3, 12), composer),
						composer,
						221190,
						2,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}
		}
	}
}
