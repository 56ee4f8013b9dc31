package androidx.activity

/** A value the files pass as the first two parts of a [G_2]; nothing reads it further. */
class D_2
