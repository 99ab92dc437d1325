/*
 * Declares two kinds of user operations: two suspending remote fetches that return flows of
 * wrapped results, and synchronous properties plus a flag pair for locally held user values.
 */
package com.tallenex.digitoon.tv.data.repository.user

import com.tallenex.digitoon.tv.data.model.AgeLimit
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.model.dg_id.DGId
import com.tallenex.digitoon.tv.data.model.dg_id.DGIdRequestModel
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    suspend fun getAgeLimit(): Flow<RepositoryResult<List<AgeLimit>>>

    suspend fun getDGId(dgIdRequestModel: DGIdRequestModel): Flow<RepositoryResult<DGId>>

    var mobile: String

    var userId: Int

    /**
     * localDGId is a separate stored value. Nothing in this contract links it to what getDGId
     * fetches.
     */
    var localDGId: String

    var localAgeLimit: Int

    var deviceId: String

    fun setIsKhareji(value: Boolean)

    fun isKhareji(): Boolean
}
