package com.tallenex.digitoon.tv.data.repository

import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.remote.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.yield

abstract class RepositoryCoroutineFriendly {

    /**
     * func runs at call time in the caller's context, not on collection; the returned flow emits
     * one result.
     */
    suspend fun <T> runCommand(func: suspend () -> T): Flow<RepositoryResult<T>> {
        val data = try {
            func()
        } catch (ex: Exception) {
            // Exceptions from func become an error result instead of being thrown.
            return flowOf(ErrorHandler().handleException(ex))
        }

        // An answer can arrive before the call suspends, and the caller's view models emit without
        // replay: yielding hands it on in a later main-thread message, once a page that asked in
        // onCreate has started collecting.
        yield()
        return try {
            flowOf(RepositoryResult.SuccessResult(data)).flowOn(Dispatchers.IO)
        } catch (ex: Exception) {
            flowOf(ErrorHandler().handleException(ex))
        }
    }
}
