/*
 * Stores the inventory repository given at construction as its single public final field and adds
 * nothing else.
 */
package com.syrorel.shakeit.domain.inventory.usecase;

import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl;

public final class InventoryStatusUseCase {
    
    public final InventoryRepositoryImpl repository;

    public InventoryStatusUseCase(InventoryRepositoryImpl repository) {
        this.repository = repository;
    }
}
