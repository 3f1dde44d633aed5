/*
 * Subclasses implement search on top of two paths. setupEmptyItems shows the no-results message at
 * once, and searchInCatalogWithAutoCompleteList sends the trimmed query and answers through the
 * view later. Both cancel the pending call first, so only the latest request can reach the view.
 * Every answer goes through view, which is null between detachView and the next attachView, and an
 * answer that arrives while it is null is dropped.
 */
package com.cyvarel.ngbt.android.app.diary.search.tabs

import android.app.Application
import androidx.annotation.StringRes
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.diary.search.CatalogViewHolderModelMapper
import com.cyvarel.ngbt.android.app.diary.search.SearchFoodDataSource
import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodItemType
import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodListItemViewModel
import com.cyvarel.ngbt.android.app.navigation.Navigator
import com.cyvarel.ngbt.android.app.network.api.ApiService
import com.cyvarel.ngbt.android.app.network.entity.FoodEntry
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor
import com.cyvarel.ngbt.android.app.network.service.favorite.FoodStateService
import com.cyvarel.ngbt.android.app.preference.PreferenceProvider
import com.cyvarel.ngbt.android.app.utils.LanguageProvider
import retrofit2.Call

/**
 * Searches the catalog and hands the view its rows: the mapped foods, or one EMPTY_VIEW row with a
 * message.
 */
abstract class BaseSearchFoodListPresenter<V : SearchFoodListView>(
    private val application: Application,
    navigator: Navigator,
    preferenceProvider: PreferenceProvider,
    private val requestExecutor: RequestExecutor,
    private val apiService: ApiService,
    protected val languageProvider: LanguageProvider,
    searchFoodDataSource: SearchFoodDataSource,
    foodStateService: FoodStateService,
    private val catalogViewHolderModelMapper: CatalogViewHolderModelMapper
) {

    /**
     * Set by attachView and cleared by detachView; each delivery checks it for null.
     */
    protected var view: V? = null

    /**
     * For each Show more button's position in the last results, the positions that it adds.
     */
    protected var showMoreElements: HashMap<Int, MutableList<Int>>? = null

    /**
     * The search under way; a newer query cancels it, so older results never replace newer ones.
     */
    private var searchCall: Call<List<FoodEntry>>? = null

    /**
     * Shown for a query not worth searching.
     */
    @get:StringRes
    abstract val noResultsMessageRes: Int

    /**
     * Shown when the catalog has no match.
     */
    @get:StringRes
    abstract val noSearchResultsMessageRes: Int

    fun attachView(view: V) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    abstract fun search(query: String, skip: Int, take: Int, isLoadMore: Boolean)

    /**
     * True for any text with a non-space character, so "  " is not searched.
     */
    protected fun isSearchQueryValid(query: String): Boolean = query.isNotBlank()

    protected fun setupEmptyItems() {
        // Cancelling first stops a slower, earlier search from replacing this message when it
        // returns.
        searchCall?.cancel()
        showMessage(noResultsMessageRes)
    }

    protected fun searchInCatalogWithAutoCompleteList(query: String, isLoadMore: Boolean) {
        searchCall?.cancel()
        // Stored before the request runs, so the next search can cancel it.
        val call = apiService.searchCatalog(query.trim()).also { searchCall = it }
        requestExecutor.execute(call, { entries ->
            if (entries.isEmpty()) {
                showMessage(noSearchResultsMessageRes)
            } else {
                // Replaced only on a non-empty result; an empty result or a failure keeps the
                // previous map.
                showMoreElements = catalogViewHolderModelMapper.getShowMoreElements(entries)
                view?.showFoodItems(
                    catalogViewHolderModelMapper.mapFoodForCatalog(
                        entries,
                        FoodItemType.CATALOG,
                        languageProvider.provide()
                    )
                )
            }
        }, { showMessage(R.string.search_food_error) })
    }

    private fun showMessage(@StringRes messageRes: Int) {
        // The view gets a list of one EMPTY_VIEW row whose message is resolved through the
        // application.
        view?.showFoodItems(
            listOf(FoodListItemViewModel(FoodItemType.EMPTY_VIEW, emptyMessage = application.getString(messageRes)))
        )
    }
}
