/*
 * A java.util.logging Handler that writes each record to Android's Log. The tag comes from the
 * LoggerTags.loggerTags map, or is computed from the logger name when none is registered. A record
 * is written only if Log.isLoggable allows that tag at the record's priority. A thrown exception's
 * stack trace is appended, and each line of the message is printed on its own.
 */
package tls;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import com.kizitonwose.calendar.compose.yearcalendar.c_2;

import kotlin.text.t_2;

public final class LogcatHandler extends Handler {
	/**
	 * Shared singleton; the handler holds no per-instance state.
	 */
	public static final LogcatHandler INSTANCE = new LogcatHandler();

	/**
	 * Nothing is opened or buffered, because publish writes straight to Log.
	 */
	@Override
	public final void close() {
	}

	@Override
	public final void flush() {
	}

	@Override
	public final void publish(LogRecord record) {
		CopyOnWriteArraySet configuredLoggers = LoggerTags.configuredLoggers;
		String loggerName = record.getLoggerName();
		int logLevelPriority = c_2.i(record);
		String message = record.getMessage();
		Throwable thrown = record.getThrown();
		String str = (String) LoggerTags.loggerTags.get(loggerName);
		if (str == null) {
			str = t_2.s0(23, loggerName);
		}
		// Records the tag filters out are dropped here, before any stack-trace formatting is done.
		if (Log.isLoggable(str, logLevelPriority)) {
			if (thrown != null) {
				message = message + "\n" + Log.getStackTraceString(thrown);
			}
			// Logs line by line, splitting long lines into chunks of at most 4000 chars.
			int length = message.length();
			int i10 = 0;
			while (i10 < length) {
				int Q = t_2.Q(message, '\n', i10, 4);
				// Q marks where the current line ends; -1 is treated as the end of the message.
				if (Q == -1) {
					Q = length;
				}
				while (true) {
					// Example: for a 9000-character line starting at 0, the chunks are 0–4000,
					// 4000–8000 and 8000–9000, and the loop stops once min reaches Q.
					int min = Math.min(Q, 4000 + i10);
					Log.println(logLevelPriority, str, message.substring(i10, min));
					if (min >= Q) {
						break;
					}
					i10 = min;
				}
				// Skipping to Q + 1 steps past the line break, so no chunk starts with it.
				i10 = Q + 1;
			}
		}
	}
}
