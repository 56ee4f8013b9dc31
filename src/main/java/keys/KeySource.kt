/*
 * Declares one read-only String property; nothing here says how keys are compared or stored.
 */
package keys

/** Something cached under a text key. */
interface KeySource {
    val value: String
}
