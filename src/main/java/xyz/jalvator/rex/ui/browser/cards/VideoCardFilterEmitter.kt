package xyz.jalvator.rex.ui.browser.cards

import kotlinx.coroutines.flow.FlowCollector

class VideoCardFilterEmitter(
    private val collector: FlowCollector<String>,
    private val thumbnailKey: String,
    // which card created this filter; the forwarded values do not depend on it
    val variant: Int
) : FlowCollector<String> {
    /**
     * Only values equal to this card's key are forwarded, and all others are dropped silently.
     */
    override suspend fun emit(value: String) {
        if (value == thumbnailKey) {
            collector.emit(value)
        }
    }
}
