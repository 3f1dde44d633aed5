package com.cyvarel.ngbt.android.app.network.entity

import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodCatalogType

/**
 * What one catalog row shows. positionOfFoodListModel is the row's index in the full result list.
 */
class CatalogViewHolderModel {
    var isHeaderStandardFoods = false
    var isHeaderBrandFoods = false
    var isHeaderVisible = false
    var isShowMoreButtonVisible = false
    var positionOfFoodListModel: Int? = null
    var catalogFoodType: FoodCatalogType? = null
    var headerText: String? = null
    var name: CharSequence? = null
    var calories: String? = null
    var info: String? = null
}
