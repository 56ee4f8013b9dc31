package io.reactivex.internal.observers;

import androidx.compose.runtime.Composer;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.syrorel.shakeit.v7.presentation.stepsummary.screen.StepSummaryAppBarLayoutKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.jvm.functions.Function0;

/**
 * App code that the optimizer merged into this library package, as CommonUtils calls it: Room's
 * schema readers (Room keeps its own copies private), `F` the column pairs of a foreign_key_list
 * statement and `G` one index read through PRAGMA index_xinfo; `m` the step summary's app bar for
 * a caller that passes the composer, `k` the alarm list's reward offer (AlarmListRewardCard) for its
 * lowered item (RewardLambda).
 */
public final class d_2 {
    private d_2() {
    }

    /** One row of PRAGMA foreign_key_list: key id `a`, position `b`, from column `c`, to column `d`. */
    public static final class ForeignKeyColumn {
        public final int a;
        public final int b;
        public final String c;
        public final String d;

        public ForeignKeyColumn(int a, int b, String c, String d) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
        }
    }

    /** Every column pair of the statement's rows, ordered by key id and then by position. */
    public static List<ForeignKeyColumn> F(SQLiteStatement stmt) {
        // Columns are found by name once, before the loop, so the statement's column order doesn't
        // matter.
        int idIndex = SQLiteStatementUtil.getColumnIndex(stmt, "id");
        int sequenceIndex = SQLiteStatementUtil.getColumnIndex(stmt, "seq");
        int fromIndex = SQLiteStatementUtil.getColumnIndex(stmt, "from");
        int toIndex = SQLiteStatementUtil.getColumnIndex(stmt, "to");
        List<ForeignKeyColumn> result = new ArrayList<>();
        // step returns false once the rows run out, so an empty result gives an empty list.
        while (stmt.step()) {
            result.add(new ForeignKeyColumn((int) stmt.getLong(idIndex), (int) stmt.getLong(sequenceIndex),
                    stmt.getText(fromIndex), stmt.getText(toIndex)));
        }
        // Sorting keeps each key's pairs together in position order: rows (id 1, seq 0), (id 0,
        // seq 1) and (id 0, seq 0) come out as (0,0), (0,1), (1,0).
        result.sort(Comparator.<ForeignKeyColumn>comparingInt(column -> column.a).thenComparingInt(column -> column.b));
        return result;
    }

    /** The named index's key columns and their orders, or null when index_xinfo lacks a column it needs. */
    public static TableInfo.Index G(SQLiteConnection connection, String name, boolean unique) {
        // Prepared before the try, so the finally closes it on every way out, the early null
        // return included.
        SQLiteStatement stmt = connection.prepare("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int seqnoIndex = SQLiteStatementUtil.getColumnIndex(stmt, "seqno");
            int cidIndex = SQLiteStatementUtil.getColumnIndex(stmt, "cid");
            int nameIndex = SQLiteStatementUtil.getColumnIndex(stmt, "name");
            int descIndex = SQLiteStatementUtil.getColumnIndex(stmt, "desc");
            // getColumnIndex gives -1 for an absent column, and the method then returns null
            // instead of reading a wrong slot.
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                return null;
            }
            // TreeMaps keyed by seqno give back their values in ascending seqno order, whatever
            // order the rows come in.
            Map<Integer, String> columns = new TreeMap<>();
            Map<Integer, String> orders = new TreeMap<>();
            while (stmt.step()) {
                // A negative cid is the rowid or an expression, not a key column of the table.
                if (stmt.getLong(cidIndex) < 0) {
                    continue;
                }
                int seqno = (int) stmt.getLong(seqnoIndex);
                columns.put(seqno, stmt.getText(nameIndex));
                // A desc value above 0 marks a descending column. Rows (seqno 1, b, desc 0) and
                // (seqno 0, a, desc 1) yield columns [a, b] and orders [DESC, ASC].
                orders.put(seqno, stmt.getLong(descIndex) > 0 ? "DESC" : "ASC");
            }
            // Both maps share one key set, so the two lists line up position by position.
            return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()), new ArrayList<>(orders.values()));
        } finally {
            stmt.close();
        }
    }

    /** The step summary's app bar with its back button. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void m(Function0 onBack, Composer composer, int changed) {
        StepSummaryAppBarLayoutKt.StepSummaryAppBar(onBack, composer, changed);
    }

    public static void k(com.syrorel.shakeit.feature.alarmlist.presentation.LoadedAdState reward,
            androidx.datastore.core.n_2<?> adHolder, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        com.syrorel.shakeit.feature.alarmlist.ui.AlarmListRewardCardKt.AlarmListRewardCard(reward, adHolder, modifier, composer, changed);
    }
}
