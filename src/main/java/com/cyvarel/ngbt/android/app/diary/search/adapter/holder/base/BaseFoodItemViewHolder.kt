/*
 * Binds a food search row from the item's catalog model: the name, the calories, optional info
 * text, the show-more button's visibility and an optional catalog header. The parent binding runs
 * first.
 */
package com.cyvarel.ngbt.android.app.diary.search.adapter.holder.base

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.view.isVisible

import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.diary.search.adapter.model.FoodListItemViewModel
import com.cyvarel.ngbt.android.app.extensions.makeGone
import com.cyvarel.ngbt.android.app.extensions.makeVisible
import com.cyvarel.ngbt.android.app.network.entity.CatalogViewHolderModel

abstract class BaseFoodItemViewHolder(currentView: View) : ParentFoodItemViewHolder(currentView) {
    private val name: TextView = currentView.findViewById(R.id.name)
    private val calories: TextView = currentView.findViewById(R.id.calories)
    /**
     * This view is nullable, like the header and the button, because a layout without it yields
     * null, and then its step is skipped.
     */
    private val info: TextView? = currentView.findViewById(R.id.info)
    private val catalogHeader: TextView? = currentView.findViewById(R.id.tvCatalogHeader)
    val btnShowMore: Button? = currentView.findViewById(R.id.btnShowMore)

    override fun bind(itemModel: FoodListItemViewModel) {
        super.bind(itemModel)
        // With no catalog model none of this runs, so the views keep whatever a previous bind set.
        itemModel.catalogViewHolderModel?.run {
            // The qualifier selects the view, because inside run a bare name resolves to the
            // model's property.
            this@BaseFoodItemViewHolder.name.text = this.name
            this@BaseFoodItemViewHolder.info?.text = this.info
            this@BaseFoodItemViewHolder.calories.text = this.calories
            // False hides the button as GONE.
            btnShowMore?.isVisible = this.isShowMoreButtonVisible

            bindHeader(this)
        }
    }

    /**
     * Shows and fills the header only when the model asks for it, and hides it otherwise, since a
     * rebound row may have shown one.
     */
    private fun bindHeader(model: CatalogViewHolderModel) {
        if (model.isHeaderVisible) {
            catalogHeader?.makeVisible()
            catalogHeader?.text = model.headerText
        } else {
            catalogHeader?.makeGone()
        }
    }
}
