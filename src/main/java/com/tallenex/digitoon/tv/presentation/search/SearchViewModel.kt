/*
 * Runs searches through the search repository and pushes each successful result into a shared flow
 * for the screen to collect, while driving the base class's progress and error display. Each call
 * to search cancels the job from the previous call before starting a new one. The category sent
 * with the request depends on a flag read from the user repository.
 */
package com.tallenex.digitoon.tv.presentation.search

import androidx.lifecycle.viewModelScope
import com.tallenex.digitoon.tv.data.model.Search
import com.tallenex.digitoon.tv.data.model.SearchRequestModel
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.repository.search.SearchRepository
import com.tallenex.digitoon.tv.data.repository.user.UserRepository
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(private val searchRepository: SearchRepository, private val userRepository: UserRepository) : BaseViewModel() {
    /**
     * Created with no replay and no extra buffer, so emit waits until active collectors take each
     * value, and a result emitted while nothing is collecting is dropped.
     */
    private val _searchResults = MutableSharedFlow<Search>()
    val searchResults: SharedFlow<Search> = _searchResults

    private var searchJob: Job? = null

    /**
     * Progress is shown before the coroutine starts and hidden on success or error. A new search
     * cancels the one still running, so an older answer cannot replace newer results.
     */
    fun search(query : String, parentCategoryId : Int) {
        showProgressbar()

        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Users flagged as "khareji" always search in category 446
            searchRepository.search(SearchRequestModel(if (userRepository.isKhareji()) 446 else parentCategoryId, query, 30, 0)).collect {
                if(it is RepositoryResult.SuccessResult){
                    _searchResults.emit(it.data)
                    hideProgressbar()
                }
                if(it is RepositoryResult.ErrorResult){
                    showErrorMessage(it.error.errorMessage)
                    hideProgressbar()
                    // The retry lambda reruns search with the same query and category, and that
                    // call cancels whatever job is stored at that moment.
                    processError(it.error) {
                        search(query, parentCategoryId)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "SearchViewModel"
    }
}
