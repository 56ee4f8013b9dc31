package app.promotion.state

/** Title state whose title is shown. */
data class VisibleState2(
    /** The title to show. */
    @JvmField val cardTitle: String,
) : TitleState {
    /**
     * Prints as Visible rather than the class name, with the title.
     */
    override fun toString(): String = "Visible(title=$cardTitle)"
}
