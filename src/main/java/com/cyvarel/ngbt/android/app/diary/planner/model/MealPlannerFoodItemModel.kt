/*
 * A row model for a meal planner list: viewType tells a header (HEADER_TYPE 0) from a food row
 * (ITEM_TYPE 1, the default), with optional meal type, food entity and added and preview flags.
 */
package com.cyvarel.ngbt.android.app.diary.planner.model

import com.cyvarel.ngbt.android.app.enums.MealType
import com.cyvarel.ngbt.android.app.network.entity.MealPlannerFoodEntity

data class MealPlannerFoodItemModel(
    val viewType: Int = ITEM_TYPE,
    val mealType: MealType? = null,
    val entity: MealPlannerFoodEntity? = null,
    val isAdded: Boolean = false,
    val isPreview: Boolean = false
) {
    companion object {
        const val HEADER_TYPE = 0
        const val ITEM_TYPE = 1
    }
}
