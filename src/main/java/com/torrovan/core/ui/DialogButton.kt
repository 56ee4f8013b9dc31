package com.torrovan.core.ui

/** One button of the design system's dialog: its label and what a tap does. */
class DialogButton(val text: String, val onClick: () -> Any?)
