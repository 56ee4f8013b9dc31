/*
 * Holds a nullable result string and returns itself as its own state source.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

data class Success(val result: String?) : SleepListStateProvider {
    override fun getSource(): Success = this
}
