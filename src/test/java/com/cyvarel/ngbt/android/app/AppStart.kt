package com.cyvarel.ngbt.android.app

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app under Robolectric, with the catalog stub server, and prints the views that its
 * screen shows. With -Dquery=... it first types that query into the search field. Not a test:
 * the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        startCatalogStubServer(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        System.getProperty("query")?.let { query ->
            val root = activity.window.decorView
            val emptyText = activity.getString(R.string.no_catalog_food)
            activity.findViewById<EditText>(R.id.searchField).setText(query)
            awaitMain { root.findViewById<TextView>(R.id.emptyMessage)?.text != emptyText }
        }
        println("Screen of ${activity.javaClass.simpleName}:")
        printView(activity.findViewById(android.R.id.content), "")
    }

    private fun printView(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id == View.NO_ID) "" else " #" + view.resources.getResourceEntryName(view.id)
        val text = (view as? TextView)?.let { " \"${it.text.toString().ifEmpty { it.hint ?: "" }}\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) printView(view.getChildAt(index), "$indent  ")
        }
    }
}
