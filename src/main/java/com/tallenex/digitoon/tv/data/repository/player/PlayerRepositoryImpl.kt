/*
 * Implements media logging. It passes the id and AvFileRequestModel straight to the injected
 * PlayerRemoteDataSource inside runCommand, the helper inherited from RepositoryCoroutineFriendly.
 */
package com.tallenex.digitoon.tv.data.repository.player

import com.tallenex.digitoon.tv.data.datasource.remote.player.PlayerRemoteDataSource
import com.tallenex.digitoon.tv.data.model.AvFileRequestModel
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.repository.RepositoryCoroutineFriendly
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PlayerRepositoryImpl
@Inject
constructor(
    private val playerRemoteDataSource: PlayerRemoteDataSource
) : RepositoryCoroutineFriendly(), PlayerRepository {
    override suspend fun logMedia(
        id: Int,
        avFile: AvFileRequestModel
    ): Flow<RepositoryResult<Unit>> {
        // Callers collect the Flow that runCommand builds; this class adds no mapping or caching
        // of its own.
        return runCommand {
            playerRemoteDataSource.logMedia(id, avFile)
        }
    }
}
