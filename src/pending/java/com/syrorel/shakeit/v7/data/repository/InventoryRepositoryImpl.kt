/*
 * Keeps an inventory and a ticket count stored in a preferences DataStore and exposes them as
 * flows. A replayed trigger drives inventoryFlatMapSource into one eagerly shared flow, which
 * feeds both the expiry-filtered items and a pipeline that passes mapped expiry times to
 * inventoryItemsCollector. Buying and ticket changes share one mutex and run on the scope's
 * context. Callers see tickets either as the stored value or as a separate stream of added
 * amounts.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.edit
import dispatching.toDispatcher
import kotlin.collections.j3
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.b
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.scheduling.b_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import model.InventoryItem
import model.ShopItem
import prefs.PreferenceKeys

class InventoryRepositoryImpl(
    internal val preferences: PreferenceKeys,
    private val scope: CoroutineScope,
    dispatcherParam: b_2,
) : AdStateSource {

    internal val dispatcher: CoroutineDispatcher = dispatcherParam.toDispatcher()
    private val mutex = Mutex()
    /**
     * Replay of one lets the single startup Unit reach the flatMapLatest collector even if it is
     * emitted before that collector subscribes.
     */
    private val triggerFlow = MutableSharedFlow<Unit>(replay = 1)

    init {
        // Initial trigger so the inventory gets loaded
        scope.launch {
            triggerFlow.emit(Unit)
        }
    }

    /**
     * Without replay or buffer, an amount emitted while nobody collects is lost.
     */
    private val ticketQuantityFlow = MutableSharedFlow<Int>()
    private val ticketQuantityState = ticketQuantityFlow.asSharedFlow()

    init {
        scope.launch {
            preferences.dataStore.edit { mutablePreferences ->
                // A stored negative ticket quantity is reset to zero
                val key: PreferenceKeys.DefaultedKey<Int> = PreferenceKeys.InventoryKeys.ticketQuantity
                val quantity = mutablePreferences[key.key] ?: key.defaultValue
                if (quantity < 0) {
                    mutablePreferences[key.key] = 0
                }
            }
        }
    }

    /**
     * flatMapLatest cancels the previous source whenever the trigger fires again. shareIn keeps no
     * replay, so later collectors only get emissions made after they subscribe.
     */
    private val validInventoryItemsState = triggerFlow
        .flatMapLatest { inventoryFlatMapSource(preferences) }
        .flowOn(dispatcher)
        .shareIn(scope, SharingStarted.Eagerly)

    /**
     * This must stay below validInventoryItemsState, because Kotlin runs initializers top to
     * bottom and the property would still be null here.
     */
    init {
        val consumingInventoryIdsFlow = validInventoryItemsState
            .mapLatest { validInventoryItems ->
                validInventoryItems
                    .mapNotNull { it.expiresAt }
                    .j3()
            }

        consumingInventoryIdsFlow
            .filterNotNull()
            .onEach { inventoryItemIds ->
                inventoryItemsCollector(preferences, inventoryItemIds)
            }.launchIn(scope)
    }

    /**
     * The shared mutex stops buying and ticket changes from interleaving their read-modify-write
     * steps.
     */
    override suspend fun buyShopItem(shopItem: ShopItem): Unit = mutex.withLock {
        withContext(scope.coroutineContext) {
            buyShopItemInternal(preferences, shopItem)
        }
    }

    override suspend fun plusTicketQuantity(quantity: Int): Unit = mutex.withLock {
        withContext(scope.coroutineContext) {
            plusTicketQuantityInternal(preferences, quantity)
        }
        // This sends the added amount, not the new total, and it still runs under the mutex.
        ticketQuantityFlow.emit(quantity)
    }

    override fun getTicketQuantityState(): SharedFlow<Int> = ticketQuantityState

    override fun getTicketQuantityFlow(): Flow<Int> = preferences.dataStore.data
        .map { storedPreferences ->
            val key: PreferenceKeys.DefaultedKey<Int> = PreferenceKeys.InventoryKeys.ticketQuantity
            storedPreferences[key.key] ?: key.defaultValue
        }
        .flowOn(dispatcher)

    override fun getValidInventoryItemsFlow(): Flow<Set<InventoryItem>> =
        validInventoryItemsState
            .map { inventoryItems ->
                inventoryItems.filter { (it.expiresAt ?: Long.MAX_VALUE) > System.currentTimeMillis() }
            }
            .map { validInventoryItems -> validInventoryItems.toSet() }
            .flowOn(dispatcher)

    override suspend fun minusTicketQuantity(quantity: Int): Unit = mutex.withLock {
        withContext(scope.coroutineContext) {
            minusTicketQuantityInternal(preferences, quantity)
        }
    }

    /**
     * This reads the same filtered and deduplicated set as getValidInventoryItemsFlow.
     */
    override suspend fun getValidAdFreeItems(): Set<InventoryItem> = withContext(dispatcher) {
        val validInventoryItems = getValidInventoryItemsFlow()
            .b()

        validInventoryItems
    }
}
