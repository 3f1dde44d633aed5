package com.cyvarel.ngbt.android.app.registration.step4

import com.cyvarel.ngbt.android.app.network.entity.registration.RegistrationStepThreeEntity
import java.io.Serializable

/**
 * What registration step 4 starts from: the step-three response.
 */
data class RegistrationStep4Data(
    val patientEntity: RegistrationStepThreeEntity
) : Serializable
