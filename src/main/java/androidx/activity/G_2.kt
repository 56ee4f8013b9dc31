package androidx.activity

/** Four values kept together as given. */
class G_2(@JvmField val first: D_2, @JvmField val second: D_2, @JvmField val third: E_2, @JvmField val fourth: E_2)
