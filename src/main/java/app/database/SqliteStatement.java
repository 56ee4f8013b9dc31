/*
 * A bindable program that can also be executed; compileStatement returns this type.
 */
package app.database;

public interface SqliteStatement extends SqliteProgram {
    void execute();
}
