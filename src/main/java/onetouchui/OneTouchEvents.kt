package onetouchui

/** What the one-touch mission screen reports: the banner opened an ad (the user leaves), and that ad closed. */
class OneTouchEvents(val onAdOpened: () -> Unit, val onAdClosed: () -> Unit)
