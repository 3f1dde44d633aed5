/*
 * Food state service with no members, built by its injectable empty constructor.
 */
package com.cyvarel.ngbt.android.app.network.service.favorite

import javax.inject.Inject

class FoodStateService @Inject constructor()
