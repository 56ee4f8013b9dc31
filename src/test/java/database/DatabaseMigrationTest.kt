/*
 * Runs all four migration steps over an in-memory SQLite connection, twice in a row, then reads
 * sqlite_master for the resulting table set and writes one row to show drink_records takes its
 * columns. The second pass shows each step can run over a schema it has already built without
 * failing.
 */
package database

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The health database's schema steps from version 1 to 5. */
@RunWith(RobolectricTestRunner::class)
class DatabaseMigrationTest {
    @Test
    fun eachStepCreatesItsTablesAndCanRunTwice() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        val steps = listOf(DatabaseMigration(1, 2, 0), DatabaseMigration(2, 3, 1), DatabaseMigration(3, 4, 2), DatabaseMigration(4, 5, 3))
        steps.forEach { it.migrate(connection) }
        steps.forEach { it.migrate(connection) }

        val tables = mutableListOf<String>()
        // android_metadata is left out so only the migrations' own tables count; ORDER BY name
        // matches the expected list's alphabetical order.
        connection.prepare("SELECT name FROM sqlite_master WHERE type = 'table' AND name != 'android_metadata' ORDER BY name").use { while (it.step()) tables += it.getText(0) }
        assertEquals(listOf("diary_records", "dream", "drink_goals", "drink_records", "sleep_segments"), tables)
        assertEquals(listOf(1, 2), steps[0].let { listOf(it.startVersion, it.endVersion) })

        connection.execSQL("INSERT INTO drink_records (date, amount_ml) VALUES (1, 250.0)")
        connection.prepare("SELECT amount_ml FROM drink_records").use { it.step(); assertEquals(250.0, it.getDouble(0), 0.0) }
        connection.close()
    }
}
