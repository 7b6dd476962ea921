/*
 * Holds one codec's name, kind, MIME type, format name and optional maximum resolution.
 */
package xyz.jalvator.rex.ui.preferences

data class CodecInfoItem(val name: String, val isHardware: Boolean, val isVideo: Boolean, val mimeType: String, val formatName: String, val maxResolution: String?)
