package com.torrovan.core.ui

/** The buttons of the design system's dialog: the confirming one and, if any, the dismissing one. */
class DialogButtons(val confirm: DialogButton, val dismiss: DialogButton?) {
    /** With the optimizer's defaults mask: bit 1 leaves the dismissing button out. */
    constructor(confirm: DialogButton, dismiss: DialogButton?, defaults: Int) :
        this(confirm, if (defaults and 2 != 0) null else dismiss)
}
