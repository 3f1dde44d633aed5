package com.cyvarel.ngbt.android.app.utils

import android.content.Context
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.network.entity.MeasurementUnitType
import com.cyvarel.ngbt.android.app.preference.PatientSettingsPreference
import com.cyvarel.ngbt.android.app.utils.cryptography.Cryptography
import com.cyvarel.ngbt.android.app.utils.json.mapper.JsonMapper
import kotlin.math.roundToInt

object MeasurementUnitUtils {

    const val POUNDS_IN_STONE = 14

    /**
     * True when the unit saved for the patient is British (stones and pounds).
     */
    @JvmStatic
    fun isBritishMeasurementUnit(context: Context): Boolean =
        PatientSettingsPreference(context, JsonMapper(), Cryptography(context))
            .getMeasurementUnitType() == MeasurementUnitType.BRITISH

    @JvmStatic
    fun getWeightInBritishPounds(stones: Double, pounds: Double): Double =
        stones * POUNDS_IN_STONE + pounds

    /**
     * A weight in pounds as whole stones and pounds, e.g. 171 gives "12 st 3 lb".
     */
    @JvmStatic
    fun getBritishWeightString(context: Context, weightInPounds: Double): String {
        val pounds = weightInPounds.roundToInt()
        return context.getString(
            R.string.british_weight_format,
            pounds / POUNDS_IN_STONE,
            pounds % POUNDS_IN_STONE
        )
    }
}
