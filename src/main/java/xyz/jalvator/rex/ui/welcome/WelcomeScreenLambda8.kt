/*
 * Holds two single-argument bodies that share a context and a MutableState. classId 0 registers a
 * lifecycle observer when the context is a LifecycleOwner and returns the result of
 * welcomeScreenContentLambda10OnDispose1. Any other classId stores a Boolean in state and, when it
 * is true, starts WebShareService with an update action.
 */
package xyz.jalvator.rex.ui.welcome

import android.content.Context
import android.content.Intent
import androidx.activity.`ComponentActivity$$ExternalSyntheticLambda13`
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import xyz.jalvator.rex.feature.webshare.WebShareService

// Single-argument bodies using a context and a state; classId selects which body runs.
class WelcomeScreenLambda8(
    private val context: Context,
    private val state: MutableState<Any?>,
    private val classId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                // If the context is not a LifecycleOwner, no observer is added and a null owner is
                // passed on.
                val currentLifecycleOwner = context as? LifecycleOwner
                val observer = `ComponentActivity$$ExternalSyntheticLambda13`(
                    2,
                    context,
                    state
                )
                currentLifecycleOwner?.lifecycle?.addObserver(observer)
                // The owner and observer go into the returned result, which pairs it with this
                // registration.
                welcomeScreenContentLambda10OnDispose1(
                    0,
                    currentLifecycleOwner,
                    observer
                )
            }
            else -> {
                val shouldShow = p1 as Boolean
                // state is written whatever the value is, and only true also starts the service.
                state.value = shouldShow
                if (shouldShow) {
                    val intent = Intent(context, WebShareService::class.java)
                    intent.setAction("xyz.jalvator.rex.feature.webshare.ACTION_UPDATE")
                    context.startService(intent)
                }
                Unit
            }
        }
    }
}
