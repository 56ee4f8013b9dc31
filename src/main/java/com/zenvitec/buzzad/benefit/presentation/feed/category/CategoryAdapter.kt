/*
 * Shows a list of feed categories as selectable chips inside one FlexboxLayout that fills the
 * single row of a RecyclerView. onCreateViewHolder inflates that layout and keeps it;
 * onBindViewHolder and setCategories both rebuild the chips through addCategoryViews. The selected
 * chip is held as an index into categories and copied onto each child's isSelected flag, which
 * drives the text and background color state lists. selectItem tells the listener only when the
 * index actually changes.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.category

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.google.android.flexbox.FlexboxLayout

/**
 * The four colors are color resource ids, resolved against each chip's context in
 * createColorStateList.
 */
class CategoryAdapter(private val textColorSelected: Int, private val textColorUnselected: Int, private val backgroundColorSelected: Int, private val backgroundColorUnselected: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var categories: List<FeedCategory>? = null
    interface OnCategoryChangedListener {
        fun onCategoryChanged(category: FeedCategory)
    }

    private var listener: OnCategoryChangedListener? = null
    /**
     * Index into categories; 0 is the default and the fallback when the selected chip is tapped
     * again.
     */
    private var selectedItem = 0
    /**
     * Set in onCreateViewHolder; while null, setCategories only stores the list.
     */
    private var flexboxLayout: FlexboxLayout? = null

    /**
     * Two entries: selected views get colorSelected, and the negated attribute matches every other
     * view with colorUnselected; the first matching state wins.
     */
    fun createColorStateList(context: Context, @ColorRes colorSelected: Int, @ColorRes colorUnselected: Int): ColorStateList {
        val enabled = ContextCompat.getColor(context, colorSelected)
        val disabled = ContextCompat.getColor(context, colorUnselected)
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_selected)
        )
        val colors = intArrayOf(
            enabled,
            disabled
        )
        return ColorStateList(states, colors)
    }

    fun selectItem(position: Int) {
        val prevPosition = selectedItem
        selectedItem = position
        // When index 0 is requested and the first chip is already selected, nothing is updated or
        // reported.
        if (selectedItem == 0 && (flexboxLayout?.childCount ?: 0) > 0) {
            // Nothing to update when the first child is missing or already selected
            val first = flexboxLayout?.getChildAt(0)
            if (first == null || first.isSelected) {
                return
            }
        }
        if (flexboxLayout != null) {
            // Marks only the child at the new index as selected, clearing all the others.
            for (i in 0 until flexboxLayout!!.childCount) {
                val child = flexboxLayout!!.getChildAt(i)
                child.isSelected = i == selectedItem
            }
        }
        // For example, selectItem(2) with selectedItem already 2 updates the views but does not
        // fire the listener.
        if (prevPosition != position && listener != null) {
            listener!!.onCategoryChanged(categories!![selectedItem])
        }
    }

    fun addCategoryViews(flexboxLayout: FlexboxLayout) {
        // Views are always rebuilt from the current categories.
        // With null categories the layout is left empty.
        flexboxLayout.removeAllViews()
        if (categories == null) {
            return
        }
        val inflater = LayoutInflater.from(flexboxLayout.context)
        for (i in categories!!.indices) {
            val textView = inflater.inflate(R.layout.bz_view_feed_category, flexboxLayout, false) as TextView
            // SRC_ATOP paints the tint over the background's drawn pixels, so its shape is kept
            // while the color follows the selected state.
            DrawableCompat.setTintMode(textView.background, PorterDuff.Mode.SRC_ATOP)
            DrawableCompat.setTintList(
                textView.background,
                createColorStateList(textView.context, backgroundColorSelected, backgroundColorUnselected)
            )
            textView.setTextColor(
                createColorStateList(textView.context, textColorSelected, textColorUnselected)
            )

            textView.text =  categories!![i].displayText
            // Tapping the selected chip falls back to index 0; with selectedItem 3, tapping chip 3
            // calls selectItem(0) and tapping chip 1 calls selectItem(1).
            textView.setOnClickListener { v: View? -> selectItem(if (i == selectedItem) 0 else i) }
            flexboxLayout.addView(textView)
        }
        // Reapplies the stored selection to the new chips; because the index is unchanged, the
        // listener is not called.
        selectItem(selectedItem)
    }

    fun setCategories(categories: List<FeedCategory>?) {
        this.categories = categories
        if (flexboxLayout != null) {
            addCategoryViews(flexboxLayout!!)
        }
    }

    /**
     * Null when categories is null.
     */
    val currentCategory: FeedCategory?
        get() = categories?.get(selectedItem)

    fun setOnCategoryChangedListener(listener: OnCategoryChangedListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        // All chips share one row, so the count is 1, or 0 when the list is null or empty.
        return if (categories.isNullOrEmpty()) 0 else 1
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        flexboxLayout = inflater.inflate(R.layout.bz_view_feed_category_layout, viewGroup, false) as FlexboxLayout
        // The holder has no fields, because binding reads itemView directly.
        return object : RecyclerView.ViewHolder(flexboxLayout!!) {}
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val flexboxLayout = viewHolder.itemView as FlexboxLayout
        addCategoryViews(flexboxLayout)
    }
}
