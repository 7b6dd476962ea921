/*
 * Shows the first-run welcome screen and lets the user continue to the main screen only once
 * storage access is granted. A top-level check picks which permission to test by API level. The
 * screen keeps that result in Compose state and re-reads it on resume and whenever either
 * permission launcher returns. The bottom button either requests access or, once access is
 * granted, marks onboarding as done and replaces this screen with MainScreen on the back stack.
 * Two boolean flags open a language picker that saves through LocaleHelper and an about dialog
 * with an external link.
 */
package xyz.jalvator.rex.ui.welcome

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.ui.browser.MainScreen
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.locale.LocaleHelper

// Checks the storage access the current API level needs.
private fun hasStoragePermission(context: Context): Boolean =
    when {
        // Branches are tested in order, so every API level from R up is decided here by all-files
        // access alone, matching the settings page the button opens on those versions.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Environment.isExternalStorageManager()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.READ_MEDIA_VIDEO,
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        // API P and below use the legacy write permission; API 29 is the only level left to the
        // else branch and its read permission.
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.P -> ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        else -> ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

@Serializable
object WelcomeScreen : Screen {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val backstack = LocalBackStack.current
        val preferences = koinInject<AppearancePreferences>()

        var showLanguageSheet by remember { mutableStateOf(false) }
        var showAboutDialog by remember { mutableStateOf(false) }

        // Computed once when first composed and not re-read on recomposition, which is why the
        // resume observer and the launcher callback both refresh it.
        var storagePermissionGranted by remember {
            mutableStateOf(hasStoragePermission(context))
        }

        // Keyed on context, so the icon is rasterised once per context rather than on every
        // recomposition; any failure yields null and the image is simply not shown.
        val appIcon = remember(context) {
            try {
                val drawable = context.packageManager.getApplicationIcon(context.packageName)
                // Drawables without an intrinsic size report zero or a negative value, so a colour
                // drawable reporting -1 by -1 gets a 192 by 192 bitmap instead of an invalid size.
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth.takeIf { it > 0 } ?: 192,
                    drawable.intrinsicHeight.takeIf { it > 0 } ?: 192,
                    Bitmap.Config.ARGB_8888,
                )
                val canvas = Canvas(bitmap)
                // Bounds must match the canvas or the drawable would paint at its own size and be
                // cropped or leave blank space.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                bitmap.asImageBitmap()
            } catch (e: Exception) {
                null
            }
        }

        // Re-check storage access when returning to the screen, e.g. from system settings.
        DisposableEffect(Unit) {
            // When the context is not a LifecycleOwner this is null, no observer is attached, and
            // the state is refreshed only through the launcher callback.
            val lifecycle = (context as? LifecycleOwner)?.lifecycle
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    storagePermissionGranted = hasStoragePermission(context)
                }
            }
            lifecycle?.addObserver(observer)
            // Removing the observer on dispose keeps a lifecycle that outlives this screen from
            // writing to state that has left composition.
            onDispose { lifecycle?.removeObserver(observer) }
        }

        // Called both from the button and from the launcher callback, so it has to tolerate being
        // invoked when this screen is no longer on top.
        fun navigateToMain() {
            preferences.onboardingCompleted.set(true)
            // Here this is the WelcomeScreen object; the check stops a second call from pushing
            // another MainScreen after the swap has already happened.
            if (backstack.lastOrNull() == this) {
                backstack.add(MainScreen)
                // Adding before removing means the back stack never becomes empty during the
                // switch, even when this screen is its only entry.
                backstack.remove(WelcomeScreen)
            }
        }

        // Shared by both launchers; the result value is ignored because the helper re-reads the
        // real permission state, so returning from settings with access granted goes straight on
        // to the main screen.
        val onReturn: (Any?) -> Unit = {
            storagePermissionGranted = hasStoragePermission(context)
            if (storagePermissionGranted) {
                navigateToMain()
            }
        }
        // From Android 11 on the check reads all-files access, which the system page for this app
        // grants
        val allFilesAccess = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), onReturn)
        // Below Android 11 the check reads the runtime storage permission, so that is what is asked.
        val storagePermissionRequest = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onReturn)

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                Button(
                    onClick = {
                        if (storagePermissionGranted) {
                            navigateToMain()
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // The intent targets this package, so the system opens the all-files
                            // access toggle for this app rather than the general list.
                            allFilesAccess.launch(
                                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:${context.packageName}")),
                            )
                        } else {
                            // Asks for the same permission the check reads on this API level, so a
                            // granted result makes the next check return true.
                            storagePermissionRequest.launch(
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                } else {
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                                },
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(16.dp),
                ) {
                    // The label follows the same state as the onClick branch, so it changes as
                    // soon as a resume or launcher result updates the flag.
                    Text(if (storagePermissionGranted) "Continue" else "Grant access")
                }
            },
            containerColor = MaterialTheme.colorScheme.background,
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    IconButton(onClick = { showLanguageSheet = true }) {
                        Icon(Icons.Default.Settings, contentDescription = null)
                    }
                    IconButton(onClick = { showAboutDialog = true }) {
                        Icon(Icons.Default.Info, contentDescription = null)
                    }
                }
                // Null when building the bitmap failed, in which case the header shows only the
                // app label.
                appIcon?.let {
                    Image(bitmap = it, contentDescription = null, modifier = Modifier.size(96.dp))
                }
                Text(
                    text = context.applicationInfo.loadLabel(context.packageManager).toString(),
                    style = MaterialTheme.typography.headlineMedium,
                )
                if (storagePermissionGranted) {
                    Icon(
                        Icons.Default.CheckCircle,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }
            }
        }

        if (showLanguageSheet) {
            // Remembered inside the if block, so closing the dialog discards these values and
            // reopening it reads the saved language again.
            val currentLanguage = remember { LocaleHelper.getSavedLanguageCode(context) }
            // Starts at the saved code; taps change only this local choice, and it is written
            // through LocaleHelper only on confirm, so cancel or dismiss leave the language as it
            // was.
            var selectedCode by remember { mutableStateOf(currentLanguage) }
            val languages = remember { LocaleHelper.getSupportedLanguages(context) }

            AlertDialog(
                onDismissRequest = { showLanguageSheet = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            LocaleHelper.setLanguage(context, selectedCode)
                            showLanguageSheet = false
                        },
                    ) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showLanguageSheet = false }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                icon = { Icon(Icons.Default.Settings, contentDescription = null) },
                title = { Text("Language") },
                text = {
                    LazyColumn {
                        // Each entry gives its code and display name.
                        items(languages) { language ->
                            val code = language.code
                            val name = language.nativeName
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { selectedCode = code },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The row and the radio button both set the same code, so a tap
                                // anywhere on the entry selects it, and exactly one entry is
                                // marked when the saved code matches one of them.
                                RadioButton(
                                    selected = selectedCode == code,
                                    onClick = { selectedCode = code },
                                )
                                Text(name)
                            }
                        }
                    }
                },
                shape = RoundedCornerShape(24.dp),
            )
        }

        if (showAboutDialog) {
            // Read during composition because composition locals cannot be read inside the click
            // lambda.
            val uriHandler = LocalUriHandler.current

            AlertDialog(
                onDismissRequest = { showAboutDialog = false },
                confirmButton = {
                    TextButton(onClick = { showAboutDialog = false }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                icon = { Icon(Icons.Default.Info, contentDescription = null) },
                title = { Text("About") },
                text = {
                    Column {
                        // Hands the link to the platform URI handler, which opens it outside the
                        // app; the dialog stays open until OK or dismiss.
                        TextButton(onClick = { uriHandler.openUri("https://project.example/") }) {
                            Text("Source code")
                        }
                    }
                },
                shape = RoundedCornerShape(20.dp),
            )
        }
    }
}
