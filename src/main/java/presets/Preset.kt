/*
 * A single-constant enum, so every Preset value is DEFAULT.
 */
package presets

/** The preset that ComposeUiHelpers.defaultPreset hands out; no other preset is named anywhere. */
enum class Preset {
    DEFAULT,
}
