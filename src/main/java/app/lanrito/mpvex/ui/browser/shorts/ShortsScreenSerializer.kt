/*
 * Encodes and decodes ShortsScreen for kotlinx.serialization through a descriptor with two
 * optional elements, path and flag. Decoding loops over element indices until the decoder reports
 * the end; any element that never appears keeps its default, null or false. Encoding writes an
 * element only when it differs from that default or when the format asks for defaults.
 */
package app.lanrito.mpvex.ui.browser.shorts

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ShortsScreenSerializer : GeneratedSerializer<ShortsScreen> {
    override val descriptor: SerialDescriptor

    init {
        // Both elements are marked optional, which lets input omit either one.
        descriptor = PluginGeneratedSerialDescriptor("app.lanrito.mpvex.ui.browser.shorts.ShortsScreen", this, 2).apply {
            addElement("initialVideoPath", true)
            addElement("blockedOnly", true)
        }
    }

    /**
     * The child order matches the element indices: a nullable string at index 0 and a boolean at
     * index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer().nullable, Boolean.serializer())

    override fun deserialize(decoder: Decoder): ShortsScreen {
        val serialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        var running = true
        var initialVideoPath = null as String?
        var seenMask = 0
        var blockedOnly = false
        while (running) {
            val i = composite.decodeElementIndex(serialDescriptor)
            // An index of -1 is CompositeDecoder.DECODE_DONE and ends the loop.
            if (i == -1) {
                running = false
            } else if (i == 0) {
                initialVideoPath =
                    composite.decodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), initialVideoPath)
                seenMask = seenMask or 1
            } else {
                // Indices other than 0 and 1 are rejected rather than ignored.
                if (i != 1) throw UnknownFieldException(i)
                blockedOnly = composite.decodeBooleanElement(serialDescriptor, 1)
                seenMask = seenMask or 2
            }
        }
        composite.endStructure(serialDescriptor)
        return ShortsScreen(initialVideoPath, blockedOnly)
    }

    override fun serialize(encoder: Encoder, value: ShortsScreen) {
        val serialDescriptor = descriptor
        val outerBeginStructure = encoder.beginStructure(serialDescriptor)
        // A null path is written only when the format requests defaults.
        if (outerBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || value.initialVideoPath != null) {
            outerBeginStructure.encodeNullableSerializableElement(
                serialDescriptor, 0, String.serializer(), value.initialVideoPath
            )
        }
        // A false flag is omitted unless defaults are requested. A true flag is always written.
        if (outerBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || value.blockedOnly) {
            outerBeginStructure.encodeBooleanElement(serialDescriptor, 1, value.blockedOnly)
        }
        outerBeginStructure.endStructure(serialDescriptor)
    }
}
