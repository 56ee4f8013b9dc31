/*
 * Chainable result wrapping a Volume whose getNext returns this same instance, so following the
 * chain never moves past it.
 */
package com.syrorel.shakeit.feature.afteralarm

data class Success(val volume: Volume) : Chainable {
    override fun getNext() = this
}
