/*
 * Presents catalog food search results and their show-more expansion. A valid query goes to the
 * inherited catalog search, and any other query produces the empty rows. loadInitialData stores
 * the full result list and, for English, trims it to a first page. addNewElements then inserts the
 * hidden items that showMoreElements lists for a tapped row. Both lists are shared state, so
 * loadInitialData must run before any expansion.
 */
package com.cyvarel.ngbt.android.app.diary.search.tabs.catalog

import android.app.Application

import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.diary.search.CatalogViewHolderModelMapper
import com.cyvarel.ngbt.android.app.diary.search.SearchFoodDataSource
import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodCatalogType
import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodListItemViewModel
import com.cyvarel.ngbt.android.app.diary.search.tabs.BaseSearchFoodListPresenter
import com.cyvarel.ngbt.android.app.diary.search.tabs.SearchFoodListView
import com.cyvarel.ngbt.android.app.navigation.Navigator
import com.cyvarel.ngbt.android.app.network.api.ApiService
import com.cyvarel.ngbt.android.app.network.entity.Language
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor
import com.cyvarel.ngbt.android.app.network.service.favorite.FoodStateService
import com.cyvarel.ngbt.android.app.preference.PreferenceProvider
import com.cyvarel.ngbt.android.app.utils.LanguageProvider

import javax.inject.Inject

class CatalogSearchFoodListPresenter @Inject constructor(
    application: Application,
    navigator: Navigator,
    preferenceProvider: PreferenceProvider,
    requestExecutor: RequestExecutor,
    apiService: ApiService,
    searchFoodDataSource: SearchFoodDataSource,
    foodStateService: FoodStateService,
    languageProvider: LanguageProvider,
    catalogViewHolderModelMapper: CatalogViewHolderModelMapper
) : BaseSearchFoodListPresenter<SearchFoodListView>(
    application = application,
    navigator = navigator,
    preferenceProvider = preferenceProvider,
    requestExecutor = requestExecutor,
    apiService = apiService,
    languageProvider = languageProvider,
    searchFoodDataSource = searchFoodDataSource,
    foodStateService = foodStateService,
    catalogViewHolderModelMapper = catalogViewHolderModelMapper
) {

    /**
     * Offset that places inserted rows directly below the tapped row.
     */
    private val NEXT_POSITION = 1
    /**
     * Cap on the rows shown per catalog type before expansion.
     */
    private val IS_SHOW_MORE_NEEDED = 6

    /**
     * Read once at construction, so a later language change does not switch the message.
     */
    override val noResultsMessageRes =
        if (languageProvider.provide() == Language.Portuguese) R.string.no_catalog_food_portuguese else R.string.no_catalog_food

    override val noSearchResultsMessageRes =
        R.string.no_results_found_foods

    /**
     * Everything the last loadInitialData call received. The modelPosition in addNewElements and
     * hideShowMoreButton indexes this list.
     */
    private var fullListOfSearchResults: List<FoodListItemViewModel>? = null
    /**
     * Rows currently shown. Each expansion replaces this with the longer list.
     */
    private var firstShownSearchResults: List<FoodListItemViewModel>? = null

    /**
     * skip and take are unused, and isLoadMore is passed on.
     */
    override fun search(query: String, skip: Int, take: Int, isLoadMore: Boolean) {
        if (isSearchQueryValid(query)) {
            searchInCatalogWithAutoCompleteList(query, isLoadMore)
        } else {
            setupEmptyItems()
        }
    }

    fun isSearchInEnglishCatalog(): Boolean {
        return languageProvider.provide() == Language.English
    }

    fun loadInitialData(data: List<FoodListItemViewModel>): List<FoodListItemViewModel> {
        fullListOfSearchResults = data

        // A single result, or any language other than English, is returned whole and leaves
        // firstShownSearchResults as it was. Example: 10 standard and 3 brand items give 6
        // standard plus 3 brand rows in their original order. Items of any other or null catalog
        // type are dropped.
        return if (languageProvider.provide() == Language.English && data.size != 1) {
            var standardCatalogFoodCounter = 0
            var brandCatalogFoodCounter = 0
            val dataToShow = mutableListOf<FoodListItemViewModel>()
            data.forEach { item ->
                if (item.catalogViewHolderModel?.catalogFoodType == FoodCatalogType.STANDARD &&
                    standardCatalogFoodCounter < IS_SHOW_MORE_NEEDED
                ) {
                    dataToShow.add(item)
                    standardCatalogFoodCounter++
                }

                if (item.catalogViewHolderModel?.catalogFoodType == FoodCatalogType.BRAND &&
                    brandCatalogFoodCounter < IS_SHOW_MORE_NEEDED
                ) {
                    dataToShow.add(item)
                    brandCatalogFoodCounter++
                }
            }
            firstShownSearchResults = dataToShow
            dataToShow.toList()
        } else
            data
    }

    fun addNewElements(holderPosition: Int, modelPosition: Int?): List<FoodListItemViewModel>? {
        val newElements = mutableListOf<FoodListItemViewModel>()
        // Returns null and changes nothing when modelPosition is null or has no entry in
        // showMoreElements.
        return if (!isNewDataAvailable(modelPosition))
            null
        else {
            // Mutates the model in the full list. Shown rows hold the same objects, so that row's
            // button hides once it is rebound.
            hideShowMoreButton(modelPosition)
            val currentData = firstShownSearchResults ?: mutableListOf()
            newElements.addAll(currentData)

            // holderPosition indexes the shown list and must keep the insert point within its
            // size. Example: holderPosition 5 with listed indices 6, 7 and 8 inserts those items
            // at 6, 7 and 8, keeping the list order.
            var position = holderPosition + NEXT_POSITION
            showMoreElements?.get(modelPosition)?.forEach { elementNumber ->
                fullListOfSearchResults?.get(elementNumber)?.let {
                    newElements.add(position, it)
                    position++
                }
            }
            // Storing the grown list lets a later expansion insert into it.
            firstShownSearchResults = newElements
            newElements
        }
    }

    private fun isNewDataAvailable(modelPosition: Int?): Boolean {
        return modelPosition != null && showMoreElements?.containsKey(modelPosition) == true
    }

    private fun hideShowMoreButton(modelPosition: Int?) {
        modelPosition?.let {
            fullListOfSearchResults?.get(it)?.catalogViewHolderModel?.isShowMoreButtonVisible =
                false
        }
    }
}
