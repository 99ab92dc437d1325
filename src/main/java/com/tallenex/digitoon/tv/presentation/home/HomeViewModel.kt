/*
 * Loads home rows for a category from HomeRepository, caches every returned row per category id,
 * and publishes a filtered subset. getHome collects the repository flow in viewModelScope. On
 * success it emits rows on homeItems and then the next-page URL on nextUrl. On error it shows the
 * message and passes a retry lambda to processError.
 */
package com.tallenex.digitoon.tv.presentation.home

import androidx.lifecycle.viewModelScope

import com.tallenex.digitoon.tv.data.model.HomeItem
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.repository.home.HomeRepository
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel
import com.tallenex.digitoon.tv.util.constants.ProductTypes
import com.tallenex.digitoon.tv.util.constants.RowTypes

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import com.tallenex.digitoon.tv.util.serverUrl

@HiltViewModel
class HomeViewModel @Inject constructor(private val homeRepository: HomeRepository) : BaseViewModel() {
    companion object {
        private const val TAG = "HomeViewModel"
    }

    /**
     * Unfiltered rows per category id. Repeated calls for a category append, so loading the same
     * page twice stores its rows twice.
     */
    val homeHashMap: HashMap<Int, ArrayList<HomeItem>> = hashMapOf()

    /**
     * No replay or buffer, so emissions made while nothing collects are dropped; collectors must
     * subscribe before getHome runs.
     */
    private val _homeItems = MutableSharedFlow<List<HomeItem>>()
    val homeItems: SharedFlow<List<HomeItem>> = _homeItems

    private val _nextUrl = MutableSharedFlow<String>()
    val nextUrl: SharedFlow<String> = _nextUrl

    fun getHome(url: String, categoryId: Int) {
        // An empty url, such as the value nextUrl emits when there is no next page, stops paging
        // before any request or progress bar.
        if (url.isEmpty()) return
        showProgressbar()
        viewModelScope.launch {
            homeRepository.getHome(url).collect { result ->
                if (result is RepositoryResult.SuccessResult) {
                    val home = result.data
                    when {
                        homeHashMap.containsKey(categoryId) -> {
                            // A null results list leaves the cached list unchanged.
                            home.results?.let { homeHashMap[categoryId]?.addAll(it) }
                        }
                        else -> {
                            homeHashMap[categoryId] = ArrayList(home.results.orEmpty())
                        }
                    }
                    // Only supported row types whose first product is a movie are shown
                    home.results.orEmpty()
                        .filter {
                            // For example, a NORMAL_LIST row whose first product is a movie
                            // passes, while a row with null or empty products is dropped.
                            it.rowMode in arrayListOf(
                                RowTypes.NORMAL_SINGLE.value,
                                RowTypes.NORMAL_LIST.value,
                                RowTypes.FEATURE_SINGLE.value,
                                RowTypes.FEATURE_LIST.value,
                            ) && it.products?.isNotEmpty() == true && (it.products?.get(0)?.productType == ProductTypes.MOVIE.value)
                        }
                        .let {
                            _homeItems.emit(it)
                            // Emitted after the rows; a null next becomes an empty string.
                            _nextUrl.emit(home.next ?: "")
                        }
                    hideProgressbar()
                }
                if (result is RepositoryResult.ErrorResult) {
                    showErrorMessage(result.error.errorMessage)
                    hideProgressbar()
                    // The lambda repeats the same request, but when or whether it runs is decided
                    // by processError.
                    processError(result.error) {
                        getHome(url, categoryId)
                    }
                }
            }
        }
    }

    /**
     * Always asks for page 1 with 15 rows, inserting both ids verbatim into the query.
     */
    fun generateHomeBaseUrl(categoryId: Int, ageLimitId: Int) =
        serverUrl("https://api.video-app.example/api/v3/home/8/?category_id=${categoryId}&limit=15&page=1&limit_age=${ageLimitId}")

}
