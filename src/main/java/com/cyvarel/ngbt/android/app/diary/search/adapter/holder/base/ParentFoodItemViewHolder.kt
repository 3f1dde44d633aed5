/*
 * Base row holder. bind records the item so that subclasses and their click handlers can read the
 * row's current item.
 */
package com.cyvarel.ngbt.android.app.diary.search.adapter.holder.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodListItemViewModel

/**
 * Keeps the item that the row shows.
 */
abstract class ParentFoodItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Null until the first bind.
     */
    protected var itemModel: FoodListItemViewModel? = null
        private set

    open fun bind(itemModel: FoodListItemViewModel) {
        this.itemModel = itemModel
    }
}
