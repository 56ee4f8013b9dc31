package app.promotion.state;

/** The visibility state of the mission screen, read from its state flow. */
public interface VisibleStateBase {
}
