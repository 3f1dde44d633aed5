/*
 * Navigator has no members and is built by its injectable empty constructor.
 */
package com.cyvarel.ngbt.android.app.navigation

import javax.inject.Inject

class Navigator @Inject constructor()
