/*
 * Loads the user's bookmarked products and adds or removes single bookmarks through
 * BookmarkRepository, publishing results as flows for the UI. getBookmarks collects the repository
 * flow, drives the progress indicator from BaseViewModel and emits only movies. Add and remove
 * each write their own state flow and, through the shared bookmarkState helper, the common
 * productBookmarkState, so the last finished call of either kind sets that value.
 */
package com.tallenex.digitoon.tv.presentation.bookmark

import androidx.lifecycle.viewModelScope
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.repository.bookmark.BookmarkRepository
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel
import com.tallenex.digitoon.tv.util.constants.ProductTypes
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import com.tallenex.digitoon.tv.util.DataState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BookmarkViewModel @Inject constructor(private val bookmarkRepository: BookmarkRepository) : BaseViewModel() {

    /**
     * With no replay and no buffer, a list emitted while nothing collects is dropped, and a later
     * collector gets nothing until getBookmarks runs again.
     */
    private val _bookmarks = MutableSharedFlow<List<Product>>(0)

    val bookmarks: SharedFlow<List<Product>> = _bookmarks

    fun getBookmarks() {
        showProgressbar()
        viewModelScope.launch {
            bookmarkRepository.getBookmarks().collect {
                when (it) {
                    is RepositoryResult.SuccessResult -> {
                        // Only movies are shown, all marked as bookmarked
                        val data =
                            it.data.filter { it.productType == ProductTypes.MOVIE.value }.apply {
                                forEach { it.isBookmarked = true }
                            }
                        _bookmarks.emit(data)
                        hideProgressbar()
                    }
                    is RepositoryResult.ErrorResult -> {
                        showErrorMessage(it.error.errorMessage)
                        hideProgressbar()
                        // The retry lambda re-runs the whole load, so it shows the progress bar
                        // again and starts a new collection.
                        processError(it.error) { getBookmarks() }

                    }
                }
            }
        }
    }

    /**
     * The outcome of the last add and remove, and whether the server then holds the product as
     * bookmarked. bookmarks is not re-emitted.
     */
    private val _productBookmarkState = MutableStateFlow<DataState<Boolean>>(DataState.Loading)
    val productBookmarkState: StateFlow<DataState<Boolean>> = _productBookmarkState

    /**
     * Both start as Loading, so collectors see Loading until the first add or remove finishes.
     */
    private val _addToBookmarkState = MutableStateFlow<DataState<Unit>>(DataState.Loading)
    val addToBookmarkState: StateFlow<DataState<Unit>> = _addToBookmarkState

    private val _removeFromBookmarkState = MutableStateFlow<DataState<Unit>>(DataState.Loading)
    val removeFromBookmarkState: StateFlow<DataState<Unit>> = _removeFromBookmarkState

    fun addToBookmarks(productId: Int) {
        viewModelScope.launch {
            bookmarkRepository.addToBookmarks(productId).collect {
                // Each value the repository flow emits overwrites this state, so only the latest
                // result remains.
                _addToBookmarkState.value = bookmarkState(it, true)
            }
        }
    }

    fun removeFromBookmarks(productId: Int) {
        viewModelScope.launch {
            bookmarkRepository.removeFromBookmarks(productId).collect {
                _removeFromBookmarkState.value = bookmarkState(it, false)
            }
        }
    }

    /**
     * On success productBookmarkState becomes Success(bookmarked): add passes true and remove
     * false, so a successful remove gives Success(Unit) here and Success(false) there. On error
     * the same Error instance goes to both flows, and productBookmarkState is written before the
     * caller's own flow.
     */
    private fun bookmarkState(result: RepositoryResult<Unit>, bookmarked: Boolean): DataState<Unit> =
        when (result) {
            is RepositoryResult.SuccessResult -> DataState.Success(Unit).also {
                _productBookmarkState.value = DataState.Success(bookmarked)
            }
            is RepositoryResult.ErrorResult -> DataState.Error(result.error).also {
                _productBookmarkState.value = it
            }
        }

    companion object {
        private const val TAG = "BookmarkViewModel"
    }
}
