/*
 * A stateless singleton event. The private constructor leaves instance as the only object, so
 * listeners can compare by identity.
 */
package event;

/**
 * An activity that a screen started for its result has come back (the initial popups' battery
 * optimization request); the result itself carries nothing the screen reads.
 */
public final class ActivityResultEvent {
    public static final ActivityResultEvent instance = new ActivityResultEvent();

    private ActivityResultEvent() {
    }
}
