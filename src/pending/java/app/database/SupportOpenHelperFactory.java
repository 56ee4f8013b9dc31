/*
 * Builds a SupportOpenHelper from the settings carried in a DatabaseConfiguration.
 */
package app.database;

public interface SupportOpenHelperFactory {
    SupportOpenHelper create(DatabaseConfiguration databaseConfiguration);
}
