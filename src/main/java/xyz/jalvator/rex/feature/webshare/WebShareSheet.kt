package xyz.jalvator.rex.feature.webshare

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import xyz.jalvator.rex.utils.media.MediaFormatter.formatFileSize

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebShareSheet(
    externalFiles: List<Uri> = emptyList(),
    folderFiles: List<String> = emptyList(),
    videoFilePaths: List<String> = emptyList(),
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Opens straight to full height, with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val serverState by WebShareManager.state.collectAsState()
    val copiedToClipboard = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    // Computed once per composition lifetime. Below API 33 POST_NOTIFICATIONS is not a runtime
    // permission, so it counts as granted. After that, only the launcher result changes it.
    val notificationsEnabled = remember {
        androidx.compose.runtime.mutableStateOf(
            android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        )
    }
    val requestNotificationLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted -> notificationsEnabled.value = granted },
    )

    // Runs again whenever any of the three lists changes identity or contents.
    LaunchedEffect(externalFiles, folderFiles, videoFilePaths) {
        copyFiles(externalFiles, videoFilePaths + folderFiles, context)
    }

    LaunchedEffect(Unit) { 
        getAllVideos(context) 
    }

    // Keyed on the flag, so each switch to true starts a fresh timer. Switching back to false
    // cancels it, and the restarted effect does nothing.
    LaunchedEffect(copiedToClipboard.value) {
        hideCopiedAfterDelay(copiedToClipboard)
    }
    
    // Also runs on first composition. If no server is running and no files were passed in, the
    // sheet closes at once.
    LaunchedEffect(serverState.isRunning) {
        // Nothing left to share once the server is gone
        if (!serverState.isRunning && externalFiles.isEmpty() && videoFilePaths.isEmpty() && folderFiles.isEmpty()) {
            onDismiss()
        }
    }

    val totalSize = remember(serverState.files) { serverState.files.sumOf { it.size } }
    val sizeText = remember(totalSize) { formatFileSize(totalSize) }
    
    // Stays null while there is no URL or when QR generation throws. The sheet must handle a
    // missing bitmap.
    val qrCodeBitmap = remember(serverState.serverUrl) {
        serverState.serverUrl?.let { url ->
            try {
                QrCodeGenerator.generateQrBitmap(url).asImageBitmap()
            } catch (e: Exception) {
                null
            }
        }
    }

    // Keyed on onDismiss, so the sheet gets the same lambda instance until the caller passes a new
    // one.
    ModalBottomSheet(
        onDismissRequest = remember(onDismiss) { 
            { 
                onDismiss() 
            }
        },
        sheetState = sheetState,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        WebShareSheetBody(
            context = context,
            onDismiss = onDismiss,
            sizeText = sizeText,
            serverState = serverState,
            qrCodeBitmap = qrCodeBitmap,
            notificationsEnabled = notificationsEnabled,
            requestNotificationLauncher = requestNotificationLauncher,
            copiedToClipboard = copiedToClipboard,
        )
    }
}
