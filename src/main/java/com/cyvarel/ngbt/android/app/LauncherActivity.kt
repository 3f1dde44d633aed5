package com.cyvarel.ngbt.android.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.cyvarel.ngbt.android.app.constants.ApplicationConstants
import com.cyvarel.ngbt.android.app.databinding.ActivityBaseBinding
import com.cyvarel.ngbt.android.app.diary.search.tabs.catalog.CatalogSearchFoodListFragment

/**
 * Shows the fragment whose class name is in EXTRA_FRAGMENT_NAME, with the Bundle in
 * EXTRA_FRAGMENT_ARGS as its arguments; a dialog fragment is shown as a dialog. With no name it
 * opens the catalog food search.
 */
class LauncherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState != null) return

        val fragmentName = intent.getStringExtra(ApplicationConstants.EXTRA_FRAGMENT_NAME)
            ?: CatalogSearchFoodListFragment::class.java.name
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName)
        fragment.arguments = intent.getBundleExtra(ApplicationConstants.EXTRA_FRAGMENT_ARGS)
        if (fragment is DialogFragment) {
            fragment.show(supportFragmentManager, fragmentName)
        } else {
            supportFragmentManager.beginTransaction().replace(binding.container.id, fragment).commit()
        }
    }
}
