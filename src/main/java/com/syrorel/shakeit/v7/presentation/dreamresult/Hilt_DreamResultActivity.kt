package com.syrorel.shakeit.v7.presentation.dreamresult

import app.di.InjectedActivity

/**
 * The base that Hilt generates for DreamResultActivity (no annotation processor runs here): the
 * shared injected-activity base with ActivityInjector kind 6.
 */
abstract class Hilt_DreamResultActivity : InjectedActivity(6)
