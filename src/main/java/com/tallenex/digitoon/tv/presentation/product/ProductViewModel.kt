/*
 * Loads product details, related products and paged category products from the repositories, and
 * republishes them on shared flows, with state flows mirroring details and related lists for the
 * details screen. Details go through handleProductFiles, which either replaces a product's files
 * with custom video links (a fixed URL or links fetched from the custom video repository) or
 * reverses its files, and then emits the product. Collectors started in init turn every emission
 * into a Success state, while request failures set Error states directly. On failures the requests
 * show a message, hide the progress bar and pass processError a lambda that repeats the same call.
 * campaignId is shared state that extractVideoLink sets before custom links are mapped.
 */
package com.tallenex.digitoon.tv.presentation.product

import androidx.lifecycle.viewModelScope
import com.tallenex.digitoon.tv.data.model.ControllerType
import com.tallenex.digitoon.tv.data.model.CustomLink
import com.tallenex.digitoon.tv.data.model.File
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.repository.customvideo.CustomVideoRepository
import com.tallenex.digitoon.tv.data.repository.product.ProductRepository
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel
import com.tallenex.digitoon.tv.util.constants.ProductTypes
import com.tallenex.digitoon.tv.util.ext.isNumeric
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.tallenex.digitoon.tv.util.DataState

class ProductViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val customVideoRepository: CustomVideoRepository
) : BaseViewModel() {

    /**
     * Keeps every loaded page per category id, unfiltered and appended in arrival order. Only the
     * latest page's movies reach categoryProducts.
     */
    val categoryProductsHashMap = hashMapOf<Int, ArrayList<Product>>()
    /**
     * Written by extractVideoLink and stamped on each File by mapCustomLinksToFiles. It keeps the
     * value from the last custom video product handled.
     */
    var campaignId: Int? = null

    private val _categoryProducts = MutableSharedFlow<List<Product>>()
    val categoryProducts: SharedFlow<List<Product>> = _categoryProducts

    private val _productDetails = MutableSharedFlow<Product>()
    val productDetails: SharedFlow<Product> = _productDetails

    private val _relatedProducts = MutableSharedFlow<List<Product>>()
    val relatedProducts: SharedFlow<List<Product>> = _relatedProducts

    /**
     * The same answers as states for the details screen: Loading until the first one, then the
     * latest product or related list, or the error of a failed request.
     */
    private val _productDetailsState = MutableStateFlow<DataState<Product>>(DataState.Loading)
    val productDetailsState: StateFlow<DataState<Product>> = _productDetailsState

    private val _relatedProductsState =
        MutableStateFlow<DataState<List<Product>>>(DataState.Loading)
    val relatedProductsState: StateFlow<DataState<List<Product>>> =
        _relatedProductsState

    /**
     * These collectors start when the view model is built, so each later emission on the two
     * shared flows becomes a Success state. Errors never pass through these flows and are written
     * to the state flows directly.
     */
    init {
        viewModelScope.launch {
            productDetails.collect { _productDetailsState.value = DataState.Success(it) }
        }
        viewModelScope.launch {
            relatedProducts.collect { _relatedProductsState.value = DataState.Success(it) }
        }
    }

    /**
     * Stays -1 until a details request fails, then holds the last error code. Later successes do
     * not reset it.
     */
    private val _detailErrorCode = MutableStateFlow(-1)
    val detailErrorCode: StateFlow<Int> = _detailErrorCode

    /**
     * Success goes through handleProductFiles instead of emitting directly, so the product may
     * only be emitted later, after a custom link request.
     */
    fun getProductDetails(productId: Int) {
        showProgressbar()
        viewModelScope.launch {
            productRepository.getProductDetails(productId).collect { result ->
                if (result is RepositoryResult.SuccessResult) {
                    handleProductFiles(result.data)
                    hideProgressbar()
                }
                if (result is RepositoryResult.ErrorResult) {
                    showErrorMessage(result.error.errorMessage)
                    hideProgressbar()
                    _productDetailsState.value = DataState.Error(result.error)
                    _detailErrorCode.value = result.error.errorCode
                    processError(result.error) {
                        getProductDetails(productId)
                    }
                }
            }
        }
    }

    /**
     * Unlike the other loaders, this one never shows the progress bar but hides it on every
     * result.
     */
    fun getRelatedProducts(productId: Int) {
        viewModelScope.launch {
            productRepository.getRelatedProducts(productId).collect { result ->
                if (result is RepositoryResult.SuccessResult) {
                    _relatedProducts.emit(result.data)
                    hideProgressbar()
                }
                if (result is RepositoryResult.ErrorResult) {
                    showErrorMessage(result.error.errorMessage)
                    hideProgressbar()
                    _relatedProductsState.value = DataState.Error(result.error)
                    processError(result.error) {
                        getRelatedProducts(productId)
                    }
                }
            }
        }
    }

    /**
     * The repository takes limit before offset. For example, two pages of 20 for category 5 leave
     * 40 products in the map under 5, while the flow receives only the movies of each page, one
     * page at a time.
     */
    fun getCategoryProducts(categoryId: Int, offset: Int, limit: Int = 20) {
        showProgressbar()
        viewModelScope.launch {
            productRepository.getCategoryProducts(categoryId, limit, offset).collect { result ->
                if (result is RepositoryResult.SuccessResult) {
                    if (categoryProductsHashMap.containsKey(categoryId)) {
                        categoryProductsHashMap[categoryId]?.addAll(result.data)
                    } else {
                        // The first page's list object itself is stored, so later pages are
                        // appended into it. The cast expects the repository to return an
                        // ArrayList.
                        categoryProductsHashMap[categoryId] = result.data as ArrayList<Product>
                    }
                    // Only products whose type matches the MOVIE value are emitted, but the map
                    // above keeps all types.
                    _categoryProducts.emit(result.data.filter { product -> product.productType == ProductTypes.MOVIE.value })
                    hideProgressbar()
                }
                if (result is RepositoryResult.ErrorResult) {
                    showErrorMessage(result.error.errorMessage)
                    hideProgressbar()
                    processError(result.error) {
                        getCategoryProducts(categoryId, offset, limit)
                    }
                }
            }
        }
    }

    /**
     * A null product emits nothing. Without a custom video, files [a, b, c] become [c, b, a]
     * before emitting.
     */
    private suspend fun handleProductFiles(product: Product?) {
        // Products with a custom video get their files from the custom video source instead
        if (product?.customJson?.customVideo != null) {
            extractVideoLink(product)
            return
        }
        if (!product?.files.isNullOrEmpty()) {
            product?.files = product?.files?.reversed()
        }
        product?.let {
            _productDetails.emit(it)
        }
    }


    /**
     * The caller has already checked that customVideo is non-null. A requestType other than "api"
     * or "fix" emits nothing, so the details flow gets no product.
     */
    private suspend fun extractVideoLink(product: Product) {
        val customVideo = product.customJson?.customVideo
        // Set campaignId before any links are mapped, because mapCustomLinksToFiles stamps it on
        // every File it builds. A missing or non-numeric paramValue leaves it null.
        campaignId = if (customVideo!!.paramValue?.isNumeric() == true) customVideo.paramValue?.toInt() else null
        when (customVideo.requestType) {
            "api" -> {
                getCustomVideoLink(product)
            }
            "fix" -> {
                // The fixed URL becomes a single CustomLink and therefore a single File.
                val customLinks = ArrayList(setOf(CustomLink(customVideo.fixUrl!!)))
                val fixedFiles = mapCustomLinksToFiles(customLinks)
                // The copy (of an empty list when the product has none) is cleared and assigned
                // back, so product.files ends up holding only the fixed link.
                (product.files ?: listOf()).toMutableList().also {
                    it.clear()
                    it.addAll(fixedFiles)
                    product.files = it
                    _productDetails.emit(product)

                }
            }
        }
    }

    /**
     * Keeps link order. Each File gets id -1, and controllerType 1 maps to VOD, 2 to LIVE and any
     * other value to NOT_DEFINED.
     */
    private fun mapCustomLinksToFiles(customLinks: List<CustomLink>): ArrayList<File> {
        val files = ArrayList<File>()
        customLinks.forEach { customLink ->
            val mFile = File().also {
                it.id = -1
                it.name = customLink.name
                it.file = customLink.link
                it.controllerType = when (customLink.controllerType) {
                    1 -> ControllerType.VOD
                    2 -> ControllerType.LIVE
                    else ->  ControllerType.NOT_DEFINED
                }
                it.customLinkMessage = customLink.message
                it.customLinkProvider = customLink.provider
                it.customLinkCampaignId = campaignId
            }
            files.add(mFile)
        }
        return files
    }

    /**
     * Runs in its own coroutine, so the details request has already hidden the progress bar before
     * the links arrive. On failure no message is shown. It sets the Error state, and the retry
     * fetches links again for the same product.
     */
    private fun getCustomVideoLink(product: Product) {
        val customVideo = product.customJson?.customVideo
        customVideo?.let {
            viewModelScope.launch {
                customVideoRepository.getCustomVideoLink(it).collect { result ->
                    if (result is RepositoryResult.SuccessResult) {
                        val linkFiles: List<File> = mapCustomLinksToFiles(result.data)
                        (product.files ?: listOf()).toMutableList().also {
                            it.clear()
                            it.addAll(linkFiles)
                            product.files = it
                            _productDetails.emit(product)
                        }
                    }
                    if (result is RepositoryResult.ErrorResult) {
                        _productDetailsState.value = DataState.Error(result.error)
                        processError(result.error) {
                            getCustomVideoLink(product)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "ProductViewModel"
    }
}
