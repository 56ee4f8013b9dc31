package com.zenrovel.sdk.cashbutton.core.extension

import android.content.Context
import android.os.Handler
import android.widget.Toast

internal const val LONG_DURATION = 3500

/**
 * [Context] 를 이용하여 [Toast.LENGTH_SHORT] 로 해당 [message] 값을 사용자에게 나타내준다.
 *
 * @param message 문자열 리소스 ID
 * @param duration 보여주는 시간(Default-[Toast.LENGTH_SHORT])
 * @param callback 보여진 후 콜백 이벤트
 */
internal fun Context.showToast(
    message: Int, duration: Int = Toast.LENGTH_SHORT, callback: () -> Unit = {}
) {
    // The application context keeps the toast from holding on to the caller.
    Toast.makeText(this.applicationContext, message, duration).show()
    // Handler() binds to the calling thread's looper, so this must be called from a thread with
    // one, such as the main thread.
    Handler().postDelayed({
        callback()
    }, if (duration == Toast.LENGTH_SHORT) 2000L else LONG_DURATION.toLong())
}

/**
 * [Context] 를 이용하여 [Toast.LENGTH_SHORT] 로 해당 [message] 값을 사용자에게 나타내준다.
 *
 * @param message 문자열
 * @param duration 보여주는 시간(Default-[Toast.LENGTH_SHORT])
 * @param callback 보여진 후 콜백 이벤트
 */
internal fun Context.showToast(
    message: String, duration: Int = Toast.LENGTH_SHORT, callback: () -> Unit = {}
) {
    Toast.makeText(this.applicationContext, message, duration).show()
    Handler().postDelayed({
        callback()
    }, if (duration == Toast.LENGTH_SHORT) 2000L else LONG_DURATION.toLong())
}
