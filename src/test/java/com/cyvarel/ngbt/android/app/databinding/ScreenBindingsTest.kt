/*
 * Exercises the generated view binding classes against the real layouts, inflated with a started
 * LauncherActivity's inflater. Each binding's fields must point at views with the expected IDs.
 * The bind call must throw an exception whose message names a required view that has been removed.
 */
package com.cyvarel.ngbt.android.app.databinding

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.commonsware.cwac.layouts.AspectLockedFrameLayout
import com.cyvarel.ngbt.android.app.LauncherActivity
import com.cyvarel.ngbt.android.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenBindingsTest {

    /**
     * The inflater comes from a started activity, so the layouts inflate with that activity's
     * context.
     */
    private val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    private val inflater = activity.layoutInflater

    @Test
    fun everyBindingInflatesItsLayoutAndBindsItsViews() {
        val base = ActivityBaseBinding.inflate(inflater)
        // The container field is the root view itself.
        assertSame(base.root, base.container)
        assertEquals(R.id.container, ActivityEditAppointmentBinding.inflate(inflater).container.id)
        assertTrue(ActivityMyDocumentsBinding.inflate(inflater).root is ConstraintLayout)
        with(ActivitySplashBinding.inflate(inflater)) {
            // The IDs are compared as whole lists, so one failing assert shows every field at
            // once.
            assertEquals(listOf(R.id.centerColorView, R.id.ivLogo, R.id.leftColorView, R.id.rightColorView, R.id.splashSecondLogo),
                listOf(centerColorView, ivLogo, leftColorView, rightColorView, splashSecondLogo).map { it.id })
        }
        // contentView is a nested binding. Its toolbar is an included binding, so its ID is read
        // through toolbar.root and its title through toolbar.toolbarTitle.
        with(ActivityVideoAppLceBinding.inflate(inflater).contentView) {
            assertEquals(listOf(R.id.chatFragmentContainer, R.id.constraintContainer, R.id.descriptionContainer,
                R.id.descriptionScrollContainer, R.id.horizontalChatDivider, R.id.toolbar, R.id.toolbarTitle,
                R.id.verticalChatDivider, R.id.videoAspectLockedContainer, R.id.videoFragmentContainer),
                listOf(chatFragmentContainer, constraintContainer, descriptionContainer, descriptionScrollContainer,
                    horizontalChatDivider, toolbar.root, toolbar.toolbarTitle, verticalChatDivider,
                    videoAspectLockedContainer, videoFragmentContainer).map { it.id })
            // The video container must be inflated as its own class, not as a plain frame.
            assertTrue(videoFragmentContainer is AspectLockedFrameLayout)
        }
        val parent = FrameLayout(activity)
        // With attachToParent set to true, the root is added to parent during inflation.
        with(ActivityWithToolbarBinding.inflate(inflater, parent, true)) {
            assertSame(parent, root.parent)
            assertEquals(listOf(R.id.container, R.id.toolbar, R.id.toolbarTitle),
                listOf(container, toolbar.root, toolbar.toolbarTitle).map { it.id })
        }
    }

    @Test
    fun aLayoutMissingARequiredViewFailsNamingIt() {
        val splash = ActivitySplashBinding.inflate(inflater).root
        // Removing the logo leaves the rest of the splash layout intact, so the failure can only
        // come from ivLogo.
        splash.removeView(splash.findViewById(R.id.ivLogo))
        assertEquals("Missing required view with ID: com.cyvarel.ngbt.android.app:id/ivLogo",
            assertThrows(NullPointerException::class.java) { ActivitySplashBinding.bind(splash) }.message)

        val withToolbar = ActivityWithToolbarBinding.inflate(inflater).root
        // Clearing the toolbar's children removes toolbarTitle inside the included layout, so the
        // message names that inner ID rather than the toolbar.
        withToolbar.findViewById<ViewGroup>(R.id.toolbar).removeAllViews()
        assertEquals("Missing required view with ID: com.cyvarel.ngbt.android.app:id/toolbarTitle",
            assertThrows(NullPointerException::class.java) { ActivityWithToolbarBinding.bind(withToolbar) }.message)
    }
}
