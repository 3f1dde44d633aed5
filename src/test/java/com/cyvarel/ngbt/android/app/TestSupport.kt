package com.cyvarel.ngbt.android.app

import android.content.Context
import android.os.Looper
import catalogstub.CatalogStubServer
import org.robolectric.Shadows.shadowOf
import java.net.URI

/**
 * Runs the main looper until [condition] holds, for work that other threads hand to it.
 */
fun awaitMain(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "Timed out waiting on the main looper" }
        Thread.sleep(20)
    }
}

/**
 * Starts the catalog stub server at the app's server_url on this machine, unless it runs already.
 */
fun startCatalogStubServer(context: Context) {
    CatalogStubServer.startUnlessRunning(URI(context.getString(R.string.server_url)).port)
}
