/*
 * The fields a registration section reports through getInvalidRequiredFields; PHONE is the only
 * value.
 */
package com.cyvarel.ngbt.android.app.registration.step4

enum class RequiredField {
    PHONE
}
