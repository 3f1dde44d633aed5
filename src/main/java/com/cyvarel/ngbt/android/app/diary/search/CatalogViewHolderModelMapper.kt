/*
 * Turns food search entries into list row models and fills each row's display name, calories and
 * serving info. English catalog results also get section headers and Show more buttons: entries
 * before the first branded entry form the standard section, and the rest form the brand section.
 * mapFoodForCatalog flags button rows through getShowMoreBtnPositions, while getShowMoreElements
 * runs the same calculateShowMoreData pass to map each button index to the indices it reveals. The
 * two results agree as long as both get the same list. Apart from the injected Context used for
 * string resources, the mapper keeps nothing between calls.
 */
package com.cyvarel.ngbt.android.app.diary.search

import android.content.Context
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodCatalogType
import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodItemType
import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodListItemViewModel
import com.cyvarel.ngbt.android.app.network.entity.CatalogViewHolderModel
import com.cyvarel.ngbt.android.app.network.entity.FoodEntry
import com.cyvarel.ngbt.android.app.network.entity.Language
import com.cyvarel.ngbt.android.app.utils.StringUtils
import com.cyvarel.ngbt.android.app.utils.ValueFormatUtils
import javax.inject.Inject

class CatalogViewHolderModelMapper @Inject constructor(private val context: Context) {

    /**
     * This is the only index that can show the standard header, and the row there must also have
     * no brand.
     */
    private val STANDARD_FOOD_INITIAL_POSITION = 0
    private val ONE_SHOW_MORE_BUTTON = 1
    /**
     * This is the button index counted from the start of a section: 5 for standard, and b + 5 for
     * brand, where b is the first brand index. So the rows 0 to 5 of a section stay in view with
     * the button on the last of them.
     */
    private val SHOW_MORE_BTN_FIRST_POSITION = 5
    /**
     * This is the step from a section's first button to its second, which puts the second button
     * at first + 10.
     */
    private val SHOW_MORE_ITEMS = 10
    /**
     * A section needs Show more only when it holds a 7th food: the last standard index reaches 6,
     * or the brand count exceeds 6.
     */
    private val IS_SHOW_MORE_NEEDED = 6
    /**
     * This is the offset from a button index to the first row that button reveals.
     */
    private val START_FROM_NEXT_POSITION = 1

    fun mapFoodForCatalog(
        entries: List<FoodEntry>,
        type: FoodItemType,
        language: Language
    ): List<FoodListItemViewModel> = if (isCatalogMappingNeeded(type, language)) {
        mapCatalogSearchModels(entries, type, language)
    } else {
        mapSearchModels(entries, type, language)
    }


    private fun isCatalogMappingNeeded(type: FoodItemType, language: Language) =
        type == FoodItemType.CATALOG && language == Language.English

    private fun mapCatalogSearchModels(
        entries: List<FoodEntry>,
        type: FoodItemType,
        language: Language
    ): List<FoodListItemViewModel> {
        val list = mutableListOf<FoodListItemViewModel>()
        // This is null when no entry has a brand, and then the whole list counts as the standard
        // section.
        val brandFoodFirstPosition = findBrandFoodFirstPosition(entries)
        // Positions are computed once per list, so each row only needs a contains check.
        val showMoreBtnPositions = getShowMoreBtnPositions(entries, brandFoodFirstPosition)

        // Header and button flags depend on position alone, so an unbranded entry that comes after
        // the first branded one still falls in the brand section.
        entries.forEachIndexed { index, foodEntry ->
            val catalogViewHolderModel =
                createCatalogSearchModel(foodEntry, index, brandFoodFirstPosition, showMoreBtnPositions)

            val foodItem = FoodListItemViewModel(
                type,
                foodEntry,
                language = language,
                catalogViewHolderModel = catalogViewHolderModel
            )

            list.add(foodItem)
        }

        return list
    }

    private fun mapSearchModels(
        entries: List<FoodEntry>,
        type: FoodItemType,
        language: Language
    ): List<FoodListItemViewModel> {
        val list = mutableListOf<FoodListItemViewModel>()

        // No header, button or position fields are set on these plain rows.
        entries.forEach { foodEntry ->
            val catalogViewHolderModel = CatalogViewHolderModel().apply {
                name = buildName(foodEntry)
                calories = buildCalories(foodEntry)
                info = buildInfo(foodEntry)
            }

            val foodItem = FoodListItemViewModel(
                type,
                foodEntry,
                language = language,
                catalogViewHolderModel = catalogViewHolderModel
            )
            list.add(foodItem)
        }

        return list
    }


    private fun createCatalogSearchModel(
        foodEntry: FoodEntry,
        index: Int,
        brandFoodStartPosition: Int?,
        showMorePositions: List<Int>
    ): CatalogViewHolderModel = CatalogViewHolderModel().apply {
        // This is true only for an unbranded row at index 0, so a list that starts with a branded
        // entry gets no standard header.
        isHeaderStandardFoods = isStandardHeaderNeeded(foodEntry.brand, index)
        // This is true only at the first branded index, so the brand header appears once per list.
        isHeaderBrandFoods = isBrandHeaderNeeded(foodEntry.brand, index, brandFoodStartPosition)
        isHeaderVisible = isHeaderVisible(isHeaderStandardFoods, isHeaderBrandFoods)
        isShowMoreButtonVisible = showMorePositions.contains(index)
        // The row keeps its own list index, the same kind of index the Show more positions and
        // maps use.
        positionOfFoodListModel = index
        catalogFoodType = findCatalogFoodType(foodEntry.brand)
        // Every row gets header text, and non-header rows get the brand string. Only
        // isHeaderVisible decides whether the header is shown.
        headerText = buildHeader(isHeaderStandardFoods)
        name = buildName(foodEntry)
        calories = buildCalories(foodEntry)
        info = buildInfo(foodEntry)
    }

    private fun findCatalogFoodType(brand: String?): FoodCatalogType {
        // A null brand and an empty brand both count as standard.
        return if (brand.isNullOrEmpty()) FoodCatalogType.STANDARD else FoodCatalogType.BRAND
    }

    private fun buildHeader(isHeaderStandardFoods: Boolean): String {
        return context.getString(selectHeaderResId(isHeaderStandardFoods))
    }

    private fun isBrandHeaderNeeded(brand: String?, index: Int, brandFoodStartPosition: Int?) =
        !brand.isNullOrEmpty() && brandFoodStartPosition != null && index == brandFoodStartPosition

    private fun isStandardHeaderNeeded(brand: String?, index: Int) =
        brand.isNullOrEmpty() && index == STANDARD_FOOD_INITIAL_POSITION

    private fun findBrandFoodFirstPosition(entries: List<FoodEntry>): Int? =
        entries.indexOfFirst { !it.brand.isNullOrEmpty() }.takeIf { it != -1 }

    /**
     * Calculates the positions in the [entries] list, where Show more button should be shown,
     * based on the start position of the brand food in the [entries]
     * */
    private fun getShowMoreBtnPositions(
        entries: List<FoodEntry>,
        brandFoodFirstPosition: Int?
    ): MutableList<Int> {
        val showMoreBtnPositions = mutableListOf<Int>()
        // A throwaway map is passed here, so only the button positions are kept.
        calculateShowMoreData(
            brandFoodFirstPosition,
            entries,
            showMoreBtnPositions,
            hashMapOf()
        )
        return showMoreBtnPositions
    }

    /**
     * Calculates the items,
     * that need to be shown when the Show more button on the [entries] is pressed
     * */
    fun getShowMoreElements(entries: List<FoodEntry>): HashMap<Int, MutableList<Int>> {
        val brandFoodFirstPosition = findBrandFoodFirstPosition(entries)
        val showMoreButtons = mutableListOf<Int>()
        val showMoreItems = hashMapOf<Int, MutableList<Int>>()
        /** Calculate data for [showMoreButtons] and [showMoreItems]**/

        calculateShowMoreData(brandFoodFirstPosition, entries, showMoreButtons, showMoreItems)
        // Keys are button indices, and the button list is dropped. A section too short for a
        // button adds no key, so an empty map means there is no Show more.
        return showMoreItems
    }


    /**
     * Example with 30 entries and the first brand at 20: standard buttons 5 and 15 reveal 6..15
     * and 16..19, brand button 25 reveals 26..29, and the buttons end up as [5, 15, 25].
     */
    private fun calculateShowMoreData(
        brandFoodFirstPosition: Int?,
        entries: List<FoodEntry>,
        showMoreBtnPositions: MutableList<Int>,
        elementsToShow: HashMap<Int, MutableList<Int>>
    ) {
        /**
         * Last position of standard food elements (the one before the first brand food),
         * or the last index of the list when there is no brand food
         * */
        val startPositionStandardFood = brandFoodFirstPosition?.minus(1) ?: entries.lastIndex


        /**
         * Start position of branded food elements,
         * or the list size when there is no brand food
         * */

        val startPositionBrandFood = brandFoodFirstPosition ?: entries.size

        /** Number of entries from the first brand food position to the end of the list */

        val brandFoodCount = entries.size - startPositionBrandFood

        /**
         * If the last standard food item is far enough down the list to need Show more**/
        if (startPositionStandardFood >= IS_SHOW_MORE_NEEDED) {
            // The standard steps must run before the brand ones. addStandardFoodElements chooses
            // single or double by the size of the shared button list, and that count is right only
            // while the list holds standard buttons alone.
            addStandardFoodBtnPositions(showMoreBtnPositions, startPositionBrandFood)
            addStandardFoodElements(showMoreBtnPositions, elementsToShow, entries, startPositionBrandFood)
        }


        // The brand section needs at least 7 entries. With no brand food the count is 0, so this
        // step is skipped.
        if (brandFoodCount > IS_SHOW_MORE_NEEDED) {
            addBrandFoodBtnPositions(showMoreBtnPositions, startPositionBrandFood, entries)
            addBrandFoodElements(showMoreBtnPositions, startPositionBrandFood, elementsToShow, entries)
        }
    }


    private fun addStandardFoodBtnPositions(
        showMorePositions: MutableList<Int>,
        brandFoodFirstPosition: Int
    ) {
        // This is reached only when the standard section ends at index 6 or later, so index 5
        // always has at least one standard row after it to reveal.
        showMorePositions.add(SHOW_MORE_BTN_FIRST_POSITION)
        // A second standard button at 15 is added only when the food after it (16) still falls
        // before the first brand index. There are never more than two standard buttons.
        if (SHOW_MORE_BTN_FIRST_POSITION + SHOW_MORE_ITEMS + START_FROM_NEXT_POSITION < brandFoodFirstPosition) {
            showMorePositions.add(showMorePositions.last() + SHOW_MORE_ITEMS)
        }
    }

    private fun addBrandFoodBtnPositions(
        showMorePositions: MutableList<Int>,
        brandFoodFirstPosition: Int,
        entries: List<FoodEntry>
    ) {
        // Example: with the first brand at 10, the first brand button is at 15.
        showMorePositions.add(brandFoodFirstPosition + SHOW_MORE_BTN_FIRST_POSITION)
        // A second button at b + 15 is added only below the last index, so it always has a row to
        // reveal. Example: b 10 with 45 entries gives 25 < 44, which adds 25. There are never more
        // than two brand buttons.
        if (showMorePositions.last() + SHOW_MORE_ITEMS < entries.lastIndex) {
            showMorePositions.add(showMorePositions.last() + SHOW_MORE_ITEMS)
        }
    }

    private fun addBrandFoodElements(
        showMorePositions: MutableList<Int>,
        brandFoodFirstPosition: Int,
        showMoreElements: HashMap<Int, MutableList<Int>>,
        entries: List<FoodEntry>
    ) {
        // The single case is checked first because isBrandShowBtnMultiple only tests that the
        // first brand button exists. That test is also true in the single case, so it must stay in
        // the else branch.
        if (isBrandShowMoreBtnSingle(showMorePositions, brandFoodFirstPosition)) {
            processSingleBrandShowMoreElements(showMoreElements, brandFoodFirstPosition, entries)
        } else if (isBrandShowBtnMultiple(showMorePositions, brandFoodFirstPosition)) {
            processMultipleBrandShowMoreElements(
                showMoreElements,
                brandFoodFirstPosition,
                showMorePositions,
                entries
            )
        }
    }

    /**
     * Keyed by the button index b + 5. It collects indices from b + 6 up to lastIndex.
     */
    private fun processSingleBrandShowMoreElements(
        showMoreElements: HashMap<Int, MutableList<Int>>,
        brandFoodFirstPosition: Int,
        entries: List<FoodEntry>
    ) {
        showMoreElements[SHOW_MORE_BTN_FIRST_POSITION + brandFoodFirstPosition] = mutableListOf()
        // Example: b 14 with 30 entries gives key 19 and the rows 20..29.
        entries.forEachIndexed { index, _ ->
            if (index <= entries.lastIndex && SHOW_MORE_BTN_FIRST_POSITION + brandFoodFirstPosition + START_FROM_NEXT_POSITION <= index) {
                showMoreElements[SHOW_MORE_BTN_FIRST_POSITION + brandFoodFirstPosition]?.add(
                    index
                )
            }
        }
    }

    private fun processMultipleBrandShowMoreElements(
        showMoreElements: HashMap<Int, MutableList<Int>>,
        brandFoodFirstPosition: Int,
        showMorePositions: MutableList<Int>,
        entries: List<FoodEntry>
    ) {
        // Two keys are filled here: b + 5 reveals b + 6 through b + 15, and b + 15 reveals every
        // row after it to the end. Example: b 10 with 45 entries gives 15 -> 16..25 and 25 ->
        // 26..44.
        showMoreElements[SHOW_MORE_BTN_FIRST_POSITION + brandFoodFirstPosition] = mutableListOf()
        showMoreElements[showMorePositions.last()] = mutableListOf()

        entries.forEachIndexed { index, _ ->
            val firstBrandFoodItemAdded = SHOW_MORE_BTN_FIRST_POSITION + brandFoodFirstPosition + START_FROM_NEXT_POSITION
            // The upper bound includes the second button's own row, so pressing the first button
            // also reveals the row that carries the next button.
            if (index <= showMorePositions.last() && firstBrandFoodItemAdded <= index) {
                showMoreElements[SHOW_MORE_BTN_FIRST_POSITION + brandFoodFirstPosition]?.add(index)
            }

            if (index < entries.size && showMorePositions.last() + START_FROM_NEXT_POSITION <= index) {
                showMoreElements[showMorePositions.last()]?.add(index)
            }
        }
    }

    /**
     * The result is true when the first brand button is also the last position: last() is b + 5,
     * which is below b + 10. With a second brand button, last() is b + 15 and the check fails.
     */
    private fun isBrandShowMoreBtnSingle(
        showMorePositions: List<Int>,
        brandFoodFirstPosition: Int
    ): Boolean {
        return showMorePositions.contains(SHOW_MORE_BTN_FIRST_POSITION + brandFoodFirstPosition) &&
                brandFoodFirstPosition + SHOW_MORE_ITEMS > showMorePositions.last()
    }

    private fun isBrandShowBtnMultiple(
        showMorePositions: List<Int>,
        brandFoodFirstPosition: Int
    ): Boolean {
        return showMorePositions.contains(brandFoodFirstPosition + SHOW_MORE_BTN_FIRST_POSITION)
    }

    private fun addStandardFoodElements(
        showMorePositions: MutableList<Int>,
        showMoreElements: HashMap<Int, MutableList<Int>>,
        entries: List<FoodEntry>,
        brandFoodFirstPosition: Int
    ) {
        when {
            isStandardShowMoreBtnSingle(showMorePositions) -> {
                processSingleStandardShowMoreElements(showMoreElements, entries, brandFoodFirstPosition)
            }

            isStandardShowMoreMultiple(showMorePositions) -> {
                processMultipleStandardShowMoreElements(
                    showMoreElements,
                    showMorePositions,
                    entries,
                    brandFoodFirstPosition
                )
            }
        }
    }

    private fun processSingleStandardShowMoreElements(
        showMoreElements: HashMap<Int, MutableList<Int>>,
        entries: List<FoodEntry>,
        brandFoodFirstPosition: Int,
    ) {
        // This reveals 6 up to the row before the first brand index, or up to the last index when
        // there is no brand food. Example: 8 unbranded entries give key 5 with the rows 6 and 7.
        showMoreElements[SHOW_MORE_BTN_FIRST_POSITION] = mutableListOf()
        entries.forEachIndexed { index, _ ->
            if (SHOW_MORE_BTN_FIRST_POSITION + START_FROM_NEXT_POSITION <= index && index < brandFoodFirstPosition) {
                showMoreElements[SHOW_MORE_BTN_FIRST_POSITION]?.add(index)
            }
        }
    }

    private fun processMultipleStandardShowMoreElements(
        showMoreElements: HashMap<Int, MutableList<Int>>,
        showMorePositions: MutableList<Int>,
        entries: List<FoodEntry>,
        brandFoodFirstPosition: Int
    ) {
        // Example: 25 unbranded entries give key 5 with 6..15 and key 15 with 16..24, since the
        // brand start falls back to the list size.
        showMoreElements[SHOW_MORE_BTN_FIRST_POSITION] = mutableListOf()
        showMoreElements[showMorePositions.last()] = mutableListOf()

        entries.forEachIndexed { index, _ ->
            val firstStandardFoodItemAdded = SHOW_MORE_BTN_FIRST_POSITION + START_FROM_NEXT_POSITION
            if (index <= showMorePositions.last() && firstStandardFoodItemAdded <= index) {
                showMoreElements[SHOW_MORE_BTN_FIRST_POSITION]?.add(index)
            }

            if (showMorePositions.last() + START_FROM_NEXT_POSITION <= index && index < brandFoodFirstPosition) {
                showMoreElements[showMorePositions.last()]?.add(index)
            }
        }
    }

    private fun isStandardShowMoreMultiple(showMorePositions: List<Int>) =
        showMorePositions.size > ONE_SHOW_MORE_BUTTON

    private fun isStandardShowMoreBtnSingle(showMorePositions: List<Int>) =
        showMorePositions.size == ONE_SHOW_MORE_BUTTON

    private fun buildCalories(foodEntry: FoodEntry): String {
        // Calories are scaled by the last tracked serving count when that count is not zero.
        val calories =
            calculateValues(foodEntry.calories, foodEntry.lastTrackedServingCount)

        return context.getString(
            R.string.string_format_calories_catalog,
            ValueFormatUtils.formatValue(calories),
            context.getString(R.string.cal)
        )
    }

    private fun buildName(foodEntry: FoodEntry) =
        StringUtils.fromHtml(foodEntry.foodName)

    private fun buildInfo(foodEntry: FoodEntry): String {
        val servingQuantity =
            calculateValues(foodEntry.servingSize, foodEntry.lastTrackedServingCount)
        // Branded rows pass the brand name along with the quantity and unit to a separate format
        // string. Unbranded rows pass only the quantity and unit.
        return if (!foodEntry.brand.isNullOrEmpty()) {
            context.getString(
                R.string.string_format_full_name_concatenation_brand,
                foodEntry.brand,
                ValueFormatUtils.formatValue(servingQuantity),
                foodEntry.measureUnitUiName
            )
        } else {
            context.getString(
                R.string.string_format_full_name_concatenation,
                ValueFormatUtils.formatValue(servingQuantity),
                foodEntry.measureUnitUiName
            )
        }
    }

    /**
     * A zero count leaves the base value unchanged. Example: 120 with count 1.5 gives 180, and 120
     * with count 0 stays 120.
     */
    private fun calculateValues(measureValue: Double, lastTrackedServingCount: Double) =
        if (lastTrackedServingCount != 0.0) {
            measureValue * lastTrackedServingCount
        } else {
            measureValue
        }

    private fun isHeaderVisible(isHeaderStandardFoods: Boolean, isHeaderBrandFoods: Boolean) =
        isHeaderStandardFoods || isHeaderBrandFoods

    private fun selectHeaderResId(isHeaderStandardFoods: Boolean) = if (isHeaderStandardFoods) {
        R.string.catalog_header_standard_food
    } else {
        R.string.catalog_header_brand_food
    }

}
