/*
 * Row that shows a single message in place of results, taken from the item's emptyMessage.
 */
package com.cyvarel.ngbt.android.app.diary.search.adapter.holder

import android.view.View
import android.widget.TextView
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.diary.search.adapter.holder.base.ParentFoodItemViewHolder
import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodListItemViewModel

class EmptyFoodItemViewHolder(view: View) : ParentFoodItemViewHolder(view) {

    private val message: TextView = view.findViewById(R.id.emptyMessage)

    override fun bind(itemModel: FoodListItemViewModel) {
        // Stores the item through the parent first, and then shows its text.
        super.bind(itemModel)
        message.text = itemModel.emptyMessage
    }
}
