/*
 * An immutable holder for an integer code and a nullable url and response string.
 */
package com.zenvitec.lib.mock

data class MockConfig(
    val code: Int,
    val url: String?,
    val response: String?
)
