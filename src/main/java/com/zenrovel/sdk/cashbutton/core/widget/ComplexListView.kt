/*
 * Shows a RecyclerView or one of three panels (loading, error, empty) inside a FrameLayout, with
 * exactly one of the four visible at a time according to `status`. Once an adapter is handed over
 * through setListAdapter, a data observer recomputes the status from the item count on full
 * changes, inserts and removals: CONTENT above zero, EMPTY otherwise. Apart from the initial
 * LOADING, the LOADING and ERROR states come only from direct assignment, and the next counted
 * adapter event overwrites them. The other methods forward setup and posting to the inner
 * RecyclerView, which is looked up by id on every call.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

internal class ComplexListView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Only full changes, inserts and removals are overridden, so item-changed and item-moved
     * events leave the status as it is.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            checkComplexStatus()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkComplexStatus()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkComplexStatus()
        }
    }

    /**
     * The setter does nothing when the value is unchanged. Otherwise it hides all four panels and
     * then shows the one that matches, so stale panels never stay visible.
     */
    var status: ComplexStatus = ComplexStatus.LOADING
        set(value) {
            if (field != value) {
                field = value

                findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!.toVisible(false)
                findViewById<FrameLayout>(R.id.avt_cp_crwvl_innerLoading)!!.toVisible(false)
                findViewById<RelativeLayout>(R.id.avt_cp_crwvl_innerError)!!.toVisible(false)
                findViewById<LinearLayout>(R.id.avt_cp_crwvl_innerEmpty)!!.toVisible(false)

                // Reading `status` here goes through the getter, which returns the field already
                // updated above, so the new value picks the panel.
                when (status) {
                    ComplexStatus.CONTENT -> {
                        findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!.toVisible(true)
                    }
                    ComplexStatus.LOADING -> {
                        findViewById<FrameLayout>(R.id.avt_cp_crwvl_innerLoading)!!.toVisible(true)
                    }
                    ComplexStatus.ERROR -> {
                        findViewById<RelativeLayout>(R.id.avt_cp_crwvl_innerError)!!.toVisible(true)
                    }
                    ComplexStatus.EMPTY -> {
                        findViewById<LinearLayout>(R.id.avt_cp_crwvl_innerEmpty)!!.toVisible(true)
                    }
                }
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_complex_list_view_layout, this)
        // These calls are what actually show the loading panel. The field already starts as
        // LOADING, so the assignment below is an equal value and its setter skips all view work.
        findViewById<FrameLayout>(R.id.avt_cp_crwvl_innerLoading)!!.toVisible(true)
        findViewById<RelativeLayout>(R.id.avt_cp_crwvl_innerError)!!.toVisible(false)
        findViewById<LinearLayout>(R.id.avt_cp_crwvl_innerEmpty)!!.toVisible(false)
        findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!.toVisible(false)

        status = ComplexStatus.LOADING
    }

    /**
     * Each call replaces the retry button's listener. A tap disables the button, runs the action
     * at once and re-enables the button after debounceTime ms. With the default of 1000, a second
     * tap within one second is ignored.
     */
    fun actionRetry(debounceTime: Long = 1000L, action: () -> Unit) {
        findViewById<Button>(R.id.avt_cp_crwvl_button_retry)!!.setOnClickListener {
            findViewById<Button>(R.id.avt_cp_crwvl_button_retry)!!.isEnabled = false
            Handler().postDelayed(
                {
                    findViewById<Button>(R.id.avt_cp_crwvl_button_retry)!!.isEnabled =
                        true
                },
                debounceTime
            )
            action.invoke()
        }
    }

    /**
     * With no adapter, or an adapter with 0 items, the result is EMPTY; an adapter with 3 items
     * gives CONTENT. Whatever LOADING or ERROR was set before is replaced.
     */
    fun checkComplexStatus() {
        val listAdapter = findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!.adapter
        status = if (listAdapter != null) {
            if (listAdapter.itemCount > 0) ComplexStatus.CONTENT else ComplexStatus.EMPTY
        } else ComplexStatus.EMPTY
    }

    // The screens set the status and read the layout manager in these forms.
    @JvmName("changeStatus")
    fun setStatus(status: ComplexStatus) {
        // The @JvmName above keeps this function apart from the JVM setter that the `status`
        // property generates, and the call still passes through that setter's same-value check.
        this.status = status
    }

    /**
     * The renamed getter avoids a JVM clash with getListLayoutManager below. Both return null
     * until a layout manager is set.
     */
    val listLayoutManager: RecyclerView.LayoutManager?
        @JvmName("listLayoutManagerOrNull") get() = getListLayoutManager()

    fun getListLayoutManager(): RecyclerView.LayoutManager? {
        return findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!.layoutManager
    }

    /**
     * The action is queued on the inner RecyclerView, so it runs later on the UI thread, not
     * inside this call.
     */
    fun requestListPost(action: () -> Unit) {
        findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!.post { action() }
    }

    fun requestListPostDelayed(action: () -> Unit, delayMillis: Long) {
        findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!.postDelayed({ action() }, delayMillis)
    }

    /**
     * The observer is removed from the old adapter first, so the old one can no longer drive the
     * status. The status is then recomputed at once, because registering fires no callback. Any
     * exception is only logged, leaving whatever was done before the failing step.
     */
    fun setListAdapter(listAdapter: RecyclerView.Adapter<*>) {
        try {
            findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!.adapter?.unregisterAdapterDataObserver(observer)
            findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!.adapter = listAdapter
            findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!.adapter?.registerAdapterDataObserver(observer)
            checkComplexStatus()
        } catch (ex: Exception) {
            LogTracer.e { "ComplexListView -> setListAdapter -> Exception -> $ex" }
        }
    }

    fun setListAddItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!.addItemDecoration(itemDecoration)
    }

    fun setListAddOnScrollListener(listener: RecyclerView.OnScrollListener) {
        findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!.addOnScrollListener(listener)
    }

    fun setListHasFixedSize(hasFixedSize: Boolean) {
        findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!.setHasFixedSize(hasFixedSize)
    }

    fun setListLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!.layoutManager = layoutManager
    }

    fun setListSmoothScrollToPosition(position: Int) {
        findViewById<RecyclerView>(R.id.avt_cp_crwvl_innerList)!!.smoothScrollToPosition(position)
    }

    /**
     * Each value maps to one of the four panels that the status setter toggles.
     */
    enum class ComplexStatus { CONTENT, LOADING, ERROR, EMPTY }
}
