/*
 * Jackson reads the step-four registration reply here, mapping RegistrationCompleted to isSuccess
 * and skipping Habits.
 */
package com.cyvarel.ngbt.android.app.network.entity.registration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties("Habits")
data class RegistrationStepFourEntity (
        @JsonProperty("RegistrationCompleted")
        var isSuccess : Boolean = false)
