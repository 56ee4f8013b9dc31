/*
 * A mutable box whose value starts null until a callback assigns it.
 */
package holders

/** A value held for a callback to replace (the optimizer's merged holder; [kind] names its use). */
class Holder(@JvmField val kind: Int) {
    @JvmField
    var value: Any? = null
}
