package xyz.jalvator.rex.utils.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.activity.result.contract.ActivityResultContract

/**
 * Lets the user pick a folder through the system document tree picker, with read, write and
 * persistable access granted on the result. The input is the folder the picker opens on, if any.
 */
class OpenDocumentTreeContract() : ActivityResultContract<Uri?, Uri?>() {
  /** [kind] names the call site; every kind opens the same picker. */
  constructor(@Suppress("UNUSED_PARAMETER") kind: Int) : this()

  override fun createIntent(context: Context, input: Uri?): Intent =
    Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
      addFlags(
        Intent.FLAG_GRANT_READ_URI_PERMISSION or
          Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
          Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION,
      )
      if (input != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        putExtra(DocumentsContract.EXTRA_INITIAL_URI, input)
      }
    }

  override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
    intent?.data.takeIf { resultCode == Activity.RESULT_OK }
}
