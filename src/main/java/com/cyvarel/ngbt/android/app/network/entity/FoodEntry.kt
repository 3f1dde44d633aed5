package com.cyvarel.ngbt.android.app.network.entity

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A catalog food as the server sends it. A null or empty brand marks a standard food.
 */
data class FoodEntry(
    @JsonProperty("FoodName")
    val foodName: String? = null,

    @JsonProperty("Brand")
    val brand: String? = null,

    @JsonProperty("Calories")
    val calories: Double = 0.0,

    @JsonProperty("ServingSize")
    val servingSize: Double = 0.0,

    @JsonProperty("MeasureUnitUiName")
    val measureUnitUiName: String? = null,

    @JsonProperty("LastTrackedServingCount")
    val lastTrackedServingCount: Double = 0.0
)
