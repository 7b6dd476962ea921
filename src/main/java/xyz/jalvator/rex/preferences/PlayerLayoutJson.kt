/*
 * Shares one Json configuration that writes the polymorphic type tag under "kind".
 */
package xyz.jalvator.rex.preferences

import kotlinx.serialization.json.Json

object PlayerLayoutJson {
    val json =
        Json {
            classDiscriminator = "kind"
        }
}
