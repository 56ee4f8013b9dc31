package io.adrop.ads

internal class ErrorBinaryAction(
    resultReceiver: CallbackResultReceiver
) : (Int, Int) -> Unit {

    /**
     * Both arguments are ignored; every call throws.
     */
    override fun invoke(code: Int, data: Int) {
        // Always fails with a NullPointerException.
        throw NullPointerException()
    }
}
