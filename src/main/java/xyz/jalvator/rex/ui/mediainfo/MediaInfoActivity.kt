/*
 * Shows what the media-info library reads off one file, given by a VIEW or SEND intent: a section
 * for the file in general and one for each video, audio and text track. Once loaded, the full
 * text report can be copied or shared from the top bar.
 */
package xyz.jalvator.rex.ui.mediainfo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.koin.android.ext.android.inject
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.media.MediaInfoOps.MediaInfoData

internal const val TAG = "MediaInfoActivity"

class MediaInfoActivity : ComponentActivity() {
  val appearancePreferences: AppearancePreferences by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent { MediaInfoActivityContent() }
  }

  /** The whole screen; [onDismiss] leaves it. */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  fun MediaInfoScreen(onDismiss: () -> Unit, isDark: Boolean) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val error = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(true) }
    val fileUri = remember { mutableStateOf<Uri?>(null) }
    val fileName = remember { mutableStateOf("") }
    val mediaInfo = remember { mutableStateOf<MediaInfoData?>(null) }
    val textContent = remember { mutableStateOf("") }
    val fullMediaInfoText = remember { mutableStateOf("") }

    LaunchedEffect(Unit) {
      loadMediaInfo(context, scope, error, isLoading, fileUri, fileName, mediaInfo, textContent, fullMediaInfoText)
    }

    Scaffold(
      topBar = {
        TopAppBar(
          title = {
            Text(fileName.value.ifEmpty { stringResource(R.string.media_info_title) }, maxLines = 1, overflow = TextOverflow.Ellipsis)
          },
          navigationIcon = {
            IconButton(onClick = onDismiss) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
          },
          actions = {
            // The report actions appear once the info has loaded without an error
            if (!isLoading.value && error.value == null && mediaInfo.value != null) {
              IconButton(onClick = { copyReport(fullMediaInfoText.value) }) {
                Icon(Icons.Default.ContentCopy, contentDescription = stringResource(R.string.media_info_copy))
              }
              IconButton(onClick = { shareReport(fullMediaInfoText.value) }) {
                Icon(Icons.Default.Share, contentDescription = stringResource(R.string.media_info_share))
              }
            }
          },
        )
      },
    ) { padding ->
      Box(Modifier.fillMaxSize().padding(padding)) {
        val data = mediaInfo.value
        when {
          isLoading.value -> CircularProgressIndicator(Modifier.align(Alignment.Center))
          error.value != null -> ErrorContent(error.value!!)
          data != null ->
            LazyColumn(
              contentPadding = PaddingValues(16.dp),
              verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
              items(sectionsOf(data)) { section -> MediaInfoSection(section) }
            }
        }
      }
    }
  }

  @Composable
  fun ErrorContent(message: String) {
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
      Text("${stringResource(R.string.media_info_error_prefix)} $message", color = MaterialTheme.colorScheme.error)
    }
  }

  /** One section as a card: its name, then one row a property. */
  @Composable
  fun MediaInfoSection(section: InfoSection) {
    Surface(
      modifier = Modifier.fillMaxWidth(),
      shape = RoundedCornerShape(16.dp),
      color = MaterialTheme.colorScheme.surfaceContainer,
    ) {
      Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(section.name, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary)
        section.properties.forEach { property ->
          val (name, value) = property as Pair<*, *>
          PropertyRow(name.toString(), value.toString())
        }
      }
    }
  }

  @Composable
  fun PropertyRow(name: String, value: String) {
    Row(Modifier.fillMaxWidth()) {
      Text(name, modifier = Modifier.weight(0.4f), color = MaterialTheme.colorScheme.onSurfaceVariant)
      Text(value, modifier = Modifier.weight(0.6f), fontWeight = FontWeight.Medium)
    }
  }

  private fun copyReport(text: String) {
    getSystemService(ClipboardManager::class.java)!!
      .setPrimaryClip(ClipData.newPlainText(getString(R.string.media_info_clipboard_label), text))
  }

  private fun shareReport(text: String) {
    val send = Intent(Intent.ACTION_SEND).apply {
      type = "text/plain"
      putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivity(Intent.createChooser(send, getString(R.string.media_info_share)))
  }

  companion object {
    /** The general section, then one a track; empty values are left out. */
    fun sectionsOf(data: MediaInfoData): List<InfoSection> {
      fun props(vararg pairs: Pair<String, String>) = pairs.filter { it.second.isNotBlank() }
      val general = data.general
      return buildList {
        add(
          InfoSection(
            "General",
            props(
              "File name" to general.fileName,
              "Folder" to general.folderPath,
              "Format" to general.format,
              "MIME type" to general.mimeType,
              "File size" to general.fileSize,
              "Duration" to general.duration,
              "Overall bit rate" to general.overallBitRate,
              "Title" to general.title,
              "Recorded date" to general.recordedDate,
            ),
          ),
        )
        data.videoStreams.forEachIndexed { i, v ->
          add(
            InfoSection(
              "Video #${i + 1}",
              props(
                "Format" to v.format,
                "Resolution" to if (v.width.isNotBlank() && v.height.isNotBlank()) "${v.width} x ${v.height}" else "",
                "Frame rate" to v.frameRate,
                "Bit rate" to v.bitRate,
                "Rotation" to v.rotation,
                "Language" to v.language,
              ),
            ),
          )
        }
        data.audioStreams.forEachIndexed { i, a ->
          add(
            InfoSection(
              "Audio #${i + 1}",
              props(
                "Format" to a.format,
                "Channels" to a.channels,
                "Sampling rate" to a.samplingRate,
                "Bit depth" to a.bitDepth,
                "Bit rate" to a.bitRate,
                "Language" to a.language,
              ),
            ),
          )
        }
        data.textStreams.forEachIndexed { i, t ->
          add(InfoSection("Text #${i + 1}", props("Format" to t.format, "Language" to t.language, "Title" to t.title)))
        }
      }
    }
  }
}
