/*
 * Serializable state entry with no members; settings list these under States.
 */
package com.cyvarel.ngbt.android.app.network.entity

import java.io.Serializable

class StateEntity : Serializable
