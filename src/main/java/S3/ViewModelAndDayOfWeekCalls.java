/*
 * Holds two unrelated static bridges for Java callers: one passes a composer to Compose's
 * viewModel lookup, and one maps a Calendar day number onto DayOfWeek.
 */
package S3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.compose.runtime.Composer;

import kotlin.reflect.KClass;
import kotlinx.datetime.DayOfWeek;

/**
 * Helpers that the optimizer merged under one name: `viewModel` is Compose's viewModel(class, owner,
 * factory, extras) with no key, `dayOfWeek` the kotlinx-datetime day of a Calendar day number
 * (Calendar.SUNDAY 1 to Calendar.SATURDAY 7).
 */
public final class ViewModelAndDayOfWeekCalls {
    private ViewModelAndDayOfWeekCalls() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ViewModel viewModel(KClass modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer) {
        // null leaves the key to the default, and the two zero masks mark every argument as given.
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }

    public static DayOfWeek dayOfWeek(int calendarDay) {
        // Entries run MONDAY to SUNDAY, so (day + 5) % 7 shifts Calendar's Sunday-first count: 1
        // gives index 6, SUNDAY; 2 gives 0, MONDAY; 7 gives 5, SATURDAY. Values past 7 wrap
        // around, and below -5 the index turns negative and get throws.
        return DayOfWeek.getEntries().get((calendarDay + 5) % 7);
    }
}
