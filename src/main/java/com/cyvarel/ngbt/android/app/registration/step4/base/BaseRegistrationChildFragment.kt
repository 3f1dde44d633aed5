/*
 * Base class for the fragments that make up each step-4 section. The view is inflated from
 * whatever layout the subclass names. A host then checks and collects each section's input through
 * three abstract calls.
 */
package com.cyvarel.ngbt.android.app.registration.step4.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.cyvarel.ngbt.android.app.network.entity.requestModel.registration.RegistrationStepFourRequest
import com.cyvarel.ngbt.android.app.registration.step4.RequiredField

/**
 * One section of registration step 4: it shows [layoutRes], checks its input and writes it into
 * the step-four request.
 */
abstract class BaseRegistrationChildFragment : Fragment() {

    @get:LayoutRes
    protected abstract val layoutRes: Int

    /**
     * The view is not attached to container here, because the fragment manager adds the returned
     * view to the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(layoutRes, container, false)

    /**
     * Subclasses answer validity, list which fields failed, and copy their input into the shared
     * request; the host decides the order of these calls.
     */
    abstract fun isEnteredDataValid(): Boolean

    abstract fun getInvalidRequiredFields(): Collection<RequiredField>

    abstract fun updateDataForUpload(request: RegistrationStepFourRequest)
}
