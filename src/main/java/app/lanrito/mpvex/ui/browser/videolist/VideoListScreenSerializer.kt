/*
 * Converts VideoListScreen to and from its two string fields, bucketId and folderName, with
 * kotlinx.serialization. The descriptor fixes their element indices as 0 and 1; serialize writes
 * by these indices and deserialize matches them back. deserialize records each field it reads in a
 * bit mask and hands the mask, with the possibly null values, to the VideoListScreen constructor.
 */
package app.lanrito.mpvex.ui.browser.videolist

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object VideoListScreenSerializer : GeneratedSerializer<VideoListScreen> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("app.lanrito.mpvex.ui.browser.videolist.VideoListScreen") {
      element("bucketId", String.serializer().descriptor)
      element("folderName", String.serializer().descriptor)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(String.serializer(), String.serializer())

  override fun deserialize(decoder: Decoder): VideoListScreen {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    var bucketId: String? = null
    var folderName: String? = null
    // Bit mask of the elements that were read
    var mask = 0

    var done = false
    while (!done) {
      // Elements may arrive in any order, so the loop reads until DECODE_DONE; an index outside 0
      // and 1 throws.
      when (val index = input.decodeElementIndex(descriptor)) {
        0 -> {
          bucketId = input.decodeStringElement(descriptor, 0)
          mask = mask or 1
        }
        1 -> {
          folderName = input.decodeStringElement(descriptor, 1)
          // Bit 1 marks bucketId and bit 2 marks folderName: reading only folderName gives mask 2,
          // and reading both gives 3.
          mask = mask or 2
        }
        CompositeDecoder.DECODE_DONE -> done = true
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // A field that was never read stays null here, and its bit in mask stays 0.
    return VideoListScreen(mask, bucketId, folderName)
  }

  override fun serialize(encoder: Encoder, value: VideoListScreen) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    // These indices must match the element order declared in descriptor.
    output.encodeStringElement(descriptor, 0, value.bucketId)
    output.encodeStringElement(descriptor, 1, value.folderName)
    output.endStructure(descriptor)
  }
}
