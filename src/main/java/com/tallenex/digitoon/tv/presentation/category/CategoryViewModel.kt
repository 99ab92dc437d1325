/*
 * Loads categories from CategoryRepository and republishes them to the UI through two hot shared
 * flows, one for the top level and one for a chosen parent's children. Each load shows the
 * progress bar, collects the repository flow in viewModelScope, and hides the bar on either a
 * success or an error result. Errors go to BaseViewModel.processError along with a lambda that
 * repeats the same request.
 */
package com.tallenex.digitoon.tv.presentation.category

import androidx.lifecycle.viewModelScope
import com.tallenex.digitoon.tv.data.model.Category
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.repository.category.CategoryRepository
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository
) :
    BaseViewModel() {

    /**
     * Created with no replay or buffer, so a list emitted while no collector is subscribed is
     * dropped; screens must start collecting before calling the loaders.
     */
    private val _categories = MutableSharedFlow<List<Category>>()
    val categories: SharedFlow<List<Category>> = _categories

    private val _rootCategories = MutableSharedFlow<List<Category>>()
    val rootCategories: SharedFlow<List<Category>> = _rootCategories

    fun getRootCategories() {
        showProgressbar()
        viewModelScope.launch {
            // Parent id 0 is the request used for the top-level categories.
            categoryRepository.getCategories(0).collect {
                if (it is RepositoryResult.SuccessResult) {
                    val categories = it.data
                    hideProgressbar()
                    // Categories 215 and 133 are left out of the root list
                    _rootCategories.emit(
                        categories.filter { arrayListOf(215, 133).contains(it.id).not() }
                    )
                }

                if (it is RepositoryResult.ErrorResult) {
                    // The retry lambda re-runs the whole load, including showing the progress bar
                    // again.
                    processError(it.error, { getRootCategories() })
                    hideProgressbar()
                }
            }
        }
    }

    /**
     * Each call launches a separate collection without cancelling earlier ones, so overlapping
     * calls can emit on categories in any order.
     */
    fun getCategoryList(parentCategoryId: Int) {
        showProgressbar()
        viewModelScope.launch {
            categoryRepository.getCategories(parentCategoryId).collect {
                if (it is RepositoryResult.SuccessResult) {
                    val categories = it.data
                    hideProgressbar()
                    _categories.emit(categories)
                }

                if (it is RepositoryResult.ErrorResult) {
                    processError(it.error, { getCategoryList(parentCategoryId) })
                    hideProgressbar()
                }
            }
        }
    }

    companion object {
        private const val TAG = "CategoryViewModel"
    }

}
