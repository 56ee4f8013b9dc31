/*
 * Pairs a numeric birth year with a gender string that may be null.
 */
package com.zenvitec.buzzad.benefit.profile.domain.model

data class ProfileInformation(
    val birthYear: Int,
    val gender: String?,
)
