/*
 * Whether a catalog food is a standard food or a brand food.
 */
package com.cyvarel.ngbt.android.app.diary.search.adapter.model

enum class FoodCatalogType {
    STANDARD,
    BRAND
}
