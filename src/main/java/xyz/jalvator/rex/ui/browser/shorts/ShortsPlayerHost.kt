package xyz.jalvator.rex.ui.browser.shorts

import android.util.Log
import android.util.Xml
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParser
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.MPVLifecycleLock
import xyz.jalvator.rex.ui.player.MPVView

/**
 * Hosts a full-size MPVView for the shorts browser and tears the native player down
 * when the host leaves the composition.
 */
@Composable
fun ShortsPlayerHost(
    modifier: Modifier,
    onPlayerReady: (MPVView) -> Unit,
    onEvent: (Int) -> Unit,
    onPropertyChange: (String, Any?) -> Unit,
    onError: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // The scope's coroutines are cancelled when this host leaves the composition, so a pending
    // readiness job cannot outlive it.
    val scope = rememberCoroutineScope()

    // MPVView is built from the attribute set of a dummy layout resource rather than
    // with a null AttributeSet; the same instance is kept for the life of this host.
    val mpvView = remember {
        val parser = context.resources.getLayout(R.layout.shorts_dummy_layout)
        try {
            // Skip the prolog and any other events until the first start tag, so the attribute set is
            // read from the layout's root element.
            var type = parser.next()
            while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                type = parser.next()
            }
            val attrs = Xml.asAttributeSet(parser)
            MPVView(context, java.util.Objects.requireNonNull(attrs)).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        } finally {
            parser.close()
        }
    }

    // Keyed on Unit, the effect runs once when the host enters the composition, and its cleanup
    // runs once when it leaves.
    DisposableEffect(Unit) {
        // Shared between the observer and the cleanup below, which cancels it.
        var fileLoadedJob: Job? = null

        val observer = object : MPVLib.EventObserver {
            override fun eventProperty(property: String) {
                // A property that arrives without a value is passed on with a null value.
                onPropertyChange(property, null)
            }

            override fun eventProperty(property: String, value: Long) {
                onPropertyChange(property, value)
            }

            override fun eventProperty(property: String, value: Boolean) {
                onPropertyChange(property, value)
            }

            override fun eventProperty(property: String, value: String) {
                onPropertyChange(property, value)
            }

            override fun eventProperty(property: String, value: Double) {
                onPropertyChange(property, value)
            }

            override fun event(eventId: Int) {
                onEvent(eventId)
                if (eventId == MPVLib.mpvEventId.MPV_EVENT_FILE_LOADED) {
                    // Report readiness from the composition scope.
                    fileLoadedJob?.cancel()
                    // Any earlier readiness job that has not yet run is cancelled first, so two
                    // file loads in quick succession produce at most one pending onPlayerReady
                    // call.
                    fileLoadedJob = scope.launch { onPlayerReady(mpvView) }
                }
            }
        }

        try {
            mpvView.initialize(context.filesDir.path, context.cacheDir.path)
            // The observer is added only after initialize returns, so a failed initialize never
            // registers it.
            MPVLib.addObserver(observer)
        } catch (e: Exception) {
            onError(e.message ?: "Unknown MPV initialization error")
            // onError receives the message before onDismiss is called.
            onDismiss()
        }

        onDispose {
            fileLoadedJob?.cancel()
            fileLoadedJob = null
            MPVLib.removeObserver(observer)
            // Marked as tearing down before destroy runs, so a player starting meanwhile waits.
            MPVLifecycleLock.teardownStarted()
            Log.d("MPVLifecycleLock", "Native MPV teardown started")
            try {
                mpvView.destroy()
            } finally {
                // Runs in finally, so the teardown is marked finished even if destroy throws.
                MPVLifecycleLock.teardownFinished()
            }
        }
    }

    AndroidView(
        factory = { mpvView },
        modifier = modifier
    )
}
