/*
 * Keeps the inventory items and the ticket count in InventoryPreferencesStore and exposes them as
 * flows and suspend calls. Serialized items are parsed and filtered by expiry in a shared flow
 * that restarts whenever triggerFlow emits. A watcher launched in init waits until the earliest
 * expiry, then emits on triggerFlow, so expired items drop out even when storage has not changed.
 * Ticket changes are serialized by one mutex and run in the repository scope's context. Additions
 * and purchases announce their signed ticket amount on ticketQuantityEvents, and a purchase also
 * stores an ad-free item that expires at its purchase time plus the product's duration.
 */
package com.syrorel.shakeit.data.inventory.repository

import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.domain.inventory.model.AdFreeProduct
import com.syrorel.shakeit.domain.inventory.model.InventoryCategory
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import model.InventoryItem
import parser.parseInventoryItem

class InventoryRepositoryImpl(
    val preferencesStore: InventoryPreferencesStore,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Serializes every read-then-write of the ticket count in plus, minus, spend and buy. The
     * internal helpers take no lock because they run with this lock already held, and a Mutex is
     * not reentrant.
     */
    private val mutex = Mutex()
    /**
     * The replayed trigger reaches collectors that subscribe after the launched emit has run;
     * tryEmit succeeds without suspending here since the replay slot never fills up.
     */
    private val triggerFlow = MutableSharedFlow<Int>(replay = 1).also { flow ->
        scope.launch {
            flow.tryEmit(0)
        }
    }
    /**
     * Has no replay and no buffer, so emit suspends until every current subscriber has taken the
     * amount, and an amount emitted while nobody is subscribed is lost.
     */
    private val ticketQuantityEvents = MutableSharedFlow<Int>()
    val ticketQuantityEventsFlow = ticketQuantityEvents.asSharedFlow()

    /**
     * The call is launched rather than awaited, so the constructor returns at once; because it
     * takes no mutex, it is not ordered against ticket operations made right after construction.
     */
    init {
        scope.launch {
            preferencesStore.normalizeTicketQuantity()
        }
    }

    /**
     * Each trigger emission restarts the inner collection, which re-reads storage and checks
     * expiry again against the clock. Unlike a StateFlow, a SharedFlow delivers a repeated 0, so
     * no re-trigger is dropped. replayExpirationMillis = 0 clears the cached list when the last
     * subscriber leaves, so a later subscriber waits for a fresh read instead of receiving an old
     * list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val validInventoryItemsFlow = triggerFlow.flatMapLatest {
        preferencesStore.itemsFlow.map { serializedItems ->
            serializedItems.map { parseInventoryItem(it) }
                .filter {
                    // Items with no expiry never expire, and an item whose expiresAt equals the
                    // current time is still kept.
                    val expiresAt = it.expiresAt ?: return@filter true
                    expiresAt >= System.currentTimeMillis()
                }
        }
    }
        .flowOn(dispatcher)
        .shareIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(replayExpirationMillis = 0),
            replay = 1,
        )

    /**
     * This block must come after validInventoryItemsFlow because initializers run in textual
     * order. Its collection is itself a subscriber, so WhileSubscribed keeps the shared flow
     * running for as long as the scope is active.
     */
    init {
        // Waits for the earliest expiry among the valid items, then re-triggers the items flow
        validInventoryItemsFlow
            .mapLatest { items ->
                val nextExpiresAt = items.mapNotNull { it.expiresAt }.minOrNull()
                // mapLatest cancels a pending delay whenever a new list arrives, so the wait
                // always targets the latest list. Example: with expiries 10_000 and 25_000 and the
                // clock at 4_000, it waits 6_000 ms and re-triggers; the re-read drops the first
                // item, and the next wait targets 25_000.
                if (nextExpiresAt != null) {
                    // A non-positive delay returns at once, so an expiry that has already been
                    // reached re-triggers immediately.
                    delay(nextExpiresAt - System.currentTimeMillis())
                }
                // This is null when no item has an expiry; the next step maps null to false, so
                // nothing is re-triggered.
                nextExpiresAt
            }
            .map { it != null }
            .onEach { expired ->
                if (expired) triggerFlow.emit(0)
            }
            .launchIn(scope)
    }

    suspend fun plusTicketQuantity(quantity: Int) = mutex.withLock {
        // Running in the repository scope's context puts the read and the write under that scope's
        // Job, so cancelling the caller does not split them. The event is emitted after the write,
        // while the mutex is still held.
        withContext(scope.coroutineContext) {
            plusTicketQuantityInternal(quantity)
        }
        // 기존 Flow에 강제로 변경 알림
        ticketQuantityEvents.emit(quantity)
    }

    /**
     * Clamps at zero instead of failing, so holding 2 and removing 5 leaves 0.
     */
    suspend fun minusTicketQuantity(quantity: Int) = mutex.withLock {
        minusTicketQuantityInternal(quantity)
    }

    /**
     * Spends [quantity] tickets when at least that many are held, in one step under the mutex;
     * returns the tickets left, or null (nothing spent) when too few are held.
     */
    suspend fun spendTickets(quantity: Int): Int? = mutex.withLock {
        // Example: holding 5 and spending 2 stores and returns 3, while holding 2 and spending 5
        // returns null and stores nothing.
        withContext(scope.coroutineContext) {
            val held = preferencesStore.getTicketQuantity()
            if (held < quantity) {
                null
            } else {
                preferencesStore.setTicketQuantity(held - quantity)
                held - quantity
            }
        }
    }

    /**
     * Narrows the shared valid list to one category, and converting it to a set collapses equal
     * items.
     */
    fun getValidInventoryItemsStream(
        category: InventoryCategory,
    ): Flow<Set<InventoryItem>> = validInventoryItemsFlow
        .map { items ->
            items.filter {
                when (category) {
                    InventoryCategory.AD_FREE -> it.categoryId == "CATEGORY_ID_AD_FREE"
                }
            }
        }
        .map { it.toSet() }
        .flowOn(dispatcher)

    /** Whether any valid item of the category is held, following every change. */
    fun checkExistIdFlow(category: InventoryCategory): Flow<Boolean> =
        getValidInventoryItemsStream(category).map { it.isNotEmpty() }

    /** Whether any valid item of the category is held now, read from storage as it is. */
    suspend fun checkExistId(category: InventoryCategory): Boolean = when (category) {
        InventoryCategory.AD_FREE -> getValidAdFreeItems().isNotEmpty()
    }

    /**
     * Runs on dispatcher and takes no lock, since it only reads the items.
     */
    suspend fun getValidAdFreeItems(): Set<AdFreeProduct> = withContext(dispatcher) {
        getValidAdFreeItemsInternal()
    }

    suspend fun buyAdFreeProduct(
        product: AdFreeProduct,
        now: Long?,
        ticketDiff: Int,
    ) = mutex.withLock {
        withContext(scope.coroutineContext) {
            buyAdFreeProductInternal(ticketDiff, product, now)
        }
    }

    private suspend fun buyAdFreeProductInternal(
        ticketDiff: Int,
        product: AdFreeProduct,
        now: Long?
    ) {
        // error throws IllegalStateException before anything is written, so a short balance leaves
        // both the tickets and the items unchanged.
        if (preferencesStore.getTicketQuantity() < ticketDiff) error("Not enough tickets")
        minusTicketQuantityInternal(ticketDiff)

        // Example: a D7 product bought at purchasedAt 1_000 gets expiresAt 1_000 + 604_800_000 =
        // 604_801_000.
        val ducationMillis = when (product) {
            AdFreeProduct.D1 -> TimeUnit.DAYS.toMillis(1)
            AdFreeProduct.D7 -> TimeUnit.DAYS.toMillis(7)
            AdFreeProduct.D15 -> TimeUnit.DAYS.toMillis(15)
            AdFreeProduct.D30 -> TimeUnit.DAYS.toMillis(30)
        }
        val itemId = when (product) {
            AdFreeProduct.D1 -> "ITEM_ID_AD_FREE_D1"
            AdFreeProduct.D7 -> "ITEM_ID_AD_FREE_D7"
            AdFreeProduct.D15 -> "ITEM_ID_AD_FREE_D15"
            AdFreeProduct.D30 -> "ITEM_ID_AD_FREE_D30"
        }
        // When now is null the device clock is used; a caller that passes now fixes the purchase
        // time itself.
        val purchasedAt = now ?: System.currentTimeMillis()
        preferencesStore.addInventoryItemJson(
            Json.encodeToString(
                InventoryItem(
                    id = itemId,
                    title = "광고 제거권",
                    description = "AD_FREE_DESCRIPTOR_FORMAT",
                    categoryId = "CATEGORY_ID_AD_FREE",
                    purchasedAt = purchasedAt,
                    expiresAt = purchasedAt + ducationMillis,
                ),
            ),
        )
        // Suspends until subscribers take the event, like the emit used when adding tickets.
        ticketQuantityEvents.emit(-ticketDiff)
    }

    /**
     * Takes only the first value the item store emits, so the result is a snapshot. The time is
     * read once beforehand, items without an expiry count as valid, unknown ids are dropped, and
     * two stored D7 items yield one D7.
     */
    private suspend fun getValidAdFreeItemsInternal(): Set<AdFreeProduct> {
        val now = System.currentTimeMillis()
        return preferencesStore.itemsFlow.map { serializedItems ->
            serializedItems.map {
                parseInventoryItem(it)
            }.mapNotNull { item ->
                val expiresAt = item.expiresAt
                if (expiresAt == null || expiresAt >= now) {
                    when (item.id) {
                        "ITEM_ID_AD_FREE_D15" -> AdFreeProduct.D15
                        "ITEM_ID_AD_FREE_D30" -> AdFreeProduct.D30
                        "ITEM_ID_AD_FREE_D1" -> AdFreeProduct.D1
                        "ITEM_ID_AD_FREE_D7" -> AdFreeProduct.D7
                        else -> null
                    }
                } else {
                    null
                }
            }
        }.flowOn(dispatcher).first().toSet()
    }

    private suspend fun plusTicketQuantityInternal(quantity: Int) {
        val currentQuantity = preferencesStore.getTicketQuantity()
        // Clamps at zero, so holding 3 and adding -5 stores 0.
        preferencesStore.setTicketQuantity(max(0, currentQuantity + quantity))
    }

    private suspend fun minusTicketQuantityInternal(quantity: Int) {
        // minusTicketQuantity reaches this point without switching context, so the switch to the
        // scope context happens here; a call from buyAdFreeProductInternal is already in that
        // context.
        withContext(scope.coroutineContext) {
            val currentQuantity = preferencesStore.getTicketQuantity()
            preferencesStore.setTicketQuantity((currentQuantity - quantity).coerceAtLeast(0))
        }
    }
}
