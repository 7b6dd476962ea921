/*
 * Restart callback used by two unrelated composables: classId 0 repeats ReplicaButtonSlot and 1
 * repeats TextFieldSelectionHandle. The enum slot holds either a PlayerButton or a
 * ResolvedTextDirection. The other slot holds the PlayerButtonContext or the
 * TextFieldSelectionManager, and invoke casts each back.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.text.selection.TextFieldSelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.style.ResolvedTextDirection
import xyz.jalvator.rex.preferences.PlayerButton

class PlayerControlsReplicaLambda18 private constructor(
    private val classId: Int,
    private val enumValue: Enum<*>,
    private val enabled: Boolean,
    private val other: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Button-slot constructor: fixes classId at 0, storing the button as the enum value and the
     * context in the other slot.
     */
    constructor(
        button: PlayerButton,
        enabled: Boolean,
        context: PlayerButtonContext,
        changed: Int,
    ) : this(0, button, enabled, context, changed)

    /**
     * Selection-handle constructor: fixes classId at 1, so invoke takes the else branch.
     */
    constructor(
        enabled: Boolean,
        direction: ResolvedTextDirection,
        manager: TextFieldSelectionManager,
        changed: Int,
    ) : this(1, direction, enabled, manager, changed)

    // The restart flags are captured on creation; the ones passed in are not used.
    override operator fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        when (classId) {
            0 -> ReplicaButtonSlot((enumValue as xyz.jalvator.rex.preferences.PlayerButton), enabled, (other as xyz.jalvator.rex.ui.player.controls.PlayerButtonContext), composer, updateChangedFlags(changed or 1))

            else -> TextFieldSelectionHandle(enabled, (enumValue as ResolvedTextDirection), (other as TextFieldSelectionManager), composer, updateChangedFlags(changed or 1))
        }
    }
}
