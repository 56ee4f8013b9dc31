/*
 * invoke returns Unit for any argument, null included, and changes nothing, so each dismiss
 * request has no effect.
 */
package handlers

import functions.Callback

/**
 * A dialog's dismiss request that does nothing (the optimizer's merged lambda; kind 5 is the only
 * one the callers make): the dialog closes only through its buttons.
 */
class IndexedCallback(private val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? = Unit
}
