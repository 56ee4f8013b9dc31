/*
 * Immutable value pairing a category's tag with its chip's text.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.category

data class FeedCategory(val tag:String?, val displayText: String?)
