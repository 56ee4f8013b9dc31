package config

/** The settings store a ComposeHelpers implementation holds; its callers read no member of it. */
class SettingsStore
