package xyz.jalvator.rex.domain.thumbnail

/**
 * Network failure count together with its timestamp
 */
class NetworkFailureRecord(
    val failureCount: Int,
    val timestamp: Long,
)
