/*
 * Carries a title string as one case of TitleState.
 */
package app.mission.ui

data class Visible(
    val title: String
) : TitleState
