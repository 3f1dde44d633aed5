/*
 * One food search list row: its kind, plus an optional entry, empty message, query, language and
 * catalog model, each with a default when not given.
 */
package com.cyvarel.ngbt.android.app.diary.search.adapter.model

import com.cyvarel.ngbt.android.app.network.entity.CatalogViewHolderModel
import com.cyvarel.ngbt.android.app.network.entity.FoodEntry
import com.cyvarel.ngbt.android.app.network.entity.Language

data class FoodListItemViewModel(
    val type: FoodItemType,

    val foodEntry: FoodEntry? = null,
    val emptyMessage: String = "",
    val searchQuery: String? = null,
    val language: Language = Language.English,
    val catalogViewHolderModel: CatalogViewHolderModel? = null
)
