/*
 * Each time the view is created, a new presenter is built with its own dependencies, the fragment
 * attaches to it, and the list and search field are wired. Every text change, and the text present
 * at the start, runs a search for the first page of 100 rows. The presenter answers through
 * showFoodItems, which passes the rows through loadInitialData before the adapter shows them. Show
 * more clicks travel from the adapter to showMoreElements and into addNewElements. The presenter
 * is detached in onDestroyView, so an answer that arrives after the view is gone is dropped.
 */
package com.cyvarel.ngbt.android.app.diary.search.tabs.catalog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.diary.search.CatalogViewHolderModelMapper
import com.cyvarel.ngbt.android.app.diary.search.SearchFoodDataSource
import com.cyvarel.ngbt.android.app.diary.search.adapter.SearchFoodListAdapter
import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodListItemViewModel
import com.cyvarel.ngbt.android.app.diary.search.tabs.SearchFoodListView
import com.cyvarel.ngbt.android.app.navigation.Navigator
import com.cyvarel.ngbt.android.app.network.api.ApiService
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor
import com.cyvarel.ngbt.android.app.network.service.favorite.FoodStateService
import com.cyvarel.ngbt.android.app.preference.PreferenceProvider
import com.cyvarel.ngbt.android.app.utils.LanguageProvider

/**
 * The catalog food search: a search field and the list of results.
 */
class CatalogSearchFoodListFragment : Fragment(R.layout.fragment_catalog_search), SearchFoodListView {

    /**
     * Set in onViewCreated; a use before then throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: CatalogSearchFoodListPresenter

    private val adapter = SearchFoodListAdapter(::showMoreElements)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        presenter = CatalogSearchFoodListPresenter(
            requireActivity().application,
            Navigator(),
            PreferenceProvider(),
            RequestExecutor(),
            ApiService.create(getString(R.string.server_url)),
            SearchFoodDataSource(),
            FoodStateService(),
            LanguageProvider(context),
            CatalogViewHolderModelMapper(context)
        )
        // Attached before the first search, so an answer given at once still reaches this
        // fragment.
        presenter.attachView(this)

        view.findViewById<RecyclerView>(R.id.foodList).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@CatalogSearchFoodListFragment.adapter
        }
        val searchField = view.findViewById<EditText>(R.id.searchField)
        searchField.doAfterTextChanged { search(it.toString()) }
        // Searches the current text once, so the list is filled before the first edit.
        search(searchField.text.toString())
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showFoodItems(items: List<FoodListItemViewModel>) {
        adapter.setItems(presenter.loadInitialData(items))
    }

    private fun search(query: String) {
        presenter.search(query, FIRST_PAGE, PAGE_SIZE, false)
    }

    /**
     * Inserts the rows that the Show more button at [holderPosition] stands for.
     */
    private fun showMoreElements(holderPosition: Int, modelPosition: Int?) {
        // A null result leaves the list as it is.
        presenter.addNewElements(holderPosition, modelPosition)?.let { adapter.setItems(it) }
    }

    companion object {
        private const val FIRST_PAGE = 0
        private const val PAGE_SIZE = 100
    }
}
