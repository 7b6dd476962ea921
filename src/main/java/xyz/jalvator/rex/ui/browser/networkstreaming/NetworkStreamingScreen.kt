/*
 * Shows the network streaming screen: a field for playing a link directly, the list of links
 * already played, and the saved network connections with their live statuses. Connections and
 * statuses come as state flows from NetworkStreamingViewModel, while played links come from
 * BrowserPreferences as one string that is split into a list here and rewritten by playNetworkLink
 * and the played-link rows. Tapping a connection card pushes a NetworkBrowserScreen onto the
 * shared back stack, and the card's connect, disconnect and delete actions go straight to the view
 * model. Adding and editing happen in bottom sheets whose visibility is held in local state and
 * cleared once the view model has the result.
 */
package xyz.jalvator.rex.ui.browser.networkstreaming

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.cards.NetworkConnectionCard
import xyz.jalvator.rex.ui.browser.components.BrowserTopBar
import xyz.jalvator.rex.ui.browser.components.ContentSurfaceContainer
import xyz.jalvator.rex.ui.browser.components.rememberHeaderNestedScroll
import xyz.jalvator.rex.ui.browser.dialogs.AddConnectionSheet
import xyz.jalvator.rex.ui.browser.dialogs.EditConnectionSheet
import xyz.jalvator.rex.ui.utils.LocalBackStack

/**
 * A stateless serializable object, so every back stack entry of this screen is the same value; all
 * screen state lives in the view model and in remembered Compose state.
 */
@Serializable
object NetworkStreamingScreen : Screen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val backStack = LocalBackStack.current
        val context = LocalContext.current
        val application = context.applicationContext as Application
        // The initializer runs only when no view model of this type exists yet for the current
        // owner, so later recompositions get the same instance with its connections.
        val viewModel: NetworkStreamingViewModel =
            viewModel(factory = viewModelFactory { initializer { NetworkStreamingViewModel(application) } })
        val connections by viewModel.connections.collectAsState()
        // Statuses are keyed by connection id and looked up per card, so a connection with no
        // recorded status gets a null status.
        val statuses by viewModel.connectionStatuses.collectAsState()
        val preferences = koinInject<BrowserPreferences>()
        val networkLinks by preferences.playedNetworkLinks.collectAsState()
        // Played links are kept as one newline-separated preference value
        val playedLinks by remember(networkLinks) {
            // The remember key recomputes the list whenever the stored string changes; for example
            // "a\n\nb" becomes [a, b], and an empty string becomes [""] and then an empty list
            // after the blank filter.
            derivedStateOf { networkLinks.split('\n').filter { it.isNotBlank() } }
        }
        var showAddSheet by remember { mutableStateOf(false) }
        // A non-null value means the edit sheet is shown for that connection; setting it back to
        // null removes the sheet.
        var editingConnection by remember { mutableStateOf<NetworkConnection?>(null) }
        val navBarHeight = LocalNavigationBarHeight.current
        val scroller = remember { LazyListState() }
        // The last observed first-item index and offset, read and overwritten by the visibility
        // check below.
        val previousIndex = remember { mutableIntStateOf(0) }
        val previousScrollOffset = remember { mutableIntStateOf(0) }
        val scrollScope = rememberCoroutineScope()
        // The add button stays visible while the list is not being scrolled down
        val isFabVisible by remember {
            derivedStateOf {
                val index = scroller.firstVisibleItemIndex
                val offset = scroller.firstVisibleItemScrollOffset
                // Each reading is compared with the previous one and then stored, so for a
                // previous position of (index 2, offset 40) a new (2, 30) shows the button, (2,
                // 50) hides it and (1, 200) shows it; the first reading (0, 0) against (0, 0)
                // shows it.
                val visible =
                    index < previousIndex.intValue ||
                        (index == previousIndex.intValue && offset <= previousScrollOffset.intValue)
                previousIndex.intValue = index
                previousScrollOffset.intValue = offset
                visible
            }
        }
        // Read once when first composed: true only when this screen was pushed over another entry,
        // and then both the system back and the top bar back action pop the last entry.
        val subScene = remember { backStack.size > 1 }
        BackHandler(enabled = subScene) {
            backStack.removeLastOrNull()
        }
        // A pure black background switches the container and card colors to black instead of
        // surface tones.
        val isBlackTheme = MaterialTheme.colorScheme.background == Color.Black
        val containerColor = if (isBlackTheme) Color.Black else MaterialTheme.colorScheme.surfaceContainer
        val topBarColor =
            if (MaterialTheme.colorScheme.background == Color.Black) Color.Black else MaterialTheme.colorScheme.surface
        // The collapse behaviour reaches the top bar through the nested scroll connection attached
        // to the Scaffold below.
        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

        Scaffold(
            modifier = Modifier.nestedScroll(rememberHeaderNestedScroll(scrollBehavior)),
            topBar = {
                BrowserTopBar(
                    title = stringResource(R.string.network_streaming_title),
                    onBackClick = if (subScene) {
                        { backStack.removeLastOrNull() }
                    } else {
                        // At the root entry no back action is passed.
                        null
                    },
                    scrollBehavior = scrollBehavior,
                )
            },
            bottomBar = {},
            floatingActionButton = {
                AnimatedVisibility(visible = isFabVisible) {
                    // Opens the add sheet; it closes on dismiss or after a connection is saved.
                    // It stands above the bottom navigation bar, which overlays the content.
                    FloatingActionButton(onClick = { showAddSheet = true }, modifier = Modifier.padding(bottom = navBarHeight)) {
                        Icon(Icons.Default.Add, contentDescription = null)
                    }
                }
            },
            containerColor = containerColor,
            content = { padding ->
                val layoutDirection = LocalLayoutDirection.current
                ContentSurfaceContainer(
                    navBarHeight,
                    modifier =
                        Modifier.padding(
                            start = padding.calculateStartPadding(layoutDirection),
                            top = padding.calculateTopPadding(),
                            end = padding.calculateEndPadding(layoutDirection),
                            bottom = 0.dp,
                        ),
                ) {
                    // Items run in a fixed order: the stream link field, the played links, then
                    // either the empty placeholder or one card per connection.
                    LazyColumn(state = scroller) {
                        item {
                            // A submitted URL is recorded at the front of the played list and
                            // opened in the player.
                            StreamLinkSection { url ->
                                playNetworkLink(context, preferences, playedLinks, url)
                            }
                        }
                        item {
                            PlayedLinksSection(playedLinks, preferences, context)
                        }
                        // The placeholder replaces only the connection cards; the link field and
                        // played links above stay visible.
                        if (connections.isEmpty()) {
                            item {
                                Surface(color = topBarColor, shape = MaterialTheme.shapes.large) {
                                    NetworkEmptyState()
                                }
                            }
                        } else {
                            // Keying by id keeps each card's item state with its connection across
                            // deletes and reorders; ids must be unique in the list, since
                            // LazyColumn rejects duplicate keys.
                            itemsIndexed(connections, key = { _, connection -> connection.id }) { _, connection ->
                                val status = statuses[connection.id]
                                NetworkConnectionCard(
                                    connection = connection,
                                    onConnect = { viewModel.connect(it) },
                                    onDisconnect = { viewModel.disconnect(it) },
                                    onEdit = { editingConnection = connection },
                                    onDelete = { viewModel.deleteConnection(it) },
                                    onBrowse = { backStack.add(NetworkBrowserScreen(it.id, it.name)) },
                                    onAutoConnectChange = { c, on -> viewModel.updateConnection(c.copy(autoConnect = on)) },
                                    modifier = Modifier,
                                    isConnected = status?.isConnected == true,
                                    isConnecting = status?.isConnecting == true,
                                    statusMessage = status?.error,
                                    position = GroupPosition.ONLY,
                                )
                            }
                        }
                    }
                }
                AddConnectionSheet(
                    showAddSheet,
                    { showAddSheet = false },
                    { connection ->
                        viewModel.addConnection(connection)
                        // Clearing the flag after handing the connection to the view model closes
                        // the sheet.
                        showAddSheet = false
                    },
                    null,
                )
                editingConnection?.let { connection ->
                    EditConnectionSheet(
                        connection,
                        { editingConnection = null },
                        { updated ->
                            viewModel.updateConnection(updated)
                            // Clearing the edited connection removes the sheet from composition
                            // after the update is sent.
                            editingConnection = null
                        },
                        null,
                    )
                }
            },
        )
    }
}
