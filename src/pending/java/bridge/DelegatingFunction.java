/*
 * Callback that holds up to three captured values and a kind selecting what invoke does with them
 * and its argument. The branches do five different jobs: register a registry under a key in a
 * SavedStateHolder, add a back callback to a dispatcher for a lifecycle owner, visit two
 * layout-info lists with an observer flag raised, or run a one-row Room query over
 * reward_histories. Each branch casts its captured fields to the types it needs, so the
 * constructor used must match the kind. Any throwable raised, checked or not, reaches the caller
 * unchanged through rethrowUnchecked.
 */
package bridge;

import androidx.activity.J_2;
import androidx.compose.foundation.lazy.r_2;
import androidx.compose.runtime.K_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.g0_2;
import androidx.lifecycle.E_2;

import com.syrorel.shakeit.data.database.dao.RewardHistoryDao_Impl;

import converters.DateTimeConverter;

import db.SqliteConnection;
import db.SqliteStatement;

import app.health.entity.RewardHistoryEntity;

import functions.Callback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlinx.datetime.LocalDateTime;

import common.ComposeUtilsKt;

public final class DelegatingFunction implements Callback {
    /**
     * Kinds 0 to 3 select the first four branches; 4, and any other value, runs the database
     * query.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(Object p0) {
        try {
            int i2 = this.kind;
            switch (i2) {
                case 0:
                    SavedStateHolder holder = (SavedStateHolder) this.first;
                    RegistryHolder registryHolder = (RegistryHolder) this.third;
                    K_2 DisposableEffect = (K_2) p0;
                    Object obj = this.second;
                    // A key for which registries.b returns true is rejected with
                    // IllegalArgumentException before any state is touched.
                    if (holder.registries.b(obj)) {
                        throw new IllegalArgumentException("Key " + obj + " was used multiple times ");
                    }
                    // The key's saved state is removed before registryHolder is passed to
                    // registries.m. The returned DisposeAction receives the holder, key and
                    // registry for disposal.
                    holder.savedStates.remove(obj);
                    holder.registries.m(obj, registryHolder);
                    return new DisposeAction(holder, 0, obj, registryHolder);
                case 1:
                    J_2 dispatcher = (J_2) this.first;
                    E_2 lifecycleOwner = (E_2) this.second;
                    androidx.activity.compose.e_2 backCallback = (androidx.activity.compose.e_2) this.third;
                    K_2 DisposableEffect2 = (K_2) p0;
                    dispatcher.a(lifecycleOwner, backCallback);
                    // Kinds 1 and 2 differ only in the callback type; the kind itself is passed to
                    // c_2 as its second argument.
                    return new androidx.activity.compose.c_2(backCallback, i2);
                case 2:
                    J_2 dispatcher2 = (J_2) this.first;
                    E_2 lifecycleOwner2 = (E_2) this.second;
                    androidx.activity.compose.l_2 backCallback2 = (androidx.activity.compose.l_2) this.third;
                    K_2 DisposableEffect3 = (K_2) p0;
                    dispatcher2.a(lifecycleOwner2, backCallback2);
                    return new androidx.activity.compose.c_2(backCallback2, i2);
                case 3:
                    b0_2 state = (b0_2) this.first;
                    ArrayList eagerLayoutInfo = (ArrayList) this.second;
                    List oldLayoutInfo = (List) this.third;
                    g0_2 observer = (g0_2) p0;
                    // Flag a is true while every r_2 in both lists runs k with this observer, and
                    // it is reset to false before the state is read.
                    observer.a = true;
                    int size = eagerLayoutInfo.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        ((r_2) eagerLayoutInfo.get(i3)).k(observer);
                    }
                    int size2 = oldLayoutInfo.size();
                    for (int i4 = 0; i4 < size2; i4++) {
                        ((r_2) oldLayoutInfo.get(i4)).k(observer);
                    }
                    observer.a = false;
                    // The state is read after the visits; its value is discarded.
                    state.getValue();
                    return Unit.INSTANCE;
                default:
                    String date = (String) this.first;
                    LocalDateTime start = (LocalDateTime) this.second;
                    LocalDateTime end = (LocalDateTime) this.third;
                    SqliteConnection sqliteConnection = (SqliteConnection) p0;
                    // Matches the reward id within the half-open range from start up to, but not
                    // including, end, and reads at most one row.
                    String sb = "SELECT * FROM reward_histories WHERE reward_id = ? AND date >= ? AND date < ? LIMIT 1";
                    SqliteStatement statement = sqliteConnection.prepare(sb);
                    try {
                        // Bind indexes start at 1. The dates are bound as the longs returned by
                        // DateTimeConverter.fromLocalDateTime.
                        statement.bindText(1, date);
                        statement.bindLong(2, DateTimeConverter.fromLocalDateTime(start));
                        statement.bindLong(3, DateTimeConverter.fromLocalDateTime(end));
                        int rewardIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reward_id");
                        int dateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
                        int quantityIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quantity");
                        // No row gives null. A row's quantity is narrowed from long to int, and
                        // the stored date is turned back into a LocalDateTime.
                        RewardHistoryEntity rewardHistoryEntity = statement.step() ? new RewardHistoryEntity(statement.getText(rewardIdIndex), ComposeUtilsKt.toLocalDateTime(statement.getLong(dateIndex)), (int) statement.getLong(quantityIndex)) : null;
                        return rewardHistoryEntity;
                    } finally {
                        // The statement is closed on every path, including when binding or reading
                        // throws.
                        statement.close();
                    }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Fixes kind 3; the state, the list visited first and the list visited second fill the three
     * slots in that order.
     */
    public DelegatingFunction(b0_2 state, ArrayList arrayList, List list, boolean flag) {
        this.kind = 3;
        this.first = state;
        this.second = arrayList;
        this.third = list;
    }

    /**
     * General form; kind sits between the first and second captured values.
     */
    public DelegatingFunction(Object obj, int kind, Object obj2, Object obj3) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes kind 4, the query branch. str is bound as the reward id and the two date-times as the
     * range bounds.
     */
    public DelegatingFunction(String str, RewardHistoryDao_Impl rewardHistoryDao_Impl, LocalDateTime localDateTime, LocalDateTime localDateTime2) {
        this.kind = 4;
        this.first = str;
        this.second = localDateTime;
        this.third = localDateTime2;
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw at the call site.
        throw (T) thrown;
    }

}
