package xyz.jalvator.rex.ui.mediainfo

import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowParcelFileDescriptor

/**
 * Robolectric's descriptor, which can also hand out its raw descriptor: the platform's detachFd
 * goes through libcore internals that the JVM lacks. The descriptor stays open until closed.
 */
@Implements(ParcelFileDescriptor::class)
class ShadowDetachingParcelFileDescriptor : ShadowParcelFileDescriptor() {
  @Implementation
  protected fun detachFd(): Int = fd
}
