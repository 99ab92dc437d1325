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

class BookmarkViewModel @Inject constructor(private val bookmarkRepository: BookmarkRepository) : BaseViewModel() {

    /**
     * No replay and no buffer, so a list emitted while nothing collects is dropped; collect
     * bookmarks before calling getBookmarks.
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
                                // Sets the flag on the same Product objects the repository
                                // returned, since filter copies only the list, not its elements.
                                forEach { it.bookmarked = true }
                            }
                        _bookmarks.emit(data)
                        hideProgressbar()
                    }
                    is RepositoryResult.ErrorResult -> {
                        showErrorMessage(it.error.errorMessage)
                        hideProgressbar()
                        // The retry calls getBookmarks again, which shows the progress bar and
                        // starts a new collection.
                        processError(it.error) { getBookmarks() }

                    }
                }
            }
        }
    }

    /**
     * Fire-and-forget: the result is not observed and bookmarks is not re-emitted.
     */
    fun addToBookmarks(productId: Int) {
        viewModelScope.launch {
            bookmarkRepository.addToBookmarks(productId)
        }
    }

    fun removeFromBookmarks(productId: Int) {
        viewModelScope.launch {
            bookmarkRepository.removeFromBookmarks(productId)
        }
    }

    companion object {
        private const val TAG = "BookmarkViewModel"
    }
}
