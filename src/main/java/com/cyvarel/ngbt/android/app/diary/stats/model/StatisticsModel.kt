package com.cyvarel.ngbt.android.app.diary.stats.model

data class StatisticsModel(
    val weightGoal: WeightGoalModel
)

/**
 * Weights are in pounds; desiredGoalDate is in the pattern yyyy-MM-dd'T'HH:mm ZZZZZ.
 */
data class WeightGoalModel(
    val currentWeightValue: Double = 0.0,
    val desiredGoalWeight: Double = 0.0,
    val desiredGoalDate: String? = null
)
