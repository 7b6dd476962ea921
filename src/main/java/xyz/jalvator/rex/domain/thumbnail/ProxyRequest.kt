package xyz.jalvator.rex.domain.thumbnail

import android.graphics.Bitmap
import kotlinx.coroutines.Deferred

/**
 * A shared deferred request with a reference count
 */
class ProxyRequest(
    val deferred: Deferred<Bitmap?>,
) {
    /**
     * Starts at 1, so a newly built request already counts one holder.
     */
    var refCount: Int = 1
}
