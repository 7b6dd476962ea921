/*
 * Builds the scrolling About preferences screen as a stack of grouped sections: a header block, a
 * YouScreenItem entry, a TelegramLink entry, an updates section and, only while the yt-dlp flag is
 * on, a second updates section. All state comes in through the constructor, so each composition
 * reads the current values of the passed MutableState objects. Each child section is built with
 * its arguments and then invoked right away with a trailing call, the same way callers invoke this
 * class.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack

import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.you.YouScreenItem
import xyz.jalvator.rex.utils.update.UpdateViewModel

class AboutScreenContent (
    private val paddingValues: PaddingValues,
    private val transitionState: InfiniteTransition.TransitionAnimationState<*, *>,
    private val value1: Long,
    private val value2: Long,
    private val clipboardManager: ClipboardManager,
    private val colorScheme: ColorScheme,
    private val text: String,
    private val backStack: NavBackStack,
    private val context: Context,
    private val updateViewModel: UpdateViewModel,
    private val updateAvailable: MutableState<*>,
    private val updateMessage: MutableState<*>,
    private val ytdlpEnabled: MutableState<*>,
    private val ytdlpAvailable: MutableState<*>,
    private val ytdlpMessage: MutableState<*>
) {
    /**
     * Callers render the screen by invoking an instance as a function inside a composable scope;
     * it has to run during composition because it reads string resources and composition locals.
     */
    @Composable
    operator fun invoke() {
        // Padding is applied before scrolling so the scroll container sits inside the insets, and
        // rememberScrollState keeps the scroll offset across recompositions.
        Column(
            modifier = Modifier.padding(paddingValues).verticalScroll(rememberScrollState())
        ) {
            GroupedListColumn {
                AboutScreenHeaderContent(
                    transitionState = transitionState,
                    value1 = value1,
                    value2 = value2,
                    clipboardManager = clipboardManager,
                    colorScheme = colorScheme,
                    text = text,
                    backStack = backStack,
                    context = context, 0
                )()
            }
            Spacer(Modifier.height(8.dp))
            PreferenceSectionHeader(stringResource(R.string.pref_decoder_codec_info_title))
            GroupedListColumn {
                YouScreenItem(backStack, 7)()
            }
            Spacer(Modifier.height(8.dp))
            PreferenceSectionHeader(stringResource(R.string.pref_about_telegram_title))
            GroupedListColumn {
                TelegramLink(context, 4)()
            }
            Spacer(Modifier.height(8.dp))
            PreferenceSectionHeader(stringResource(R.string.pref_category_updates))
            GroupedListColumn {
                UpdateSection(updateViewModel, updateAvailable, updateMessage, 0)()
            }
            // The cast requires ytdlpEnabled to hold a Boolean; any other value, including null,
            // throws ClassCastException during composition.
            if (ytdlpEnabled.value as Boolean) {
                Spacer(Modifier.height(8.dp))
                PreferenceSectionHeader(stringResource(R.string.pref_category_ytdlp_updates))
                GroupedListColumn {
                    UpdateSection(updateViewModel, ytdlpAvailable, ytdlpMessage, 4)()
                }
            }
            // The trailing space equals the navigation bar height plus 16dp, so the last section
            // can scroll clear of the bar; LocalNavigationBarHeight must be provided higher in the
            // tree, or its default is used.
            Spacer(Modifier.height(LocalNavigationBarHeight.current + 16.dp))
        }
    }
}
