/*
 * Holds one FAQ entry with a section, a question and an answer, each of which may be null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.faq

data class FaqEntity(
    val section : String?,
    val question : String?,
    val answer : String?
)
