/*
 * Copies the settings in the preference store to and from an XML document at a content URI. Export
 * reads the store with getAll, drops null values, and writes each entry as a tag named after its
 * runtime type. Import reads the document event by event, picks the typed preference to write from
 * that tag name, and counts successes and failures. The two methods share only this tag
 * vocabulary, so a type added to one must be added to the other.
 */
package xyz.jalvator.rex.preferences

import android.content.Context
import android.net.Uri
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import xyz.jalvator.rex.database.MpvExDatabase
import xyz.jalvator.rex.preferences.preference.PreferenceStore

/**
 * Exports every stored setting to an XML file the user picks and imports such a file back. The
 * file is a `settings` element with the app version, holding one element a setting named after
 * its type.
 */
class SettingsManager(
  val context: Context,
  private val preferenceStore: PreferenceStore,
  private val database: MpvExDatabase,
) {
  /** What the file pickers ask for. */
  val mimeType: String = "text/xml"

  data class ExportStats(val totalExported: Int)

  data class ImportStats(val imported: Int, val failed: Int, val version: String)

  /**
   * Returns how many entries were written.
   */
  fun exportSettings(uri: Uri): ExportStats {
    /**
     * Null values are removed first, so the count returned matches the tags written.
     */
    val entries = preferenceStore.getAll().filterValues { it != null }
    /**
     * "wt" truncates, so a shorter export leaves no tail of an older file. The `!!` throws if the
     * resolver returns no stream.
     */
    context.contentResolver.openOutputStream(uri, "wt")!!.use { out ->
      val xml = Xml.newSerializer()
      xml.setOutput(out, "UTF-8")
      xml.startDocument("UTF-8", true)
      xml.startTag(null, "settings")
      xml.attribute(null, "version", appVersion())
      for ((key, value) in entries) {
        // A Double, or any other unlisted type, falls to "string" and is written through toString.
        val type =
          when (value) {
            is Boolean -> "boolean"
            is Int -> "int"
            is Long -> "long"
            is Float -> "float"
            is Set<*> -> "set"
            else -> "string"
          }
        xml.startTag(null, type)
        xml.attribute(null, "name", key)
        // A set can't fit in one attribute, so each member becomes an item child.
        if (value is Set<*>) {
          for (item in value) {
            xml.startTag(null, "item")
            xml.text(item.toString())
            xml.endTag(null, "item")
          }
        } else {
          xml.attribute(null, "value", value.toString())
        }
        xml.endTag(null, type)
      }
      xml.endTag(null, "settings")
      xml.endDocument()
    }
    return ExportStats(entries.size)
  }

  /** Writes each setting of the file; one that can't be read counts as failed and is skipped. */
  fun importSettings(uri: Uri): ImportStats {
    var imported = 0
    var failed = 0
    var version = ""
    context.contentResolver.openInputStream(uri)!!.use { input ->
      val parser = Xml.newPullParser()
      parser.setInput(input, "UTF-8")
      // Only start tags matter; text, end tags and the document start are skipped.
      while (parser.next() != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        if (parser.name == "settings") {
          version = parser.getAttributeValue(null, "version").orEmpty()
          continue
        }
        // A start tag with no name attribute is skipped and counted neither way.
        val key = parser.getAttributeValue(null, "name") ?: continue
        // Null for a set tag, whose members are children. Scalar types hit `!!`, and inside
        // runCatching a missing value counts as failed.
        val value = parser.getAttributeValue(null, "value")
        val ok =
          runCatching {
            // toBooleanStrict accepts only "true" or "false" exactly, so "TRUE" counts as failed.
            // An unknown tag name throws and also counts as failed.
            when (parser.name) {
              "boolean" -> preferenceStore.getBoolean(key).set(value!!.toBooleanStrict())
              "int" -> preferenceStore.getInt(key).set(value!!.toInt())
              "long" -> preferenceStore.getLong(key).set(value!!.toLong())
              "float" -> preferenceStore.getFloat(key).set(value!!.toFloat())
              "string" -> preferenceStore.getString(key).set(value!!)
              "set" -> preferenceStore.getStringSet(key).set(readItems(parser))
              else -> error("unknown setting type ${parser.name}")
            }
          }.isSuccess
        if (ok) imported++ else failed++
      }
    }
    return ImportStats(imported, failed, version)
  }

  /**
   * Collects item texts until the set's end tag. nextText leaves the parser on the item's end tag,
   * so the outer loop goes on from there. Duplicate items collapse into one.
   */
  private fun readItems(parser: XmlPullParser): Set<String> {
    val items = mutableSetOf<String>()
    while (parser.next() != XmlPullParser.END_TAG || parser.name != "set") {
      if (parser.eventType == XmlPullParser.START_TAG && parser.name == "item") items += parser.nextText()
    }
    return items
  }

  /**
   * Empty when the package lookup throws or versionName is null.
   */
  private fun appVersion(): String =
    runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull().orEmpty()
}
