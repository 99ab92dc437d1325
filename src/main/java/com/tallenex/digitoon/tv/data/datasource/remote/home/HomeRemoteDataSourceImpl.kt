package com.tallenex.digitoon.tv.data.datasource.remote.home

import com.tallenex.digitoon.tv.data.model.Home
import com.tallenex.digitoon.tv.data.remote.ApiService

import javax.inject.Inject

/**
 * Implementation of [HomeRemoteDataSource] that fetches home screen data from the API.
 */
class HomeRemoteDataSourceImpl @Inject constructor(private val apiService: ApiService) :
    HomeRemoteDataSource {
    
    /**
     * Fetches home screen content from the provided URL.
     * 
     * @param url The complete URL to fetch from
     * @return The home content
     */
    override suspend fun getHome(url: String): Home {
        // The url is passed through unchanged, and nothing here catches errors, so any failure
        // from apiService.getHome reaches the caller.
        return apiService.getHome(url)
    }
}
