package xyz.jalvator.rex.ui.browser.filesystem

import xyz.jalvator.rex.domain.browser.FileSystemItem

/*
 * The keys the file-system browser sorts its entries by, one pair a FolderSortType: Date the
 * modification time, Size the size, PlayCount the number of media files (a video's own length),
 * PlayList the length. A folder counts its audio files only with [showAudioFiles]; these keys
 * match SortUtils' comparators for file-system items.
 */

internal fun FileSystemItem.Folder.getModifierForSorting(showAudioFiles: Boolean): Long = lastModified

internal fun FileSystemItem.Folder.getSizeForSorting(): Long = totalSize

internal fun FileSystemItem.Folder.getPlayCountForSorting(showAudioFiles: Boolean): Int = activeCount(showAudioFiles)

internal fun FileSystemItem.Folder.getPlayListForSorting(showAudioFiles: Boolean): Long = activeDuration(showAudioFiles)

internal fun FileSystemItem.VideoFile.getModifierForSorting(): Long = lastModified

internal fun FileSystemItem.VideoFile.getSizeForSorting(): Long = video.size

internal fun FileSystemItem.VideoFile.getPlayCountForSorting(): Long = video.duration

internal fun FileSystemItem.VideoFile.getPlayListForSorting(): Long = video.duration
