/*
 * Returns Unit on every call, whatever target and kind hold, so a click wired to it leaves all
 * state as it was.
 */
package actions

/**
 * The click of the diary app bar's month title in the home scaffold's lowered title (w_2, kind 24, with the
 * diary's actions): it stands for opening the year-month picker, which the navigation graph gives no route,
 * so the click leaves the shown month as it is.
 */
class ClickAction(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
