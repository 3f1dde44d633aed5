package com.cyvarel.ngbt.android.app.utils.json.mapper

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.module.kotlin.kotlinModule
import javax.inject.Inject

/**
 * Jackson with its Kotlin module, so fields absent from the JSON keep their Kotlin defaults.
 * Unknown fields are skipped.
 */
class JsonMapper @Inject constructor() : ObjectMapper() {
    init {
        registerModule(kotlinModule())
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
    }
}
