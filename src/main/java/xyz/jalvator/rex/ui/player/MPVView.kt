package xyz.jalvator.rex.ui.player

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import `is`.xyz.jalvator.MPVLib
import `is`.xyz.jalvator.MPVLib.mpvFormat.MPV_FORMAT_DOUBLE
import `is`.xyz.jalvator.MPVLib.mpvFormat.MPV_FORMAT_FLAG
import `is`.xyz.jalvator.MPVLib.mpvFormat.MPV_FORMAT_INT64
import `is`.xyz.jalvator.MPVLib.mpvFormat.MPV_FORMAT_NONE
import `is`.xyz.jalvator.MPVLib.mpvFormat.MPV_FORMAT_STRING

/**
 * The surface the engine draws the video on. It starts and stops the engine, loads files, and
 * attaches the engine's video output while the surface exists; a load that needs the surface
 * ([pendingOptionedLoad]) waits for it.
 */
class MPVView(
  context: Context,
  attrs: AttributeSet?,
) : SurfaceView(context, attrs),
  SurfaceHolder.Callback {
  enum class ToastLevel { INFO, WARN, ERROR }

  /** A loadfile with per-file [options]; [onLoaded] or [onFallback] tells how it went. */
  class PendingOptionedLoad(
    val uri: String,
    val options: String?,
    val onLoaded: () -> Unit,
    val onFallback: () -> Unit,
  )

  val pendingOptionedLoadLock = Any()
  var pendingOptionedLoad: PendingOptionedLoad? = null

  /** The file last handed to [playFile]. */
  var filePath: String? = null
    private set

  var isInitialized = false
    private set

  /** The video output the engine draws with while the surface exists: gpu, or gpu-next. */
  var videoOutput = "gpu"

  /** Whether the window system has created the surface (and not yet destroyed it). */
  private var surfaceCreated = false

  /** Whether the engine can draw now: the surface exists and is valid. */
  val hasValidSurface: Boolean get() = surfaceCreated && holder.surface?.isValid != false

  /** Starts the engine with its configuration and cache folders, and observes the properties the player shows. */
  fun initialize(configDir: String, cacheDir: String) {
    MPVLib.create(context)
    MPVLib.setPropertyString("config-dir", configDir)
    MPVLib.setPropertyString("cache-dir", cacheDir)
    MPVLib.setPropertyString("vo", "null")
    MPVLib.setPropertyString("force-window", "no")
    MPVLib.setPropertyBoolean("keep-open", true)
    MPVLib.setPropertyBoolean("pause", false)
    MPVLib.init()
    for ((name, format) in observedProperties) MPVLib.observeProperty(name, format)
    holder.addCallback(this)
    isInitialized = true
  }

  fun destroy() {
    holder.removeCallback(this)
    synchronized(pendingOptionedLoadLock) { pendingOptionedLoad = null }
    isInitialized = false
    MPVLib.destroy()
  }

  fun playFile(path: String) {
    filePath = path
    MPVLib.command("loadfile", path)
  }

  var paused: Boolean?
    get() = MPVLib.getPropertyBoolean("pause")
    set(value) {
      MPVLib.setPropertyBoolean("pause", value ?: false)
    }

  val duration: Int? get() = MPVLib.getPropertyInt("duration")

  var timePos: Int?
    get() = MPVLib.getPropertyInt("time-pos")
    set(value) {
      if (value != null) MPVLib.setPropertyInt("time-pos", value)
    }

  /** Selects subtitle track [id]; a negative id turns subtitles off. */
  fun setSid(id: Int) = setTrack("sid", id)

  /** Selects audio track [id]; a negative id turns audio off. */
  fun setAid(id: Int) = setTrack("aid", id)

  private fun setTrack(property: String, id: Int) {
    if (id < 0) MPVLib.setPropertyString(property, "no") else MPVLib.setPropertyInt(property, id)
  }

  override fun surfaceCreated(holder: SurfaceHolder) {
    surfaceCreated = true
    MPVLib.attachSurface(holder.surface)
    MPVLib.setPropertyString("vo", videoOutput)
    MPVLib.setPropertyString("force-window", "yes")
    val load = synchronized(pendingOptionedLoadLock) { pendingOptionedLoad.also { pendingOptionedLoad = null } }
    load?.let { executeOptionedLoad(it) }
  }

  override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    MPVLib.setPropertyString("android-surface-size", "${width}x$height")
  }

  override fun surfaceDestroyed(holder: SurfaceHolder) {
    surfaceCreated = false
    MPVLib.setPropertyString("vo", "null")
    MPVLib.setPropertyString("force-window", "no")
    MPVLib.detachSurface()
  }

  companion object {
    private val observedProperties =
      listOf(
        "time-pos" to MPV_FORMAT_INT64,
        "duration" to MPV_FORMAT_INT64,
        "pause" to MPV_FORMAT_FLAG,
        "paused-for-cache" to MPV_FORMAT_FLAG,
        "eof-reached" to MPV_FORMAT_FLAG,
        "media-title" to MPV_FORMAT_STRING,
        "speed" to MPV_FORMAT_DOUBLE,
        "track-list" to MPV_FORMAT_NONE,
        "chapter-list" to MPV_FORMAT_NONE,
        "chapter" to MPV_FORMAT_INT64,
        "aid" to MPV_FORMAT_STRING,
        "sid" to MPV_FORMAT_STRING,
        "hwdec" to MPV_FORMAT_STRING,
        "video-params/aspect" to MPV_FORMAT_DOUBLE,
      )

    /** Runs [load]'s loadfile; a refused load reports through its fallback. */
    fun executeOptionedLoad(load: PendingOptionedLoad) {
      val command =
        if (load.options.isNullOrBlank()) {
          arrayOf("loadfile", load.uri)
        } else {
          arrayOf("loadfile", load.uri, "replace", "-1", load.options)
        }
      val loaded =
        runCatching { MPVLib.command(command) }
          .onFailure { Log.e("mpvex", "loadfile with options failed: ${load.uri}", it) }
          .isSuccess
      if (loaded) load.onLoaded() else load.onFallback()
    }
  }
}
