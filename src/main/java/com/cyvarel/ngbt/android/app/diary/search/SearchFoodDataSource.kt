/*
 * Search data source with no members, built by its injectable empty constructor.
 */
package com.cyvarel.ngbt.android.app.diary.search

import javax.inject.Inject

class SearchFoodDataSource @Inject constructor()
