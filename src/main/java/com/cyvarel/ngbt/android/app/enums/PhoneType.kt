/*
 * The two kinds of number a phone field can hold: mobile and home.
 */
package com.cyvarel.ngbt.android.app.enums

enum class PhoneType {
    MOBILE,
    HOME
}
