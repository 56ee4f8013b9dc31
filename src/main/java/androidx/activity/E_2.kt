package androidx.activity

/** A value the files pass as the last two parts of a [G_2]; nothing reads it further. */
class E_2
