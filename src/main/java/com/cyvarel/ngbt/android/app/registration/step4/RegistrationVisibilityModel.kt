/*
 * A serializable flag that Jackson maps to the JSON key IsHideAddressSection; it defaults to
 * false.
 */
package com.cyvarel.ngbt.android.app.registration.step4

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class RegistrationVisibilityModel(
    @JsonProperty("IsHideAddressSection")
    val isHideAddressSection: Boolean = false
) : Serializable
