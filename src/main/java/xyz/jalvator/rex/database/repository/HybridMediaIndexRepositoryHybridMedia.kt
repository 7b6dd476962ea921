/*
 * Members of HybridMediaIndexRepository written for another index design: HybridMedia rows with
 * play state (lastPlayed, watchingProgress, isWatched) and a MediaType, read through Flow queries
 * (observeAllAuthorizedMedia, observeFilesInFolder, getTotalCount), and the blacklist collector
 * of HybridMediaIndexRepositoryJobs.kt with its maintenance query (performMaintenance). The
 * hybrid_media_index rows and HybridMediaDao hold none of these and nothing calls the members, so
 * they stand here, out of the build, as they stood in the class body and in that file.
 */
package xyz.jalvator.rex.database.repository

    /**
     * A limit of zero or less gives an empty list. A limit above the size returns everything.
     */
    fun getHybridLatest(folderPath: String, limit: Int): Flow<List<HybridMedia>> =
        observeFolderMedia(folderPath).map { media ->
            media.sortedByDescending { it.dateModified }.take(limit)
        }

    /**
     * Unknown folderType values fall back to newest dateModified first. "genre" sorts by letters
     * only, in upper case, so "2 fast" sorts as "FAST".
     */
    fun getHybridByFolder(folderPath: String, folderType: String): Flow<List<HybridMedia>> =
        observeFolderMedia(folderPath).map { media ->
            when (folderType) {
                "last_played" -> media.filter { it.lastPlayed > 0 }.sortedByDescending { it.lastPlayed }
                "recently_watched" -> media.filter { it.watchingProgress > 0 && !it.isWatched }
                    .sortedByDescending { it.lastPlayed }
                "genre" -> media.sortedBy { it.displayName.filter { c -> c.isLetter() }.uppercase() }
                "title" -> media.sortedBy { it.displayName }
                "type" -> media.sortedByDescending { it.mediaType }
                else -> media.sortedByDescending { it.dateModified }
            }
        }
    /**
     * Combining needs every source to have emitted once. The replayed scan event guarantees this.
     * The library flow and the scan events only trigger re-evaluation, and the folder's own rows
     * are what gets returned.
     */
    private fun observeFolderMedia(path: String): Flow<List<HybridMedia>> =
        observeHybridMediaLibrary()
            .combine(_scanEvents) { _, _ -> Unit }
            .combine(
                dao.observeFilesInFolder(normalizeFolderKey(path))
            ) { _, files -> files }


    /**
     * Returns a live Flow of all authorized media.
     * Combines Room changes + explicit scan events so Flow.first() always fires.
     */
    fun observeHybridMediaLibrary(): Flow<List<HybridMedia>> {
        // Repeated scan events with an unchanged list emit nothing downstream, because equal lists
        // are filtered out.
        return combine(
            _scanEvents,
            dao.observeAllAuthorizedMedia()
        ) { _, media -> media }
            .distinctUntilChanged()
    }

    /** Total file count across all hybrid_media rows. */
    suspend fun getTotalFilesCount(): Int = withContext(Dispatchers.IO) { dao.getTotalCount() }

    /** Blocking variant of [getTotalFilesCount]. */
    fun getTotalFilesCountBlocking(): Int = runBlocking { getTotalFilesCount() }

    // =========================================================================
    // SEARCH
    // =========================================================================

    fun searchMedia(query: String): Flow<List<HybridMedia>> {
        // This flow is not tied to scan events. An empty query matches every name, so all
        // authorized media are returned.
        return dao.observeAllAuthorizedMedia().map { dbMedia ->
            dbMedia.filter { film ->
                film.displayName.contains(query, ignoreCase = true)
            }
        }
    }

    // =========================================================================
    // MEDIA ACCESS
    // =========================================================================

    fun getHybridMedia(mediaType: hybridStore): Flow<List<HybridMedia>> {
        // The enum name is matched to MediaType ignoring case. With no match, the whole library is
        // returned unfiltered.
        val type = MediaType.entries.find { it.name.equals(mediaType.toString(), ignoreCase = true) }
        return if (type != null) observeHybridMediaLibrary().map { it.filter { m -> m.mediaType == type } }
        else observeHybridMediaLibrary()
    }


    enum class hybridStore { VIDEO, AUDIO }


// Skips the current value and reacts to later changes of the blacklist.
private suspend fun HybridMediaIndexRepository.observeBlacklistedFolders() {
    foldersPreferences.blacklistedFolders
        .changes()
        .drop(1)
        .collect { _ ->
            performMaintenanceOnIo()
        }
}

private suspend fun HybridMediaIndexRepository.performDatabaseMaintenance() =
    dao.performMaintenance()

private suspend fun HybridMediaIndexRepository.performMaintenanceOnIo() =
    withContext(Dispatchers.IO) {
        performDatabaseMaintenance()
    }
