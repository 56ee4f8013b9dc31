/*
 * Gives M_2 value equality on its a and b fields, with a hash that agrees with equals.
 */
package androidx.compose.animation.core

class M_2(first: Float, second: w_2) : L_2(first, second) {

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        return other is M_2 && other.a == this.a && other.b == this.b
    }

    override fun hashCode(): Int {
        // Equal a and b always yield equal hashes, as equals requires.
        return this.a.hashCode() * 961 + this.b.hashCode()
    }
}
