/*
 * Receives the full list of rows to show, including message rows.
 */
package com.cyvarel.ngbt.android.app.diary.search.tabs

import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodListItemViewModel

interface SearchFoodListView {
    fun showFoodItems(items: List<FoodListItemViewModel>)
}
