/*
 * Refreshes the media index only when it is empty, stale or forced, and coordinates with any scan
 * already running. A quick check outside the lock returns early when the index is fresh. Next, an
 * active scan is awaited, or cancelled first when forced. The decision is then checked again under
 * scanMutex before performRefresh runs.
 */
package xyz.jalvator.rex.database.repository

import android.util.Log

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock

import xyz.jalvator.rex.database.entities.HybridMediaRootEntity

internal suspend fun HybridMediaIndexRepository.refreshIfStale(
    force: Boolean,
    userInitiated: Boolean,
) {
    Log.d(
        "HybridMediaIndex",
        "ensureFresh requested: force=$force, userInitiated=$userInitiated, activeScan=${activeScanJob?.isActive}",
    )

    if (!force && !scanMutex.isLocked) {
        val roots = resolveRoots()
        val states = dao.getRootStates()
        if (dao.getAvailableCount() > 0 && !isStale(roots, states, System.currentTimeMillis())) {
            Log.d("HybridMediaIndex", "ensureFresh skipped: index is already fresh (availableCount=${dao.getAvailableCount()})")
            return
        }
    }

    val currentJob = activeScanJob
    if (currentJob?.isActive == true) {
        if (force) {
            Log.d("HybridMediaIndex", "cancelScan called")
            activeScanJob?.cancel()
        }

        try {
            // A CancellationException is rethrown so that cancelling this caller still stops it;
            // any other failure of the awaited scan is ignored.
            currentJob.join()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
        }
        // Without force, the finished scan stands in for this refresh.
        if (!force) return
    }

    scanMutex.withLock {
        val roots = resolveRoots()
        val states = dao.getRootStates()
        // This is checked again inside the lock because another caller may have refreshed while
        // this one waited.
        val force = force || dao.getAvailableCount() == 0 || isStale(roots, states, System.currentTimeMillis())
        if (!force) return@withLock
        performRefresh(roots, force = true, userInitiated = userInitiated)
    }
}

// A root is stale when it has no state, is unavailable, or was last completed over five minutes ago.
private fun isStale(
    roots: List<HybridMediaIndexRepository.ScanRoot>,
    states: List<HybridMediaRootEntity>,
    now: Long,
): Boolean {
    // With no roots nothing counts as stale, so only an empty index or force can trigger a
    // refresh.
    if (roots.isEmpty()) return false
    val statesByIdentity = states.associateBy { it.identity }
    return roots.any { root ->
        val state = statesByIdentity[root.identity]
        // For example, a root completed six minutes ago gives 360,000 > 300,000, so it counts as
        // stale.
        state == null || !state.available || now - state.lastCompletedAt > 300_000L
    }
}
