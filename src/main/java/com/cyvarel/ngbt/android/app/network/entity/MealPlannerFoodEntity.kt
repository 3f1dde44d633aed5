/*
 * Meal planner food entity class that declares no members.
 */
package com.cyvarel.ngbt.android.app.network.entity

class MealPlannerFoodEntity
