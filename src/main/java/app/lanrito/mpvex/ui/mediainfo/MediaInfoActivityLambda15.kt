/*
 * Builds three different pieces of Compose UI behind one Function3 object, chosen by an integer
 * tag fixed at construction. Each public constructor stores its arguments in the same seven slots
 * in its own order and sets the tag. invoke then casts the slots back to the types that tag
 * expects, reads the Composer from its second argument, and emits that tag's UI through
 * runComposable. Tag 0 draws a row of two tonal icon buttons, tag 1 draws a form for adding an M3U
 * playlist from a URL or a picked file, and any other tag wraps MediaInfoActivityLambda5 in
 * ProvidePreferenceLocals. The slot order a constructor writes must match the casts in its invoke
 * branch, or a ClassCastException is thrown at composition time.
 */
package app.lanrito.mpvex.ui.mediainfo

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import app.lanrito.mpvex.database.repository.PlaylistRepository
import app.lanrito.mpvex.preferences.AdvancedPreferences
import app.lanrito.mpvex.preferences.SettingsManager
import kotlinx.coroutines.CoroutineScope
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import kotlin.jvm.functions.Function3

/**
 * The private primary constructor holds the tag and seven untyped slots. Only coroutineScope keeps
 * its type, because every constructor passes one in the fourth position.
 */
class MediaInfoActivityLambda15 private constructor(
    private val classId: Int,
    private val capturedValue0: Any?,
    private val capturedValue1: Any?,
    private val capturedValue2: Any?,
    private val coroutineScope: CoroutineScope,
    private val capturedValue4: Any?,
    private val capturedValue5: Any?,
    private val capturedValue6: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Tag 2 constructor: the slots become context, advancedPreferences, m3uLauncher, scope,
     * backStack, m3uSettingsManager and tvDbLauncher. This differs from the parameter order, and
     * the else branch of invoke reads the values back by slot index.
     */
    constructor(
        context: Context,

        advancedPreferences: AdvancedPreferences,
        coroutineScope: CoroutineScope,

        m3uLauncher: ManagedActivityResultLauncher<*, *>,
        m3uSettingsManager: SettingsManager,
        tvDbLauncher: ManagedActivityResultLauncher<*, *>,
        backStack: NavBackStack<*>,
    ) : this(
        2,
        context,

        advancedPreferences,
        m3uLauncher,
        coroutineScope,
        backStack,

        m3uSettingsManager,
        tvDbLauncher,
      )

    /**
     * Tag 1 constructor: slots 0 to 2 take isUrlError, isAdding and showInputState, then context,
     * filePickerLauncher and repository fill slots 4 to 6.
     */
    constructor(
        filePickerLauncher: ManagedActivityResultLauncher<*, *>,
        isUrlError: MutableState<*>,
        isAdding: MutableState<*>,
        coroutineScope: CoroutineScope,
        repository: PlaylistRepository,
        context: Context,
        showInputState: MutableState<*>,
    ) : this(
        1,
        isUrlError,
        isAdding,
        showInputState,
        coroutineScope,
        context,

        filePickerLauncher,
        repository,
      )

    /**
     * Tag 0 constructor: the arguments keep their order, with the MediaInfoActivity in slot 4 so
     * the back button can reach its onBackPressedDispatcher.
     */
    constructor(
        showInputState: MutableState<*>,
        playlistUrl: MutableState<*>,
        isUrlError: MutableState<*>,
        coroutineScope: CoroutineScope,
        context: MediaInfoActivity,

        isUrlErrorValue: MutableState<*>,
        playlistUrlValue: MutableState<*>,
      ) : this(
        0,
        showInputState,
        playlistUrl,
        isUrlError,
        coroutineScope,
        context,

        isUrlErrorValue,
        playlistUrlValue,
      )

    // Runs composable content with the composer handed to this function.
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * p3 is never read. p2 must be the Composer, and for tag 2 only, p1 must be PaddingValues.
     * Each branch returns the Unit produced by runComposable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (classId) {
        // Tag 0 reads slots 0, 1, 2, 4 and 5.
        0 -> {
        val showInputState = capturedValue0 as MutableState<Boolean>
        val playlistUrl = capturedValue1 as MutableState<String?>
        val isUrlError = capturedValue2 as MutableState<String?>
        val context = capturedValue4 as MediaInfoActivity
        val isUrlErrorValue = capturedValue5 as MutableState<String?>
        val composer = p2 as Composer
        runComposable(composer) {
        // The row is composed only when all three conditions hold: input is hidden, no playlist
        // URL is set and an error is present. For example, showInputState=false, playlistUrl=null
        // and isUrlError="x" show it, while any non-null playlistUrl hides it.
        if (!showInputState.value && playlistUrl.value == null && isUrlError.value != null) {
                                Row(
                                    modifier = Modifier.padding(end = 12.dp),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // Goes through the activity's back dispatcher, so any enabled
                                    // registered back callbacks run before the default back
                                    // handling.
                                    FilledTonalIconButton(
                                        onClick = {
                                            context.onBackPressedDispatcher.onBackPressed()
                                        },
                                        colors = IconButtonDefaults.filledTonalIconButtonColors(
                                            containerColor = MaterialTheme.colorScheme.secondaryContainer,
                                            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                                        ),
                                        ) {
                                    }
                                    Spacer(Modifier.width(8.dp))
                                    // Copies the current error text into isUrlErrorValue. orEmpty
                                    // maps a null error to "", although the row is only shown
                                    // while the error is non-null.
                                    FilledTonalIconButton(
                                        onClick = {
                                            isUrlErrorValue.value = isUrlError.value.orEmpty()
                                        },
                                        colors = IconButtonDefaults.filledTonalIconButtonColors(
                                            containerColor = MaterialTheme.colorScheme.secondaryContainer,
                                            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                                        ),
                                    ) {
                                    }
                                }

            }
        }
        }
    // Tag 1 reads every slot except slot 3, using the typed coroutineScope field in its place.
    1 -> {
        val filePickerLauncher = capturedValue5 as ManagedActivityResultLauncher<String, *>
        val isUrlError = capturedValue0 as MutableState<String>
        val isAdding = capturedValue1 as MutableState<Boolean>
        val repository = capturedValue6 as PlaylistRepository
        val context = capturedValue4 as Context
        val showInputState = capturedValue2 as MutableState<String>
        val composer = p2 as Composer
        runComposable(composer) {
        // The form stacks a title, an input group and a right-aligned action row, 16dp apart.
        Column(
                        modifier = Modifier.padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Title
                        Text(
                            text = "Add M3U Playlist",
                            style = MaterialTheme.typography.headlineSmall,
                        )

                        // The inner group keeps the URL field, OR divider, picker button and
                        // spinner 8dp apart. The field and picker button are disabled while
                        // isAdding is true, so input cannot change during an add.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // URL input
                            OutlinedTextField(
                                value = isUrlError.value,
                                onValueChange = { isUrlError.value = it },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !isAdding.value,
                                label = { Text("URL") },
                                singleLine = false,
                                maxLines = 3,
                            )

                            // OR divider
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Each divider takes weight 1f, so the two split the width left
                                // beside the OR label evenly.
                                HorizontalDivider(
                                    modifier = Modifier.weight(1f),
                                )
                                Text(
                                    text = "OR",
                                    style = MaterialTheme.typography.labelSmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                                HorizontalDivider(
                                    modifier = Modifier.weight(1f),
                                )
                            }

                            OutlinedButton(
                                onClick = { filePickerLauncher.launch("*/*") },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !isAdding.value,
                            ) {
                                Text("Select File")
                            }

                            // Loading indicator
                            if (isAdding.value) {
                                // The spinner is composed only while isAdding is true, centred in
                                // a full-width box.
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(32.dp),
                                    )
                                }
                            }
                        }

                        // Buttons
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Cancel sets showInputState to an empty string and is disabled while
                            // an add runs.
                            TextButton(
                                onClick = { showInputState.value = "" },
                                enabled = !isAdding.value,
                                shape = MaterialTheme.shapes.extraLarge,
                            ) {
                                Text("Cancel")
                            }
                            Spacer(Modifier.width(8.dp))
                            // Add passes the current text, the isAdding state, this object's
                            // coroutineScope, an empty string and showInputState to addPlaylist.
                            // It is enabled only when the text has a non-whitespace character and
                            // no add is running, so "   " keeps it disabled.
                            Button(
                                onClick = {
                                    repository.addPlaylist(context, isUrlError.value, isAdding, coroutineScope, "", showInputState)
                                },
                                enabled = isUrlError.value.isNotBlank() && !isAdding.value,
                                shape = MaterialTheme.shapes.extraLarge,
                            ) {
                                Text("Add")
                            }
                        }
                    }
        }
        }
    else -> {
        // Any tag other than 0 or 1 lands here. Of the constructors, only the tag 2 one reaches
        // this branch.
        val context = capturedValue0 as Context
        val advancedPreferences = capturedValue1 as AdvancedPreferences
        val m3uLauncher = capturedValue2 as ManagedActivityResultLauncher<*, *>
        val m3uSettingsManager = capturedValue5 as SettingsManager
        val tvDbLauncher = capturedValue6 as ManagedActivityResultLauncher<*, *>
        val backStack = capturedValue4 as NavBackStack<*>
        // The caller supplies PaddingValues as p1, and they are forwarded to
        // MediaInfoActivityLambda5 in fourth position.
        val paddingValues = p1 as PaddingValues
        val composer = p2 as Composer
        runComposable(composer) {
            ProvidePreferenceLocals {
                // The new MediaInfoActivityLambda5 is cast to a (Composer, Int) function and
                // called with currentComposer and 0 inside ProvidePreferenceLocals, so it composes
                // with the locals that wrapper provides.
                val preferenceContent = MediaInfoActivityLambda5(
                    context,
                    advancedPreferences,
                    coroutineScope,
                    paddingValues,
                    m3uLauncher,
                    m3uSettingsManager,
                    tvDbLauncher,
                    backStack,
                ) as (Composer, Int) -> Any?
                preferenceContent(currentComposer, 0)
            }
        }
    }
}
}
