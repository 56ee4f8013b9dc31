package migration

/**
 * Marks the data migrations of the inventory preferences store. The store receives it with its
 * dependencies and reads nothing from it.
 */
class InventoryMigrations
