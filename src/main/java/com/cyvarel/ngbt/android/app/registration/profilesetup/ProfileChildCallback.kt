package com.cyvarel.ngbt.android.app.registration.profilesetup

import com.cyvarel.ngbt.android.app.network.entity.requestModel.profilesetup.ProfileSetupRequest

/**
 * A profile setup section writes its input into the profile setup request.
 */
interface ProfileChildCallback {
    fun updateDataForUpload(request: ProfileSetupRequest)
}
