package config

/** The calendar configuration that ComposeHelpers.withConfig takes; its callers read no member of it. */
class CalendarConfig
