/*
 * Shows the list the presenter last produced. setItems swaps in the whole list and redraws every
 * row, each item's type code picks either a message row or a catalog row, and bind passes the item
 * to its holder. Show more clicks from catalog rows go straight to the callback given here.
 */
package com.cyvarel.ngbt.android.app.diary.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.diary.search.adapter.holder.CatalogFoodItemViewHolder
import com.cyvarel.ngbt.android.app.diary.search.adapter.holder.EmptyFoodItemViewHolder
import com.cyvarel.ngbt.android.app.diary.search.adapter.holder.base.ParentFoodItemViewHolder
import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodItemType
import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodListItemViewModel

class SearchFoodListAdapter(
    private val onShowMoreClick: (holderPosition: Int, modelPosition: Int?) -> Unit
) : RecyclerView.Adapter<ParentFoodItemViewHolder>() {

    private var items: List<FoodListItemViewModel> = listOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<FoodListItemViewModel>) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * The type's code is the view type, so onCreateViewHolder gets it back as viewType.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.code

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentFoodItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only EMPTY_VIEW gets the message row; every other code, such as CATALOG, gets a catalog
        // row.
        return if (viewType == FoodItemType.EMPTY_VIEW.code) {
            EmptyFoodItemViewHolder(inflater.inflate(R.layout.item_food_empty, parent, false))
        } else {
            CatalogFoodItemViewHolder(inflater.inflate(R.layout.item_catalog_food, parent, false), onShowMoreClick)
        }
    }

    override fun onBindViewHolder(holder: ParentFoodItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
