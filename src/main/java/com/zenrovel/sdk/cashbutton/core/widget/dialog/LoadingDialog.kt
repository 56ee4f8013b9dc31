/*
 * Wraps a plain Dialog, owned by the given Activity, as a transparent loading indicator with no
 * dim; it is built once in init, and show and dismiss forward to it.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Window
import android.view.WindowManager
import com.zenrovel.sdk.cashbutton.R

class LoadingDialog(private val activity: Activity) {
    var dialog: Dialog

    fun dismiss() = dialog.dismiss()

    /**
     * isCancel only controls cancelling on an outside touch, and it defaults to false.
     */
    fun show(isCancel: Boolean = false) {
        dialog.setCanceledOnTouchOutside(isCancel)
        dialog.show()
    }

    init {
        this.dialog = Dialog(activity).also {
            // requestWindowFeature has to run before setContentView, which is why the title is
            // removed first on older APIs.
            if (Build.VERSION.SDK_INT < 21) {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            it.setContentView(R.layout.component_loading_dialog)
            it.setOwnerActivity(activity)
            // With the dim cleared and the background transparent, only the layout's own content
            // shows over the activity.
            it.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
