/*
 * Shares one Json instance that skips unknown keys instead of failing.
 */
package xyz.jalvator.rex.preferences

import kotlinx.serialization.json.Json

/** Shared JSON instance for control styles. */
internal object ControlStyleJson {
    val json = Json { ignoreUnknownKeys = true }
}
