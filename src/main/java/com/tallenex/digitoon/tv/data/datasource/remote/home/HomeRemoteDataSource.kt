package com.tallenex.digitoon.tv.data.datasource.remote.home

import com.tallenex.digitoon.tv.data.model.Home

/**
 * Remote data source for home screen content.
 */
interface HomeRemoteDataSource {
    
    /**
     * Fetches home screen content from the API.
     * 
     * @param url The complete URL to fetch from.
     * @return The [Home] response.
     */
    suspend fun getHome(url: String):Home
}
