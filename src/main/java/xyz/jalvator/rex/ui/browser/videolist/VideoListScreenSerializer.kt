/*
 * kotlinx.serialization serializer for VideoListScreen with two required string fields: bucketId
 * at index 0 and folderName at index 1. Encoding always writes both in index order. Decoding loops
 * over whatever indices the format reports, so field order in the input does not matter, and it
 * records each field it sees as a bit in a mask.
 */
package xyz.jalvator.rex.ui.browser.videolist

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object VideoListScreenSerializer : GeneratedSerializer<VideoListScreen> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("xyz.jalvator.rex.ui.browser.videolist.VideoListScreen", this, 2).apply {
      addElement("bucketId", false)
      addElement("folderName", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(String.serializer(), String.serializer())

  override fun deserialize(decoder: Decoder): VideoListScreen {
    val desc = descriptor
    val composite = decoder.beginStructure(desc)
    var bucketId: String? = null
    var folderName: String? = null
    // Bit 1 marks bucketId and bit 2 marks folderName, so reading both gives 3. The mask goes to
    // the VideoListScreen constructor; input holding only folderName gives mask 2 and a null
    // bucketId.
    var seenFields = 0
    var reading = true
    while (reading) {
      // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException. A repeated field
      // simply overwrites the earlier value.
      when (val index = composite.decodeElementIndex(desc)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          bucketId = composite.decodeStringElement(desc, 0)
          seenFields = seenFields or 1
        }
        1 -> {
          folderName = composite.decodeStringElement(desc, 1)
          seenFields = seenFields or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure runs only after the loop has seen DECODE_DONE, closing the structure opened by
    // beginStructure.
    composite.endStructure(desc)
    return VideoListScreen(seenFields, bucketId, folderName)
  }

  override fun serialize(encoder: Encoder, value: VideoListScreen) {
    val desc = descriptor
    val composite = encoder.beginStructure(desc)
    composite.encodeStringElement(desc, 0, value.bucketId)
    composite.encodeStringElement(desc, 1, value.folderName)
    composite.endStructure(desc)
  }
}
