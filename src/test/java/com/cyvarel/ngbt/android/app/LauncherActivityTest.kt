/*
 * Checks how LauncherActivity chooses its first fragment from the launch intent. When the intent
 * names a fragment class and carries an arguments bundle, that fragment is shown with those
 * arguments. When the intent names no fragment, the catalog search is shown.
 */
package com.cyvarel.ngbt.android.app

import android.content.Intent
import android.widget.EditText
import com.cyvarel.ngbt.android.app.constants.ApplicationConstants
import com.cyvarel.ngbt.android.app.diary.search.tabs.catalog.CatalogSearchFoodListFragment
import com.cyvarel.ngbt.android.app.registration.profilesetup.ProfileDataEntity
import com.cyvarel.ngbt.android.app.registration.step4.phones.RegistrationPhonesInformationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    private fun launch(intent: Intent) =
        Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()

    @Test
    fun showsTheFragmentThatTheIntentNamesWithItsArguments() {
        // The bundle is built by the fragment's own newInstance, so it has exactly the shape the
        // fragment reads.
        val args = RegistrationPhonesInformationFragment
            .newInstance(ProfileDataEntity(mobilePhoneNumber = "5550100")).arguments
        val activity = launch(
            Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
                .putExtra(ApplicationConstants.EXTRA_FRAGMENT_NAME, RegistrationPhonesInformationFragment::class.java.name)
                .putExtra(ApplicationConstants.EXTRA_FRAGMENT_ARGS, args)
        )

        // R.id.container is the view the activity places its fragment in.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(fragment is RegistrationPhonesInformationFragment)
        // The profile's number showing up in mobilePhone proves that the arguments were passed
        // through, not only the class.
        assertEquals("5550100", fragment!!.requireView().findViewById<EditText>(R.id.mobilePhone).text.toString())
    }

    @Test
    fun opensTheCatalogSearchWhenTheIntentNamesNoFragment() {
        // This intent carries neither a fragment name nor arguments.
        val activity = launch(Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java))

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is CatalogSearchFoodListFragment)
    }
}
