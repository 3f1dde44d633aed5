/*
 * Runs the catalog food search against a local catalog stub server. It does this either through
 * the full LauncherActivity screen or through the presenter joined to the small Screen view. Tests
 * serve foods as tab-separated lines, run a search, and check the names, the section headers and
 * the Show more buttons. They also check the empty-state and error messages and the plain
 * Portuguese list.
 */
package com.cyvarel.ngbt.android.app.diary.search

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import catalogstub.CatalogStubServer
import com.cyvarel.ngbt.android.app.LauncherActivity
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.awaitMain
import com.cyvarel.ngbt.android.app.diary.search.adapter.SearchFoodListAdapter
import com.cyvarel.ngbt.android.app.diary.search.adapter.holder.base.ParentFoodItemViewHolder
import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodItemType
import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodListItemViewModel
import com.cyvarel.ngbt.android.app.diary.search.tabs.SearchFoodListView
import com.cyvarel.ngbt.android.app.diary.search.tabs.catalog.CatalogSearchFoodListPresenter
import com.cyvarel.ngbt.android.app.navigation.Navigator
import com.cyvarel.ngbt.android.app.network.api.ApiService
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor
import com.cyvarel.ngbt.android.app.network.service.favorite.FoodStateService
import com.cyvarel.ngbt.android.app.preference.PreferenceProvider
import com.cyvarel.ngbt.android.app.startCatalogStubServer
import com.cyvarel.ngbt.android.app.utils.LanguageProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class CatalogSearchTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The stub's apple results in their expected screen order. Only the first six of each list
     * show before Show more is pressed.
     */
    private val standardApples = listOf("Apple, raw", "Apple juice", "Apple pie", "Apple sauce",
        "Baked apple", "Dried apple", "Apple crumble", "Apple & blackberry jam")
    private val brandApples = listOf("Orchard Apple Bar", "Apple Crisps", "Sparkling Apple",
        "Apple Cinnamon Oats", "Apple Yogurt", "Apple & Mango Smoothie", "Apple Granola", "Apple Turnover")

    @Test
    fun queryShowsServerFoodsUnderHeadersAndShowMoreInsertsTheRest() {
        startCatalogStubServer(app)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.foodList)
        activity.findViewById<EditText>(R.id.searchField).setText("apple")
        // Waits until results have arrived and every item has a laid-out row.
        awaitMain { list.adapter!!.itemCount > 1 && list.childCount == list.adapter!!.itemCount }

        assertEquals(standardApples.take(6) + brandApples.take(6), rows(list).map { it.text(R.id.name) })
        // A header shows only on the first row of each section.
        assertEquals(listOf("Standard foods") + List(5) { null } + "Brand foods" + List(5) { null },
            rows(list).map { row -> row.findViewById<View>(R.id.tvCatalogHeader).takeIf { it.isShown }?.let { row.text(R.id.tvCatalogHeader) } })
        assertEquals("52 cal" to "100 g", rows(list)[0].let { it.text(R.id.calories) to it.text(R.id.info) })
        assertEquals("120 cal" to "Fruity Co, 35 g", rows(list)[6].let { it.text(R.id.calories) to it.text(R.id.info) })
        // Each Show more button sits on the last visible row of its section: row 5 and row 11.
        assertEquals(listOf(5, 11), rows(list).indices.filter { rows(list)[it].findViewById<Button>(R.id.btnShowMore).isShown })

        rows(list)[5].findViewById<Button>(R.id.btnShowMore).performClick()
        // The standard section grows from 6 to 8 rows, so the brand button moves from row 11 to
        // row 13, and the list grows from 12 to 14 rows.
        awaitMain { list.childCount == 14 }
        rows(list)[13].findViewById<Button>(R.id.btnShowMore).performClick()
        awaitMain { list.childCount == 16 }

        assertEquals(standardApples + brandApples, rows(list).map { it.text(R.id.name) })
        // After both expansions, the headers sit at row 0 and at row 8, right after the 8 standard
        // rows.
        assertEquals(listOf(0, 8), rows(list).indices.filter { rows(list)[it].findViewById<View>(R.id.tvCatalogHeader).isShown })
        assertFalse(rows(list).any { it.findViewById<Button>(R.id.btnShowMore).isShown })
        // a recycled row that showed a header drops it when bound to a row without one
        val recycled = list.findViewHolderForAdapterPosition(8)!! as ParentFoodItemViewHolder
        (list.adapter as SearchFoodListAdapter).bindViewHolder(recycled, 9)
        assertFalse(recycled.itemView.findViewById<View>(R.id.tvCatalogHeader).isShown)
    }

    @Test
    fun everyEntryIsReachableThroughShowMore() {
        // standard and brand counts: no brand with one and two standard buttons, one brand
        // button, two brand buttons, two buttons of each kind, and sections just too short for
        // one more button
        for ((standard, brand) in listOf(10 to 0, 20 to 0, 6 to 7, 7 to 20, 16 to 17, 30 to 40, 2 to 6, 16 to 0)) {
            // S foods have an empty brand column and B foods the brand Brand. Each pair of counts
            // is searched on its own server.
            val screen = Screen(serve((0 until standard).map { "Food S$it\t" } + (0 until brand).map { "Food B$it\tBrand" }))
            var shown = screen.search("food")
            while (true) {
                // Each round clicks the first visible button. A click that added nothing would
                // loop forever, so the assert below stops the test instead.
                val button = shown.indexOfFirst { it.catalogViewHolderModel!!.isShowMoreButtonVisible }
                if (button == -1) break
                val before = shown.size
                // addNewElements takes the button's list index and the model's
                // positionOfFoodListModel, and returns the whole new list.
                shown = screen.presenter.addNewElements(button, shown[button].catalogViewHolderModel!!.positionOfFoodListModel)!!
                assertTrue("$standard standard, $brand brand: button $button adds nothing", shown.size > before)
            }
            val expected = (0 until standard).map { "Food S$it" } + (0 until brand).map { "Food B$it" }
            // Standard foods come first and then brand foods, each in the order the server lists
            // them.
            assertEquals("$standard standard, $brand brand", expected, shown.map { it.foodEntry!!.foodName })
        }
    }

    @Test
    fun blankQueryNoMatchAndFailedCallShowTheirMessages() {
        val screen = Screen(serve(listOf("Apple\t")))
        // a query cleared before its results arrive keeps the empty message
        screen.presenter.search("apple", 0, 100, false)
        assertEquals(app.getString(R.string.no_catalog_food), screen.search("  ").single().emptyMessage)
        // The sleep gives the stale response time to come back; awaitMain with a true condition
        // then runs one idle pass to deliver it.
        Thread.sleep(300)
        awaitMain { true }
        assertEquals(FoodItemType.EMPTY_VIEW, screen.shown!!.single().type)
        assertEquals(app.getString(R.string.no_results_found_foods), screen.search("pear").single().emptyMessage)
        // Nothing is expected to listen on localhost port 1, so the call fails and the error
        // message shows.
        assertEquals(app.getString(R.string.search_food_error), Screen("http://localhost:1/").search("pear").single().emptyMessage)
    }

    @Test
    @Config(qualifiers = "pt")
    fun portugueseGetsPlainRowsAndItsOwnMessage() {
        val screen = Screen(serve((0 until 10).map { "Food S$it\t" } + (0 until 8).map { "Food B$it\tBrand" }))
        val shown = screen.search("food")
        // All 18 foods show at once, with no headers and no buttons.
        assertEquals(18, shown.size)
        assertFalse(shown.any { it.catalogViewHolderModel!!.run { isHeaderVisible || isShowMoreButtonVisible } })
        assertEquals(app.getString(R.string.no_catalog_food_portuguese), screen.search("").single().emptyMessage)
    }

    /** The presenter joined to a view as the catalog fragment joins them. */
    private inner class Screen(baseUrl: String) : SearchFoodListView {
        /**
         * Built from the same collaborators the catalog fragment receives; attachView routes
         * results to showFoodItems.
         */
        val presenter = CatalogSearchFoodListPresenter(app, Navigator(), PreferenceProvider(), RequestExecutor(),
            ApiService.create(baseUrl), SearchFoodDataSource(), FoodStateService(), LanguageProvider(app),
            CatalogViewHolderModelMapper(app)).also { it.attachView(this) }
        var shown: List<FoodListItemViewModel>? = null
            private set

        override fun showFoodItems(items: List<FoodListItemViewModel>) {
            // loadInitialData turns raw items into the displayed list, as the fragment does.
            shown = presenter.loadInitialData(items)
        }

        fun search(query: String): List<FoodListItemViewModel> {
            // Cleared so that awaitMain waits for this search's result, not an earlier one.
            shown = null
            presenter.search(query, 0, 100, false)
            awaitMain { shown != null }
            // An empty-view item must be the only item in the list.
            return shown!!.onEach { if (it.type == FoodItemType.EMPTY_VIEW) assertEquals(1, shown!!.size) }
        }
    }

    /** Serves [foods] ("name<TAB>brand" lines) from a catalog stub server on a free port. */
    private fun serve(foods: List<String>): String {
        val file = Files.createTempFile("catalog", ".tsv")
        // Appends the same three fixed columns to every food line.
        Files.write(file, foods.map { "$it\t100\t1\tg" })
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        return "http://localhost:${CatalogStubServer.start(0, file).address.port}/"
    }

    /**
     * Rows in layout order, which here matches adapter order because every row is laid out.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
