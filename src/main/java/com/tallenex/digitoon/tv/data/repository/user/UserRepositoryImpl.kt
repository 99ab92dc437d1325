/*
 * Serves user data from two sources. The age-limit and DGId lookups go to the remote data source
 * through the inherited runCommand, which produces their result flows. Every property and the
 * isKhareji pair read and write the local data source directly on each access. No value is cached
 * in this class, so each property read calls the local source again.
 */
package com.tallenex.digitoon.tv.data.repository.user

import com.tallenex.digitoon.tv.data.datasource.local.user.UserLocalDataSource
import com.tallenex.digitoon.tv.data.datasource.remote.user.UserRemoteDataSource
import com.tallenex.digitoon.tv.data.model.AgeLimit
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.model.dg_id.DGId
import com.tallenex.digitoon.tv.data.model.dg_id.DGIdRequestModel
import com.tallenex.digitoon.tv.data.repository.RepositoryCoroutineFriendly
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UserRepositoryImpl @Inject constructor(
    private val userRemoteDataSource: UserRemoteDataSource,
    private val userLocalDataSource: UserLocalDataSource
): RepositoryCoroutineFriendly(), UserRepository {

    /**
     * Takes no input. The remote age-limit fetch is wrapped by runCommand in the same way as the
     * other repositories' remote calls.
     */
    override suspend fun getAgeLimit(): Flow<RepositoryResult<List<AgeLimit>>> =
        runCommand {
            userRemoteDataSource.getAgeLimit()
        }

    /**
     * The request model is passed to the remote source unchanged. The returned DGId is not written
     * into localDGId; only that property's setter stores it.
     */
    override suspend fun getDGId(dgIdRequestModel: DGIdRequestModel): Flow<RepositoryResult<DGId>> =
        runCommand {
            userRemoteDataSource.getDGId(dgIdRequestModel)
        }

    override var mobile: String
        get() = userLocalDataSource.getMobile()
        set(value) {
            userLocalDataSource.setMobile(value)
        }

    override var userId: Int
        get() = userLocalDataSource.getUserId()
        set(value) {
            userLocalDataSource.setUserId(value)
        }

    override var deviceId: String
        get() = userLocalDataSource.getDeviceId()
        set(value) {
            userLocalDataSource.setDeviceId(value)
        }

    override var localAgeLimit: Int
        get() = userLocalDataSource.getLocalAgeLimit()
        set(value) {
            userLocalDataSource.setLocalAgeLimit(value)
        }

    /**
     * Backed by the local source's getDGId and setDGId pair, which is distinct from the remote
     * getDGId above despite the shared name.
     */
    override var localDGId: String
        get() = userLocalDataSource.getDGId()
        set(value) {
            userLocalDataSource.setDGId(value)
        }

    /**
     * setIsKhareji and isKhareji form a plain write and read pair on the local data source,
     * declared as functions rather than as a property.
     */
    override fun setIsKhareji(value: Boolean) {
        userLocalDataSource.setIsKhareji(value)
    }

    override fun isKhareji(): Boolean {
        return userLocalDataSource.isKhareji()
    }
}
