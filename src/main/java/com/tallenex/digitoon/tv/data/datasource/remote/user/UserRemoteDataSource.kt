/*
 * Declares the two suspending remote user calls, age limits and a DGId lookup, that
 * UserRemoteDataSourceImpl fulfils through ApiService.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.user

import com.tallenex.digitoon.tv.data.model.AgeLimit
import com.tallenex.digitoon.tv.data.model.dg_id.DGId
import com.tallenex.digitoon.tv.data.model.dg_id.DGIdRequestModel

interface UserRemoteDataSource {
    suspend fun getAgeLimit(): List<AgeLimit>
    suspend fun getDGId(dgIdRequestModel: DGIdRequestModel): DGId

}
