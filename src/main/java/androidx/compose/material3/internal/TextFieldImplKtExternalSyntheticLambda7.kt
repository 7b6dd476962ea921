/*
 * Runs one of several composable content blocks, chosen by classId, from a single Function3 object
 * that carries three captured objects and a Long value. Each constructor fixes a classId and
 * stores its arguments in first, second, third and value. invoke casts those fields back to the
 * types its branch expects, so what a field holds depends entirely on classId. Every branch treats
 * p2 as the GapComposer and p3 as the flags Int, decides whether to run or skip its group, and
 * returns Unit. Most branches place preference state into a GroupedListColumn item; one emits a
 * layout node itself, and one wraps content in ProvidePreferenceLocals.
 */
package androidx.compose.material3.internal

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.CardKt
import androidx.compose.material3.`ScrimKt$$ExternalSyntheticLambda2`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.navigation3.runtime.NavBackStack
import coil.size.Dimension
import com.github.pelriren.fsaf.FileManager
import kotlinx.coroutines.CoroutineScope
import me.zhanghai.compose.preference.Icons
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SettingsManager
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.presentation.components.SliderItemKt
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.motion.`RexPress$$ExternalSyntheticLambda0`
import xyz.jalvator.rex.ui.preferences.`AboutScreen$$ExternalSyntheticLambda12`
import xyz.jalvator.rex.ui.preferences.`AboutScreen$$ExternalSyntheticLambda6`
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.`PlayerControlsPreferencesScreen$$ExternalSyntheticLambda18`
import xyz.jalvator.rex.ui.preferences.`PlayerControlsPreferencesScreen$$ExternalSyntheticLambda20`
import xyz.jalvator.rex.ui.preferences.`PlayerPreferencesScreen$$ExternalSyntheticLambda10`
import xyz.jalvator.rex.ui.preferences.`ShortsPreferencesScreen$$ExternalSyntheticLambda17`
import xyz.jalvator.rex.ui.welcome.`WelcomeScreen$$ExternalSyntheticLambda14`
import xyz.jalvator.rex.ui.welcome.`WelcomeScreen$$ExternalSyntheticLambda5`
import xyz.jalvator.rex.utils.media.MediaFormatter

// Shared body of several composable lambdas; classId selects which one runs.
class `TextFieldImplKt$$ExternalSyntheticLambda7` : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 to 5 have their own branches, and every other value,
     * including the 6 set by the SubtitlesPreferences constructor, falls to the else branch.
     */
    val classId: Int
    /**
     * Holds a State in branches 0 and 2, a launcher in branch 1, and a preferences object in
     * branches 3 to 6, so it is read only after classId is known.
     */
    val first: Any?
    val `value`: Long
    /**
     * Like first, its type depends on classId; each branch casts it once at entry.
     */
    val second: Any?
    val third: Any?

    constructor(
        value: Long,
        first: ManagedActivityResultLauncher<*, *>,
        second: SettingsManager,
        third: ManagedActivityResultLauncher<*, *>,
    ) {
        // Sets classId 1. Branch 1 reads first and third as launchers and second as the
        // SettingsManager, and it passes them on in that order.
        this.classId = 1
        this.value = value
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Covers classIds with no dedicated constructor, such as 0, 3 and 5. The caller must put in
     * first, second and third exactly the types the matching branch casts, or invoke throws
     * ClassCastException.
     */
    constructor(
        classId: Int,
        value: Long,
        first: Any?,
        second: Any?,
        third: Any?,
    ) {
        this.classId = classId
        this.first = first
        this.value = value
        this.second = second
        this.third = third
    }

    constructor(
        first: AdvancedPreferences,
        value: Long,
        second: NavBackStack,
        third: State<*>,
    ) {
        // The arguments are rotated: preferences go to second, the back stack to third and the
        // State to first, which matches the casts in branch 2. Storing them in parameter order
        // would make that branch fail on its first cast.
        this.classId = 2
        this.second = first
        this.value = value
        this.third = second
        this.first = third
    }

    constructor(
        first: AppearancePreferences,
        second: PlayerPreferences,
        value: Long,
        third: Context,
    ) {
        // Sets classId 4, whose branch reads AppearancePreferences, PlayerPreferences and a
        // Context from first, second and third.
        this.classId = 4
        this.first = first
        this.second = second
        this.value = value
        this.third = third
    }

    constructor(
        first: SubtitlesPreferences,
        second: Context,
        third: FileManager,
        value: Long,
    ) {
        // Sets classId 6, which has no explicit case and so is handled by the else branch.
        this.classId = 6
        this.first = first
        this.second = second
        this.third = third
        this.value = value
    }

    /**
     * p1 is a Modifier in branch 0 and the else branch and a LazyItemScopeImpl elsewhere. p2 must
     * be a GapComposer and p3 an Int of flags; any other argument types make the casts throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Composer.Empty is the marker rememberedValue returns when nothing has been stored yet in
        // the current slot, so each remember step below compares against it by identity.
        val empty = Composer.Empty
        when (classId) {
            0 -> {
                val state = first as State<*>
                val style = second as TextStyle
                val content = third as Function2<Any?, Any?, Unit>
                val modifier = p1 as Modifier
                val composer = p2 as GapComposer
                var flags = p3 as Int
                // The bits worth 2 and 4 record whether the modifier changed. If the caller set
                // neither, the composer is asked: 4 is merged in when the modifier changed and 2
                // when it is unchanged.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                // Tracing the mask 0x13: flags 18, which is 16 plus the unchanged bit 2, gives 18
                // and lets the composer skip. Flags 20, which is 16 plus the changed bit 4, gives
                // 16 and forces execution.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val changed = composer.changed(state)
                    // The layer block is rebuilt only when the state object changed or nothing is
                    // remembered yet. Otherwise the same block instance is reused, so
                    // graphicsLayer receives an equal argument across recompositions.
                    var layerBlock: Any? = composer.rememberedValue()
                    if (changed || layerBlock === empty) {
                        layerBlock = `RexPress$$ExternalSyntheticLambda0`(state, 3)
                        composer.updateRememberedValue(layerBlock)
                    }
                    val layerModifier = ColorKt.graphicsLayer(modifier, layerBlock as Function1<Any?, Unit>)
                    // Uses a box measure policy aligned to the top start, so the content decorated
                    // below is placed in the node's top-left corner.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node group opens, because the Updater calls below apply them to that
                    // node.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, layerModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A new node is created only while the composer is inserting. On recomposition
                    // useNode reattaches the existing node instead of building another one.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // set_impl applies a value only when it differs from the stored one, while
                    // init_impl runs only on the node's first setup, so the key hash is written
                    // once per node.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // Hands value, the text style and the caller's content to Decoration inside
                    // the node opened above.
                    ShapeUtilKt.Decoration_3J_VO9M(this.value, style, content, composer, 0)
                    // Closes the node group opened by startReusableNode. Each branch must leave
                    // start and end calls balanced, or the composer's slot table is corrupted.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val launcher = first as ManagedActivityResultLauncher<*, *>
                val manager = second as SettingsManager
                val otherLauncher = third as ManagedActivityResultLauncher<*, *>
                p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val flags = p3 as Int
                // Only the bits worth 1 and 16 matter here, because the item scope is never
                // checked for changes. Flags 16 give 16, which allows a skip, while flags 17 give
                // 17 and force the group to run.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The column's content is a remembered composable lambda under a fixed key, so
                    // recomposition updates that lambda's captures instead of replacing it.
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1449150852,
                            `AboutScreen$$ExternalSyntheticLambda6`(4, this.value, launcher, manager, otherLauncher),
                            composer,
                        ),
                        composer,
                        48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val preferences = second as AdvancedPreferences
                val backStack = third as NavBackStack
                val state = first as State<*>
                p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Both preference flows become State objects read at composition. A new
                    // emission recomposes this item and the column content that reads them.
                    val selectedScripts = MediaFormatter.collectAsState(preferences.selectedLuaScripts, composer)
                    val luaScriptsEnabled = MediaFormatter.collectAsState(preferences.enableLuaScripts, composer)
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1118276216,
                            `PlayerPreferencesScreen$$ExternalSyntheticLambda10`(
                                this.value, preferences, luaScriptsEnabled, backStack, state, selectedScripts,
                            ),
                            composer,
                        ),
                        composer,
                        48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val preferences = first as AdvancedPreferences
                val coroutineScope = second as CoroutineScope
                val context = third as Context
                p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The mpv.conf text is read from preferences only when nothing is remembered
                    // yet. Later compositions keep the remembered state, even if the stored
                    // preference changes elsewhere.
                    var mpvConfHolder: Any? = composer.rememberedValue()
                    if (mpvConfHolder === empty) {
                        mpvConfHolder = Updater.`mutableStateOf$default`(preferences.mpvConf.get())
                        composer.updateRememberedValue(mpvConfHolder)
                    }
                    val mpvConfState = mpvConfHolder as MutableState<*>
                    var booleanHolder: Any? = composer.rememberedValue()
                    if (booleanHolder === empty) {
                        // The second remembered state starts as false and, like the first,
                        // survives recomposition until this group leaves the composition.
                        booleanHolder = Updater.`mutableStateOf$default`(false)
                        composer.updateRememberedValue(booleanHolder)
                    }
                    val booleanState = booleanHolder as MutableState<*>
                    // Koin injection of the thumbnail repository
                    val koinScope = `Level$EnumUnboxingLocalUtility`.m(composer, -1168520582, composer, -1633490746)
                    // The lookup is repeated when the scope object changed or no earlier value is
                    // remembered; otherwise the remembered repository is reused.
                    val changed = composer.changed(null) or composer.changed(koinScope)
                    val remembered = composer.rememberedValue()
                    val injected = if (changed || remembered === empty) {
                        `Level$EnumUnboxingLocalUtility`.m(
                            ThumbnailRepository::class.java, koinScope, null, null, composer,
                        )
                    } else {
                        remembered
                    }
                    // Both groups are closed before the repository is used. The helper call that
                    // produced koinScope was given two group keys.
                    composer.end(false)
                    composer.end(false)
                    val repository = injected as ThumbnailRepository
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -254506102,
                            `ShortsPreferencesScreen$$ExternalSyntheticLambda17`(
                                this.value, coroutineScope, context, preferences, mpvConfState, repository, booleanState,
                            ),
                            composer,
                        ),
                        composer,
                        48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val preferences = first as AppearancePreferences
                val playerPreferences = second as PlayerPreferences
                val context = third as Context
                p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val bounceAnimation = MediaFormatter.collectAsState(preferences.enableBounceAnimation, composer)
                    val matchControlsToTheme = MediaFormatter.collectAsState(preferences.matchPlayerControlsToTheme, composer)
                    val hideButtonsBackground = MediaFormatter.collectAsState(preferences.hidePlayerButtonsBackground, composer)
                    val showNextPrevious = MediaFormatter.collectAsState(preferences.showNextPreviousButtons, composer)
                    val glassControls = MediaFormatter.collectAsState(preferences.enableGlassPlayerControls, composer)
                    val glassSeekbar = MediaFormatter.collectAsState(preferences.enableGlassSeekbarBackground, composer)
                    val alwaysDarkMode = MediaFormatter.collectAsState(preferences.playerAlwaysDarkMode, composer)
                    val timeToDisappear = MediaFormatter.collectAsState(playerPreferences.playerTimeToDisappear, composer)
                    // The preset durations run from 0 to 5000 in steps of 500, giving eleven
                    // entries that are compared with the stored disappear time.
                    val presets = Dimension.listOf(
                        arrayOf<Int>(0, 500, 1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500, 5000),
                    )
                    // A stored time of 2000 matches a preset, so isCustomValue is false. A time of
                    // 1200 matches none, so it is true. Non-integer numbers are truncated by toInt
                    // before the check.
                    val isCustomValue = !presets.contains((timeToDisappear.value as Number).toInt())
                    // Both labels are resolved in this composition, so they follow the current
                    // locale and configuration.
                    val offLabel = Dimension.stringResource(R.string.generic_off, composer)
                    val customLabel = Dimension.stringResource(R.string.generic_custom, composer)
                    // The flag that shows the custom dialog starts as false and persists across
                    // recompositions. The column content and the dialog callbacks share this same
                    // state object.
                    var dialogHolder: Any? = composer.rememberedValue()
                    if (dialogHolder === empty) {
                        dialogHolder = Updater.`mutableStateOf$default`(false)
                        composer.updateRememberedValue(dialogHolder)
                    }
                    val showCustomDialog = dialogHolder as MutableState<*>
                    var textHolder: Any? = composer.rememberedValue()
                    if (textHolder === empty) {
                        // The custom duration text starts empty. The dialog's text content and its
                        // confirm handler both read this same state.
                        textHolder = Updater.`mutableStateOf$default`("")
                        composer.updateRememberedValue(textHolder)
                    }
                    val customDurationText = textHolder as MutableState<*>
                    val showControlsOnPlay = MediaFormatter.collectAsState(playerPreferences.showControlsOnPlay, composer)
                    val gradientOpacity = MediaFormatter.collectAsState(playerPreferences.playerGradientOpacity, composer)
                    val showLoadingCircle = MediaFormatter.collectAsState(playerPreferences.showLoadingCircle, composer)
                    val reduceMotion = MediaFormatter.collectAsState(playerPreferences.reduceMotion, composer)
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1895235867,
                            `PlayerControlsPreferencesScreen$$ExternalSyntheticLambda18`(
                                this.value, preferences, bounceAnimation, matchControlsToTheme, hideButtonsBackground,
                                showNextPrevious, playerPreferences, showLoadingCircle, glassControls, glassSeekbar,
                                context, alwaysDarkMode, showControlsOnPlay, gradientOpacity, reduceMotion,
                                isCustomValue, presets, timeToDisappear, offLabel, customLabel, customDurationText,
                                showCustomDialog,
                            ),
                            composer,
                        ),
                        composer,
                        48,
                    )
                    // The dialog is composed only while the shared flag is true; setting it to
                    // false from any callback removes the dialog on the next recomposition.
                    if (showCustomDialog.value as Boolean) {
                        // Each side of the if opens a replace group with its own key, so switching
                        // between shown and hidden swaps group contents instead of misaligning the
                        // remembered slots that follow.
                        composer.startReplaceGroup(-2118863818)
                        var onDismiss: Any? = composer.rememberedValue()
                        if (onDismiss === empty) {
                            // The dismiss callback is remembered without keys, so it is created
                            // once per slot and always acts on the same showCustomDialog state.
                            onDismiss = `WelcomeScreen$$ExternalSyntheticLambda14`(showCustomDialog, 14)
                            composer.updateRememberedValue(onDismiss)
                        }
                        // The remembered callback is passed first, as the dialog's dismiss
                        // request. The composable arguments after it are built from the shared
                        // dialog flag and text state.
                        CardKt.AlertDialog_Oix01E0(
                            onDismiss as Function0<Unit>,
                            Expect_jvmKt.rememberComposableLambda(
                                1182007224,
                                `PlayerControlsPreferencesScreen$$ExternalSyntheticLambda20`(
                                    playerPreferences, customDurationText, showCustomDialog, 0,
                                ),
                                composer,
                            ),
                            null,
                            Expect_jvmKt.rememberComposableLambda(
                                -1291708870,
                                `AboutScreen$$ExternalSyntheticLambda12`(showCustomDialog, 29),
                                composer,
                            ),
                            null,
                            CodecUtils.`lambda$529542332`,
                            Expect_jvmKt.rememberComposableLambda(
                                -707315715,
                                `WelcomeScreen$$ExternalSyntheticLambda5`(customDurationText, 1),
                                composer,
                            ),
                            null,
                            0L,
                            0L,
                            0L,
                            0L,
                            0.0f,
                            null,
                            composer,
                            1772598,
                            0,
                            16276,
                        )
                        // Closes the replace group opened for the shown dialog. The hidden branch
                        // below opens and closes an empty group, so both paths leave the same
                        // group depth.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-2116248937)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val preferences = first as AdvancedPreferences
                val backStack = second as NavBackStack
                val context = third as Context
                p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Only the Lua scripts flag is collected here. It is passed together with the
                    // back stack and context into the column content.
                    val luaScriptsEnabled = MediaFormatter.collectAsState(preferences.enableLuaScripts, composer)
                    SliderItemKt.GroupedListColumn(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -2011553305,
                            `AboutScreen$$ExternalSyntheticLambda6`(this.value, backStack, context, luaScriptsEnabled, 6),
                            composer,
                        ),
                        composer,
                        48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Handles classId 6 and any other value not listed above, always expecting
                // SubtitlesPreferences, a Context and a FileManager.
                val preferences = first as SubtitlesPreferences
                val context = second as Context
                val fileManager = third as FileManager
                val modifier = p1 as Modifier
                val composer = p2 as GapComposer
                var flags = p3 as Int
                // The same modifier change check as branch 0: when the caller left the bits worth
                // 2 and 4 unset, the composer decides between 4 for changed and 2 for unchanged.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // The content lambda captures the modifier, so a changed modifier, detected
                    // through the flag bits above, makes this group run again.
                    Icons.ProvidePreferenceLocals(
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1396857764,
                            `ScrimKt$$ExternalSyntheticLambda2`(preferences, context, fileManager, modifier, this.value),
                            composer,
                        ),
                        composer,
                        384,
                        3,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
