package com.syrorel.shakeit.v8.domain.content.model

/** The my day screen's promoted-app card: its three lines of text, its image and its link. */
data class MyDayAd(
    val firstText: String,
    val secondText: String,
    val thirdText: String,
    val imageUrl: String,
    val linkUrl: String,
)
