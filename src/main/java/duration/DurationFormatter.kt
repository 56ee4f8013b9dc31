package duration

import sleep.SleepLogRepository

/** The monthly average sleep duration's use case: the sleep log it reads the month's nights from. */
class DurationFormatter(@JvmField val sleepRepository: SleepLogRepository)
