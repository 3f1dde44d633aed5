/*
 * Unit systems that a patient's settings can name: imperial or British.
 */
package com.cyvarel.ngbt.android.app.network.entity

enum class MeasurementUnitType {
    IMPERIAL,
    BRITISH
}
