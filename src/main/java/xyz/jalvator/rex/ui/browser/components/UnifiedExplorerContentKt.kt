/*
 * Supplies the content for one index of a lazy explorer layout: from a scope, an index, a Composer
 * and change flags, it renders either one ExplorerItemCard for items[index] or a full-width row of
 * cards for the sub-list at that index. Rows are built by emitting layout nodes directly through
 * the Composer, with one weighted box per card and weighted spacers after them, and itemRow closes
 * every node that emitNode opens. Each card's click, long-click and optional thumbnail-tap
 * handlers are remembered in the slot table and rebuilt only when their inputs change. The display
 * data held in the fields is passed straight through to each card.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.UiSettings
import kotlin.jvm.functions.Function4

/**
 * Item content of the explorer's lazy layouts: variant 0 renders one card per grid cell,
 * the other variants render a row of up to [columns] cards padded with spacers.
 */
class `UnifiedExplorerContentKt$UnifiedExplorerContent$lambda$18$3$0$$inlined$items$default$5` :
    Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Chooses the branch in invoke: 0 composes items[index] as one card, and 1 or any other value
     * treats items[index] as a row list; the two row branches differ only in their group keys.
     */
    @JvmField val classId: Int
    @JvmField val items: List<*>
    /**
     * Used by itemRow to count the padding spacers, and also passed to every card.
     */
    @JvmField val columns: Int
    @JvmField val isInSelectionMode: Boolean
    @JvmField val onToggleSelection: (Any?) -> Unit
    @JvmField val onClick: (Any?) -> Unit
    @JvmField val isSelected: (Any?) -> Boolean
    @JvmField val uiSettings: UiSettings
    @JvmField val onLongClick: (Any?) -> Unit
    @JvmField val recentlyPlayedFilePath: String
    @JvmField val recentlyPlayedPaths: Set<String>
    @JvmField val playedFolderPaths: Set<String>
    @JvmField val newVideoIds: Set<String>
    @JvmField val watchedVideoIds: Set<String>
    @JvmField val videoPlaybackProgress: Map<String, Float>
    @JvmField val showSections: Boolean
    /**
     * These State holders are read through value inside itemCard, so each card composition takes
     * their current values.
     */
    @JvmField val tapThumbnailToSelect: State<Boolean>
    @JvmField val mediaLayoutMode: State<MediaLayoutMode>
    @JvmField val showSubtitleIndicator: State<Boolean>
    @JvmField val showAudioFiles: State<Boolean>

    /**
     * Its parameter order differs from the second constructor, where columns comes after
     * isSelected, so positional callers must match each order exactly.
     */
    constructor(
        items: ArrayList<*>,
        columns: Int,
        isInSelectionMode: Boolean,
        onToggleSelection: (Any?) -> Unit,
        onClick: (Any?) -> Unit,
        isSelected: (Any?) -> Boolean,
        uiSettings: UiSettings,
        onLongClick: (Any?) -> Unit,
        recentlyPlayedFilePath: String,
        recentlyPlayedPaths: Set<String>,
        playedFolderPaths: Set<String>,
        newVideoIds: Set<String>,
        watchedVideoIds: Set<String>,
        videoPlaybackProgress: Map<String, Float>,
        showSections: Boolean,
        tapThumbnailToSelect: State<Boolean>,
        mediaLayoutMode: State<MediaLayoutMode>,
        showSubtitleIndicator: State<Boolean>,
        showAudioFiles: State<Boolean>,
        classId: Int
    ) {
        this.classId = classId
        this.items = items
        this.columns = columns
        this.isInSelectionMode = isInSelectionMode
        this.onToggleSelection = onToggleSelection
        this.onClick = onClick
        this.isSelected = isSelected
        this.uiSettings = uiSettings
        this.onLongClick = onLongClick
        this.recentlyPlayedFilePath = recentlyPlayedFilePath
        this.recentlyPlayedPaths = recentlyPlayedPaths
        this.playedFolderPaths = playedFolderPaths
        this.newVideoIds = newVideoIds
        this.watchedVideoIds = watchedVideoIds
        this.videoPlaybackProgress = videoPlaybackProgress
        this.showSections = showSections
        this.tapThumbnailToSelect = tapThumbnailToSelect
        this.mediaLayoutMode = mediaLayoutMode
        this.showSubtitleIndicator = showSubtitleIndicator
        this.showAudioFiles = showAudioFiles
    }

    constructor(
        items: List<*>,
        isInSelectionMode: Boolean,
        onToggleSelection: (Any?) -> Unit,
        onClick: (Any?) -> Unit,
        isSelected: (Any?) -> Boolean,
        columns: Int,
        uiSettings: UiSettings,
        onLongClick: (Any?) -> Unit,
        recentlyPlayedFilePath: String,
        recentlyPlayedPaths: Set<String>,
        playedFolderPaths: Set<String>,
        newVideoIds: Set<String>,
        watchedVideoIds: Set<String>,
        videoPlaybackProgress: Map<String, Float>,
        showSections: Boolean,
        tapThumbnailToSelect: State<Boolean>,
        mediaLayoutMode: State<MediaLayoutMode>,
        showSubtitleIndicator: State<Boolean>,
        showAudioFiles: State<Boolean>
    ) {
        // Fixes the single-card branch.
        this.classId = 0
        this.items = items
        this.isInSelectionMode = isInSelectionMode
        this.onToggleSelection = onToggleSelection
        this.onClick = onClick
        this.isSelected = isSelected
        this.columns = columns
        this.uiSettings = uiSettings
        this.onLongClick = onLongClick
        this.recentlyPlayedFilePath = recentlyPlayedFilePath
        this.recentlyPlayedPaths = recentlyPlayedPaths
        this.playedFolderPaths = playedFolderPaths
        this.newVideoIds = newVideoIds
        this.watchedVideoIds = watchedVideoIds
        this.videoPlaybackProgress = videoPlaybackProgress
        this.showSections = showSections
        this.tapThumbnailToSelect = tapThumbnailToSelect
        this.mediaLayoutMode = mediaLayoutMode
        this.showSubtitleIndicator = showSubtitleIndicator
        this.showAudioFiles = showAudioFiles
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        // A p2, p3 or p4 of another type fails its cast with a ClassCastException.
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Track which of the scope and index arguments changed since the last composition
        var dirty = changed
        // The bits under mask 6 describe p1; when the caller left them unset, the Composer
        // decides, with 4 meaning changed and 2 unchanged.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(p1)) 4 else 2)
        }
        // Likewise the bits under mask 0x30 describe the index, with 32 meaning changed and 16
        // unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Work is skipped only when the masked flags equal 146 (2 + 16 + 128, with bit 0 clear);
        // for example, a dirty value of 148, where p1 changed, gives 144 and recomposes.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            when (classId) {
                0 -> {
                    val item = items[index]
                    composer.startReplaceGroup(-245479688)
                    itemCard(item, -245120709, -245058926, composer)
                    composer.endReplaceGroup()
                }
                // Each entry of items must itself be a List of row items, or the cast fails;
                // distinct key sets keep the slot groups of the two row branches apart.
                1 -> itemRow(
                    items[index] as List<*>,
                    1439680942,
                    -368696834,
                    -690823975,
                    -690742352,
                    -368637561,
                    composer
                )
                else -> itemRow(
                    items[index] as List<*>,
                    -1140391384,
                    -1768596667,
                    -253332847,
                    -253251224,
                    -1768537457,
                    composer
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Builds one row with 4 dp gaps, one box cell per item and then spacers, all weighted 1 so the
     * cells share the width equally.
     */
    private fun itemRow(
        row: List<*>,
        groupKey: Int,
        itemsGroupKey: Int,
        tapGroupKey: Int,
        noTapGroupKey: Int,
        spacersGroupKey: Int,
        composer: Composer
    ) {
        composer.startReplaceGroup(groupKey)
        val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(4.dp, Alignment.Start), Alignment.Top, composer, 6)
        // emitNode leaves the row node open; the final endNode below closes it after the cells and
        // spacers have been added as its children.
        emitNode(rowPolicy, Modifier.fillMaxWidth(), composer)
        composer.startReplaceGroup(itemsGroupKey)
        for (item in row) {
            // With 3 columns, each of the three weighted children gets a third of the width left
            // after the gaps.
            val cellModifier = with(RowScopeInstance) { Modifier.weight(1f) }
            emitNode(maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), cellModifier, composer)
            itemCard(item, tapGroupKey, noTapGroupKey, composer)
            // Closes the cell box opened just above, so the card is composed inside that cell.
            composer.endNode()
        }
        composer.endReplaceGroup()
        // Pad an incomplete last row so its cards keep the same width
        val missing = columns - row.size
        composer.startReplaceGroup(spacersGroupKey)
        for (i in 0 until missing) {
            Spacer(with(RowScopeInstance) { Modifier.weight(1f) }, composer, 0)
        }
        composer.endReplaceGroup()
        composer.endNode()
        composer.endReplaceGroup()
    }

    /**
     * Starts a reusable UI node and writes its measure policy, composition locals, key hash and
     * modifier; the node is left open, and the caller must close it with composer.endNode().
     */
    private fun emitNode(measurePolicy: MeasurePolicy, modifier: Modifier, composer: Composer) {
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        composer.startReusableNode()
        // A new node is created only when inserting; on recomposition the existing node is reused.
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        updater.set(materialized, ComposeUiNode.SetModifier)
    }

    /**
     * Each rememberedValue call reads the next slot in a fixed order (click, optional thumbnail
     * toggle, long click), so adding or reordering these calls shifts which slot each handler
     * reads.
     */
    @Suppress("UNCHECKED_CAST")
    private fun itemCard(item: Any?, tapGroupKey: Int, noTapGroupKey: Int, composer: Composer) {
        // The non-short-circuit or makes every changed call run, since each one consumes a slot;
        // changedInstance compares the item by identity.
        val clickChanged = composer.changed(isInSelectionMode) or composer.changed(onToggleSelection) or
            composer.changedInstance(item) or composer.changed(onClick)
        var effectiveOnClick = composer.rememberedValue()
        // Composer.Empty marks a slot that has not been written yet, as on first composition.
        if (clickChanged || effectiveOnClick === Composer.Empty) {
            effectiveOnClick = {
                if (isInSelectionMode) onToggleSelection(item) else onClick(item)
            }
            composer.updateRememberedValue(effectiveOnClick)
        }
        val onCardClick = effectiveOnClick as () -> Unit

        val onThumbnailClick: (() -> Unit)?
        if (tapThumbnailToSelect.value && mediaLayoutMode.value != MediaLayoutMode.GRID && !isInSelectionMode) {
            composer.startReplaceGroup(tapGroupKey)
            val toggleChanged = composer.changed(onToggleSelection) or composer.changedInstance(item)
            var toggle = composer.rememberedValue()
            if (toggleChanged || toggle === Composer.Empty) {
                toggle = {
                    onToggleSelection(item)
                }
                composer.updateRememberedValue(toggle)
            }
            onThumbnailClick = toggle as () -> Unit
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(noTapGroupKey)
            composer.endReplaceGroup()
            onThumbnailClick = null
        }

        // Evaluated on every composition of the card rather than remembered.
        val selected = isSelected(item)
        val showSubtitles = showSubtitleIndicator.value
        val longClickChanged = composer.changed(onLongClick) or composer.changedInstance(item)
        var longClick = composer.rememberedValue()
        if (longClickChanged || longClick === Composer.Empty) {
            longClick = {
                onLongClick(item)
            }
            composer.updateRememberedValue(longClick)
        }
        val onCardLongClick = longClick as () -> Unit
        val showAudio = showAudioFiles.value
        ExplorerItemCard(
            item,
            selected,
            showSubtitles,
            true,
            columns,
            uiSettings,
            onCardClick,
            onCardLongClick,
            onThumbnailClick,
            recentlyPlayedFilePath,
            recentlyPlayedPaths,
            playedFolderPaths,
            newVideoIds,
            watchedVideoIds,
            videoPlaybackProgress,
            showSections,
            showAudio,
            composer,
            3072
        )
    }
}
