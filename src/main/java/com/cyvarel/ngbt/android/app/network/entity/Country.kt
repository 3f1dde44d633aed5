package com.cyvarel.ngbt.android.app.network.entity

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * phoneCode is the dialling code, such as "+44".
 */
data class Country(
    @JsonProperty("PhoneCode")
    val phoneCode: String? = null
) : Serializable
