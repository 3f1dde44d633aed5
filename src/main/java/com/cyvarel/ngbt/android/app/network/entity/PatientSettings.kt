/*
 * Settings response: the patient's settings plus lists of states, countries and time zone names.
 * Each of these starts null.
 */
package com.cyvarel.ngbt.android.app.network.entity

import com.fasterxml.jackson.annotation.JsonProperty

class PatientSettings {
    @JsonProperty("Settings")
    var settings: SettingsEntity? = null

    @JsonProperty("States")
    var stateList: List<StateEntity>? = null

    @JsonProperty("Countries")
    var countryList: List<Country>? = null

    @JsonProperty("TimeZones")
    var timeZoneList: List<String>? = null
}
