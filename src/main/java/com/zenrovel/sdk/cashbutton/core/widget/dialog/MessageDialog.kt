/*
 * A modal dialog with an optional subject, an optional message and up to two buttons, set up
 * through chained calls that each return the dialog before show is called. The constructor
 * inflates the layout, stretches the window to full width, hides both buttons, sends their clicks
 * to onClick and makes the dialog not cancelable. Each positive or negative overload can store a
 * callback and sets that button's visibility. A click runs the stored callback, or dismisses the
 * dialog when no callback is stored. Show and dismiss do nothing while the owning activity is
 * finishing.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.zenrovel.sdk.cashbutton.R

internal class MessageDialog(private val activity: Activity) : Dialog(activity, R.style.Zenrovel_Widget_Dialog), View.OnClickListener {
    /**
     * Stays null until a button setter gets a non-null event; passing null later never clears an
     * earlier callback.
     */
    protected var negativeEvent: IDialogEvent? = null
    protected var positiveEvent: IDialogEvent? = null

    init {
        setContentView(R.layout.component_message_dialog_layout)
        // Copies the current window attributes and overrides only width and height, so every other
        // attribute is kept while the dialog spans the screen width.
        window?.let { window ->
            val params = WindowManager.LayoutParams()
            params.copyFrom(window.attributes)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        // Buttons start hidden, so only those enabled by a positive or negative call appear.
        findViewById<AppCompatButton>(R.id.avt_cp_cmdl_button_positive)!!.visibility = View.GONE
        findViewById<AppCompatButton>(R.id.avt_cp_cmdl_button_negative)!!.visibility = View.GONE
        findViewById<AppCompatButton>(R.id.avt_cp_cmdl_button_positive)!!.setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.avt_cp_cmdl_button_negative)!!.setOnClickListener(this)
        // The dialog is not cancelable by default; cancelable(true) turns cancelling back on.
        setCancelable(false)
    }

    internal fun interface IDialogEvent {
        fun onCallback(dialog: DialogInterface)
    }

    /**
     * The text changes only when textID is non-null, otherwise the button keeps its layout text;
     * isVisible false hides the button but keeps any stored event.
     */
    fun positive(isVisible: Boolean = true, textID: Int? = null, event: IDialogEvent?) = apply {
        textID?.let { `textID` -> findViewById<AppCompatButton>(R.id.avt_cp_cmdl_button_positive)!!.setText(`textID`) }
        event?.let { positiveEvent = event }
        findViewById<AppCompatButton>(R.id.avt_cp_cmdl_button_positive)!!.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun negative(isVisible: Boolean = true, textID: Int? = null, event: IDialogEvent? = null) = apply {
        textID?.let { `textID` -> findViewById<AppCompatButton>(R.id.avt_cp_cmdl_button_negative)!!.setText(`textID`) }
        event?.let { negativeEvent = event }
        findViewById<AppCompatButton>(R.id.avt_cp_cmdl_button_negative)!!.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun positive(isVisible: Boolean = true, textText: CharSequence? = null, event: IDialogEvent? = null) = apply {
        textText?.let { `textText` -> findViewById<AppCompatButton>(R.id.avt_cp_cmdl_button_positive)!!.setText(`textText`) }
        event?.let { positiveEvent = event }
        findViewById<AppCompatButton>(R.id.avt_cp_cmdl_button_positive)!!.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun negative(isVisible: Boolean = true, textText: CharSequence? = null, event: IDialogEvent? = null) = apply {
        textText?.let { `textText` -> findViewById<AppCompatButton>(R.id.avt_cp_cmdl_button_negative)!!.setText(`textText`) }
        event?.let { negativeEvent = event }
        findViewById<AppCompatButton>(R.id.avt_cp_cmdl_button_negative)!!.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the button with its current text, so positive() with no arguments only makes it
     * visible.
     */
    fun positive(event: IDialogEvent? = null) = apply {
        event?.let { positiveEvent = event }
        findViewById<AppCompatButton>(R.id.avt_cp_cmdl_button_positive)!!.visibility = View.VISIBLE
    }

    fun negative(event: IDialogEvent? = null) = apply {
        event?.let { `event` -> negativeEvent = event }
        findViewById<AppCompatButton>(R.id.avt_cp_cmdl_button_negative)!!.visibility = View.VISIBLE
    }

    /**
     * Takes a string resource id; the subject view is shown only once a subject is set.
     */
    fun subject(textId: Int) = apply {
        findViewById<TextView>(R.id.avt_cp_cmdl_tv_subject)!!.setText(textId)
        findViewById<TextView>(R.id.avt_cp_cmdl_tv_subject)!!.visibility = View.VISIBLE
    }

    fun subject(textText: CharSequence?) = apply {
        findViewById<TextView>(R.id.avt_cp_cmdl_tv_subject)!!.text = textText
        findViewById<TextView>(R.id.avt_cp_cmdl_tv_subject)!!.visibility = View.VISIBLE
    }

    fun message(textId: Int) = apply {
        findViewById<TextView>(R.id.avt_cp_cmdl_tv_message)!!.setText(textId)
        findViewById<TextView>(R.id.avt_cp_cmdl_tv_message)!!.visibility = View.VISIBLE
    }

    fun message(textText: CharSequence?) = apply {
        findViewById<TextView>(R.id.avt_cp_cmdl_tv_message)!!.text = textText
        findViewById<TextView>(R.id.avt_cp_cmdl_tv_message)!!.visibility = View.VISIBLE
    }

    fun cancelable(isCancelable: Boolean) = apply {
        setCancelable(isCancelable)
    }

    /**
     * onCallback returns Unit, so the elvis branch runs only when no event is stored; a stored
     * callback must dismiss the dialog itself if that is wanted.
     */
    override fun onClick(view: View?) {
        view ?: return
        if (view.id == R.id.avt_cp_cmdl_button_positive) {
            positiveEvent?.onCallback(this) ?: dismiss()
        }
        if (view.id == R.id.avt_cp_cmdl_button_negative) {
            negativeEvent?.onCallback(this) ?: dismiss()
        }
    }

    /**
     * Both setTitle overloads throw, so callers must use subject for a heading.
     */
    override fun setTitle(titleId: Int) {
        throw Exception("deprecated")
    }

    override fun setTitle(title: CharSequence?) {
        throw Exception("deprecated")
    }

    override fun dismiss() {
        // Skipping a finishing activity also covers the default dismiss that onClick triggers.
        if (activity.isFinishing) return
        super.dismiss()
    }

    override fun show() {
        if (activity.isFinishing) return
        super.show()
    }

    companion object {
        fun create(activity: Activity) = MessageDialog(activity)
    }
}
