/*
 * Pairs an optional extra identifier with its optional text.
 */
package app.ad

data class ExtraInfo(@JvmField val extraId: String?, @JvmField val extraText: String?) {

    override fun toString(): String = "Extra(id=$extraId, text=$extraText)"
}
