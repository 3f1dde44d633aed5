package com.cyvarel.ngbt.android.app.diary.search.adapter.holder

import android.view.View
import com.cyvarel.ngbt.android.app.diary.search.adapter.holder.base.BaseFoodItemViewHolder

/**
 * A catalog row. Its Show more button reports the row's adapter position and its item's position
 * in the full result list.
 */
class CatalogFoodItemViewHolder(
    view: View,
    onShowMoreClick: (holderPosition: Int, modelPosition: Int?) -> Unit
) : BaseFoodItemViewHolder(view) {

    init {
        btnShowMore?.setOnClickListener {
            onShowMoreClick(bindingAdapterPosition, itemModel?.catalogViewHolderModel?.positionOfFoodListModel)
        }
    }
}
