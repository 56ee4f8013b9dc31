// Stand-in for the BuzzAd SDK's logger (com.zenvitec.lib.BuzzLog), which the tree does not hold:
// writes to Android's log under the caller's tag.
package com.zenvitec.lib

import android.util.Log

class BuzzLog {
    companion object {
        @JvmStatic fun d(tag: String?, message: String?) { Log.d(tag, message ?: "") }
        @JvmStatic fun w(tag: String?, message: String?) { Log.w(tag, message ?: "") }
        @JvmStatic fun e(tag: String?, message: String?) { Log.e(tag, message ?: "") }
        @JvmStatic fun e(tag: String?, throwable: Throwable?) { Log.e(tag, throwable?.message ?: "", throwable) }
        @JvmStatic fun e(tag: String?, message: String?, throwable: Throwable?) { Log.e(tag, message ?: "", throwable) }
    }
}
