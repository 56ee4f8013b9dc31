/*
 * Static wrappers that each forward to a single platform or JDK call on the object passed in. The
 * calls cover locale lists, device-protected storage, job content triggers, accessibility nodes,
 * socket-channel half-close and network callbacks. The class keeps no state. Its shutdown helpers
 * share one pattern. Above SDK 23 they leave ForkJoinPool.commonPool() alone; otherwise they shut
 * the executor down and wait in one-day steps until it terminates. On the first interrupt they
 * switch to shutdownNow, then restore the thread's interrupt flag at the end.
 */
package compat;

import android.app.Activity;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.icu.text.DateFormat;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.LocaleList;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.gms.internal.ads.zzgte;
import com.google.firebase.concurrent.f_2;

import java.io.IOException;
import java.net.ProtocolFamily;
import java.net.SocketOption;
import java.net.StandardProtocolFamily;
import java.net.StandardSocketOptions;
import java.nio.channels.SocketChannel;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tasks.ClosableExecutor;
import tasks.ClosableScheduledExecutor;

public abstract class AndroidCompat {
	public static boolean isDeviceProtectedStorage(Context context) {
		// Reports whether the given context already uses device-protected storage rather than the
		// default credential-protected storage.
		return context.isDeviceProtectedStorage();
	}

	public static void setTriggerContentMaxDelay(JobInfo.Builder builder, long delay) {
		builder.setTriggerContentMaxDelay(delay);
	}

	public static void shutdownOutput(SocketChannel socketChannel) throws IOException {
		socketChannel.shutdownOutput();
	}

	public static void shutdownAndAwait(ExecutorService executorService) {
		// Example: on SDK 30, passing ForkJoinPool.commonPool() returns at once with no shutdown.
		// On SDK 23 the same pool goes through the full shutdown path.
		if (Build.VERSION.SDK_INT <= 23 || executorService != ForkJoinPool.commonPool()) {
			// Works on any ExecutorService, so no cast is needed.
			ExecutorService threadPoolExecutor = executorService;
			// An executor that has already terminated returns without calling shutdown or waiting.
			boolean isTerminated = threadPoolExecutor.isTerminated();
			if (!isTerminated) {
				ExecutorService scheduledThreadPoolExecutor = executorService;
				scheduledThreadPoolExecutor.shutdown();
				boolean interrupted = false;
				// awaitTermination returns false when a day passes with tasks still running, so
				// the loop waits again with no overall limit.
				while (!isTerminated) {
					try {
						isTerminated = threadPoolExecutor.awaitTermination(1L, TimeUnit.DAYS);
					} catch (InterruptedException unused) {
						// Only the first interrupt escalates to shutdownNow. Later interrupts are
						// swallowed and the wait continues.
						if (!interrupted) {
							scheduledThreadPoolExecutor.shutdownNow();
							interrupted = true;
						}
					}
				}
				// Restores the interrupt status that the catch consumed, so callers can still see
				// that an interrupt happened.
				if (interrupted) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	public static int getMinSdkVersion(ApplicationInfo applicationInfo) {
		// Reads the minSdkVersion field straight from the ApplicationInfo.
		return applicationInfo.minSdkVersion;
	}

	public static int size(LocaleList localeList) {
		return localeList.size();
	}

	public static Context createDeviceProtectedStorageContext(Context context) {
		return context.createDeviceProtectedStorageContext();
	}

	public static DateFormat getMonthYearFormat(Locale locale) {
		// "yMMMM" is an ICU skeleton. getPatternInstance turns it into the locale's own ordering
		// of year and full month name.
		return DateFormat.getPatternInstance("yMMMM", locale);
	}

	public static LocaleList getDefaultLocales() {
		return LocaleList.getDefault();
	}

	public static LocaleList getLocales(Configuration configuration) {
		return configuration.getLocales();
	}

	public static LocaleList castLocaleList(Object obj) {
		// Unchecked narrowing: any object that is not a LocaleList makes this throw
		// ClassCastException.
		return (LocaleList) obj;
	}

	public static AccessibilityNodeInfo.AccessibilityAction getSetProgressAction() {
		return AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS;
	}

	public static Class getProtocolFamilyClass() {
		return ProtocolFamily.class;
	}

	public static String formatDate(DateFormat dateFormat, Date date) {
		return dateFormat.format(date);
	}

	public static String toLanguageTags(LocaleList localeList) {
		return localeList.toLanguageTags();
	}

	public static SocketOption getIpTosOption() {
		// Returns the IP_TOS option, the type-of-service byte set on outgoing IP packets.
		SocketOption standardSocketOption = StandardSocketOptions.IP_TOS;
		return standardSocketOption;
	}

	public static StandardProtocolFamily getUnixProtocolFamily() {
		// Enum valueOf throws IllegalArgumentException if StandardProtocolFamily has no UNIX
		// constant on the running platform.
		return StandardProtocolFamily.valueOf("UNIX");
	}

	public static Locale getLocale(LocaleList localeList, int index) {
		return localeList.get(index);
	}

	public static void shutdownChainExecutor(ClosableExecutor closableExecutor) {
		if (Build.VERSION.SDK_INT <= 23 || closableExecutor != ForkJoinPool.commonPool()) {
			// shutdown runs before the termination check in shutdownAndAwaitExecutor. A second
			// shutdown call there has no further effect under the ExecutorService contract.
			closableExecutor.shutdown();
			shutdownAndAwaitExecutor(closableExecutor);
		}
	}

	public static void shutdownFactoryExecutor(ClosableScheduledExecutor closableScheduledExecutor) {
		if (Build.VERSION.SDK_INT <= 23 || closableScheduledExecutor != ForkJoinPool.commonPool()) {
			// Same order as shutdownChainExecutor: stop intake first, then delegate the waiting
			// and interrupt handling.
			closableScheduledExecutor.shutdown();
			shutdownAndAwaitExecutor(closableScheduledExecutor);
		}
	}

	public static void setTriggerContentUpdateDelay(JobInfo.Builder builder, long delay) {
		builder.setTriggerContentUpdateDelay(delay);
	}

	public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
		builder.addTriggerContentUri(triggerContentUri);
	}

	public static void registerDefaultNetworkCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
		connectivityManager.registerDefaultNetworkCallback(networkCallback);
	}

	public static void setDrawingOrder(AccessibilityNodeInfo accessibilityNodeInfo, int drawingOrder) {
		accessibilityNodeInfo.setDrawingOrder(drawingOrder);
	}

	public static void setImportantForAccessibility(AccessibilityNodeInfo accessibilityNodeInfo, boolean important) {
		accessibilityNodeInfo.setImportantForAccessibility(important);
	}

	public static void shutdownGmsExecutor(zzgte adsExecutor) {
		// The same termination wait as shutdownAndAwait, written out directly against this
		// executor.
		if (Build.VERSION.SDK_INT <= 23 || adsExecutor != ForkJoinPool.commonPool()) {
			boolean isTerminated = adsExecutor.isTerminated();
			if (!isTerminated) {
				adsExecutor.shutdown();
				boolean interrupted = false;
				while (!isTerminated) {
					try {
						isTerminated = adsExecutor.awaitTermination(1L, TimeUnit.DAYS);
					} catch (InterruptedException unused) {
						if (!interrupted) {
							adsExecutor.shutdownNow();
							interrupted = true;
						}
					}
				}
				if (interrupted) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	public static void shutdownFirebaseExecutor(f_2 firebaseExecutor) {
		// Here termination is tested on the object in field a, not on the executor itself. If that
		// object has already terminated, nothing is shut down.
		if ((Build.VERSION.SDK_INT <= 23 || firebaseExecutor != ForkJoinPool.commonPool()) && !firebaseExecutor.a.isTerminated()) {
			firebaseExecutor.shutdown();
			shutdownAndAwaitExecutor(firebaseExecutor);
		}
	}

	public static void shutdownInput(SocketChannel socketChannel) throws IOException {
		socketChannel.shutdownInput();
	}

	/**
	 * General form that works on any ExecutorService, as shutdownAndAwait does. The rule for the
	 * common pool and the one-day wait loop are the same.
	 */
	public static void shutdownAndAwaitExecutor(ExecutorService executorService) {
		if (Build.VERSION.SDK_INT <= 23 || executorService != ForkJoinPool.commonPool()) {
			boolean isTerminated = executorService.isTerminated();
			if (!isTerminated) {
				executorService.shutdown();
				boolean interrupted = false;
				while (!isTerminated) {
					try {
						isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
					} catch (InterruptedException unused) {
						if (!interrupted) {
							// shutdownNow cancels queued tasks and interrupts running ones, so a
							// blocked wait can still finish after an interrupt.
							executorService.shutdownNow();
							interrupted = true;
						}
					}
				}
				if (interrupted) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	public static boolean isInPictureInPictureMode(Activity activity) {
		// Forwards to the Activity; the result reflects its current picture-in-picture state.
		return activity.isInPictureInPictureMode();
	}
}
