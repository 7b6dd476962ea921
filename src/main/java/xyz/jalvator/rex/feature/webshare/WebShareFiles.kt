package xyz.jalvator.rex.feature.webshare

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shares the sheet's chosen files: content URIs picked elsewhere and video paths on this device. */
suspend fun copyFiles(externalFiles: List<Uri>, videoFilePaths: List<String>, context: Context) {
  if (externalFiles.isEmpty() && videoFilePaths.isEmpty()) return
  val files =
    withContext(Dispatchers.IO) {
      externalFiles.map { WebShareManager.sharedFile(context, it) } +
        videoFilePaths.map { WebShareManager.sharedFile(context, Uri.fromFile(File(it))) }
    }
  WebShareManager.startServer(context, files)
}

/** Brings the shown link up to date with the device's current address. */
suspend fun getAllVideos(context: Context) {
  withContext(Dispatchers.IO) { WebShareManager.refreshAddress(context) }
}

/** The share's link as a QR code to scan with a phone. */
object QrCodeGenerator {
  fun generateQrBitmap(text: String, size: Int = 512): Bitmap {
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
    val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
  }
}
