/*
 * Implements HomeRepository by passing the URL unchanged to the remote data source inside
 * runCommand, whose inferred type must match Flow<RepositoryResult<Home>>.
 */
package com.tallenex.digitoon.tv.data.repository.home

import com.tallenex.digitoon.tv.data.datasource.remote.home.HomeRemoteDataSource
import com.tallenex.digitoon.tv.data.repository.RepositoryCoroutineFriendly
import javax.inject.Inject

class HomeRepositoryImpl @Inject constructor(private val homeRemoteDataSource: HomeRemoteDataSource) :
    RepositoryCoroutineFriendly(), HomeRepository {

    override suspend fun getHome(url: String) =
        runCommand {
            homeRemoteDataSource.getHome(url)
        }

}
