/*
 * An empty class that dependency injection can construct with no arguments.
 */
package com.cyvarel.ngbt.android.app.preference

import javax.inject.Inject

class PreferenceProvider @Inject constructor()
