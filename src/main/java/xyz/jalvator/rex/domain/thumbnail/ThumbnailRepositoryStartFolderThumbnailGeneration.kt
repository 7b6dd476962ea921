/*
 * Generates thumbnails for a folder's videos in batches, resuming from state.nextIndex and
 * stopping after FOLDER_PREFETCH_LIMIT items.
 */
package xyz.jalvator.rex.domain.thumbnail

import xyz.jalvator.rex.domain.media.model.Video

private suspend fun ThumbnailRepository.prefetchFolderThumbnails(
    state: FolderState,
    filteredVideos: List<Video>,
    thumbW: Int,
    thumbH: Int,
) {
    var index = state.nextIndex
    var processed = 0
    // nextIndex is updated after each item, so a cancelled batch resumes from the next video.
    while (index < filteredVideos.size && processed < FOLDER_PREFETCH_LIMIT) {
        val video = filteredVideos[index]
        getThumbnail(video, thumbW, thumbH)
        index++
        processed++
        state.nextIndex = index
    }
}
