/*
 * Contract for logging media: it takes an id and an AvFileRequestModel and returns a Flow of
 * RepositoryResult with no payload (Unit).
 */
package com.tallenex.digitoon.tv.data.repository.player

import com.tallenex.digitoon.tv.data.model.AvFileRequestModel
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import kotlinx.coroutines.flow.Flow

interface PlayerRepository {
    suspend fun logMedia(
        id: Int,
        avFile: AvFileRequestModel
    ): Flow<RepositoryResult<Unit>>
}
