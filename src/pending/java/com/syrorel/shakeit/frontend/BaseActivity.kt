/*
 * Base activity that owns one lazily built loading dialog and lets subclasses show or hide it with
 * a chosen cancelability.
 */
package com.syrorel.shakeit.frontend

import androidx.appcompat.app.AppCompatActivity
import app.ui.common.widget.dialog.LoadingDialog

abstract class BaseActivity : AppCompatActivity() {

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this).apply {
            setCancelable(true)
        }
    }

    protected fun setLoadingVisible(isVisible: Boolean, isCancelable: Boolean = true) {
        // Dismissing first means a repeat show call applies the new cancelable setting.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }

        if (isVisible) {
            loadingDialog.setCancelable(isCancelable)
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }
}
