/*
 * One class serves several roles: a dependency lookup that checks declared types before
 * delegating, a lazily created view model, a listener list, a saved queue of topic operations, a
 * transport event scheduler, a named value store that feeds state flows, and an Apollo request
 * launcher. Every method casts the five shared fields to the types its own role expects. Calling a
 * method on an instance built for another role fails with a ClassCastException or
 * NullPointerException. The operation queue comes only from createFromPreferences, and each
 * successful removal rewrites the saved copy on the executor.
 */
package app.messaging

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.components.DeferredValue
import app.components.DependencyContainer
import app.components.QualifiedType
import app.components.ScopedPublisher
import app.events.EventPublisher
import app.extras.ViewModelExtras
import app.inject.ValueProvider
import app.options.CallOptions
import app.state.StateSaver
import app.tasks.HandlerTask
import app.transport.Encoding
import app.transport.Event
import app.transport.ScheduleCallback
import app.transport.Transformer
import app.transport.runtime.EncodedPayload
import app.transport.runtime.TransportContext
import app.transport.runtime.TransportRuntime
import app.transport.scheduling.DefaultScheduler
import app.viewmodel.ViewModelResolver
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Query
import com.google.firebase.components.DependencyException
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlin.jvm.internal.ClassReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holder with untyped fields; each constructor fills them for one of the roles served by the methods below.
 */
class MessagingStore : CallOptions, Lazy<Any?>, DependencyContainer {

    /**
     * Its meaning depends on the role. It holds the declared-type set, the Apollo client, the
     * values map, the listener monitor, the view model class, the shared preferences, or the
     * transport context.
     */
    @JvmField
    var key: Any? = null

    /**
     * Its meaning depends on the role. It holds the delegate container, the cached view model, a
     * StateSaver, a HandlerTask, the operation executor, the transport runtime, or the enabled
     * flag read by toFlow.
     */
    @JvmField
    var executor: Any? = null

    /**
     * Its meaning depends on the role. It holds the Deferred-type set, the factory producer, the
     * first name-to-flow map, the listener list, the queue separator, the encoding, or the HTTP
     * header list.
     */
    @JvmField
    var listeners: Any? = null

    /**
     * Its meaning depends on the role. It holds the Set-type set, the extras producer, the second
     * flow map, a list, the operation queue (which is also its own monitor), the transformer, or
     * the Apollo execution context.
     */
    @JvmField
    var lock: Any? = null

    /**
     * Its meaning depends on the role. It holds the Provider-type set, the view model store
     * producer, an empty map, a main-looper Handler, the preference key, the transport name, or
     * the Apollo operation.
     */
    @JvmField
    var store: Any? = null

    /**
     * Sets up the Apollo role: toFlow reads the client from key, the operation from store and the
     * execution context from lock. listeners and executor stay null, and toFlow treats a null
     * executor as enabled.
     */
    constructor(client: ApolloClient, operation: com.apollographql.apollo3.api.t_2) {
        key = client
        store = operation
        lock = com.apollographql.apollo3.api.m_2.a
    }

    /**
     * Sets up the named-value role. The values are copied, so later changes to the caller's map
     * are not seen here. listeners and lock start as empty name-to-flow maps that set pushes into.
     */
    constructor(values: Map<*, *>) {
        key = LinkedHashMap<Any?, Any?>(values)
        store = LinkedHashMap<Any?, Any?>()
        listeners = LinkedHashMap<Any?, Any?>()
        lock = LinkedHashMap<Any?, Any?>()
        executor = StateSaver(this, 0)
    }

    /**
     * Sets up the listener role. key is a private object used only as the monitor in
     * removeListener, listeners holds the registered listeners, and store is a Handler on the main
     * looper.
     */
    constructor() {
        key = Any()
        executor = HandlerTask(this, 2)
        listeners = ArrayList<Any?>()
        lock = ArrayList<Any?>()
        store = Handler(Looper.getMainLooper())
    }

    /**
     * Sets up the lazy view model role. The three producers are not called until value is first
     * read, and executor stays null until then, which isInitialized reports.
     */
    constructor(
        modelClass: ClassReference,
        storeProducer: () -> Any?,
        factoryProducer: () -> Any?,
        extrasProducer: () -> Any?
    ) {
        key = modelClass
        store = storeProducer
        listeners = factoryProducer
        lock = extrasProducer
    }

    /**
     * Leaves every field null, and createFromPreferences then fills them in for the queue role.
     */
    constructor(marker: Int)

    /**
     * Checks the unqualified form of type against the declared set in key, then fetches from the
     * delegate in executor. An undeclared type throws DependencyException before the delegate is
     * touched.
     */
    override fun get(type: Class<*>): Any? {
        if (!(key as Set<Any?>).contains(QualifiedType.unqualified(type))) {
            val message = "Attempting to request an undeclared dependency $type."
            throw DependencyException(message)
        }
        val instance = (executor as DependencyContainer).get(type)
        if (type != EventPublisher::class.java) {
            return instance
        }
        // A requested EventPublisher is never handed out directly; the caller gets a new
        // ScopedPublisher over it instead, one per call, that publishes through it.
        instance as EventPublisher
        return ScopedPublisher(instance)
    }

    /**
     * Provider lookups are checked against their own declared set in store, apart from the
     * direct-value set in key. So a type may be declared for one kind of access and not for
     * another.
     */
    override fun getProvider(qualified: QualifiedType): ValueProvider {
        if (!(store as Set<Any?>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<$qualified>.")
        }
        return (executor as DependencyContainer).getProvider(qualified)
    }

    /**
     * Deferred lookups are checked against the declared set in listeners, and the same
     * DependencyException rule applies.
     */
    override fun getDeferred(qualified: QualifiedType): DeferredValue {
        if (!(listeners as Set<Any?>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Deferred<$qualified>.")
        }
        return (executor as DependencyContainer).getDeferred(qualified)
    }

    /**
     * Wraps type as an unqualified key and applies the same store check as the qualified overload.
     */
    override fun getProvider(type: Class<*>): ValueProvider {
        return getProvider(QualifiedType.unqualified(type))
    }

    /**
     * Unlike get(Class), this returns a qualified EventPublisher request as it is, without a
     * ScopedPublisher wrapper.
     */
    override fun get(qualified: QualifiedType): Any? {
        if (!(key as Set<Any?>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency $qualified.")
        }
        return (executor as DependencyContainer).get(qualified)
    }

    /**
     * Set lookups are checked against the declared set in lock before they reach the delegate.
     */
    override fun setOf(qualified: QualifiedType): Set<*> {
        if (!(lock as Set<Any?>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Set<$qualified>.")
        }
        return (executor as DependencyContainer).setOf(qualified)
    }

    override fun getDeferred(type: Class<*>): DeferredValue {
        return getDeferred(QualifiedType.unqualified(type))
    }

    /**
     * Creates the view model on first access and caches it.
     */
    override val value: Any?
        get() {
            // executor doubles as the cache, and null means no model yet. So the producers run
            // again on every read until a model is stored.
            val cached = executor as ViewModel?
            if (cached == null) {
                val viewModelStore = (store as () -> Any?).invoke() as ViewModelStore?
                val factory = (listeners as () -> Any?).invoke() as ViewModelProvider.Factory?
                val extras = (lock as () -> Any?).invoke() as ViewModelExtras?
                val provider = ViewModelResolver(viewModelStore, factory, extras)
                // The key joins a fixed prefix with the qualified name, so class app.Foo gets
                // "...DefaultKey:app.Foo". Local and anonymous classes have no qualified name and
                // throw before the provider is asked, which leaves executor null.
                val modelClass = key as ClassReference
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                executor = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName)
                return executor
            }
            return cached
        }

    /**
     * Removes a listener from the listener list.
     */
    fun removeListener(listener: Listener?) {
        // The lock is key, not the list itself, so every change to this list must synchronize on
        // key. remove drops only the first matching entry.
        synchronized(key!!) { (listeners as ArrayList<Any?>).remove(listener) }
    }

    /**
     * Reports whether executor already holds a created model, without creating one.
     */
    override fun isInitialized(): Boolean = (executor as ViewModel?) != null

    /**
     * Returns the first item from the store. Note that it does not remove the item from the store.
     */
    fun peekOperation(): String? {
        // lock is both the queue and its monitor, and peek returns null when the queue is empty.
        synchronized(lock!!) { return (lock as ArrayDeque<*>).peek() as String? }
    }

    /**
     * Removes the given operation from the store.
     */
    fun removeOperation(operation: Any?): Boolean {
        synchronized(lock!!) {
            // ArrayDeque.remove drops only the first equal entry, so a duplicated operation stays
            // queued once more.
            val isOperationRemoved = (lock as ArrayDeque<Any?>).remove(operation)
            // Saving is skipped when nothing was removed. Otherwise it runs on executor, so this
            // returns before the preferences are rewritten.
            if (isOperationRemoved) {
                (executor as ScheduledThreadPoolExecutor)
                    .execute { persistOperations() }
            }
            return isOperationRemoved
        }
    }

    /** Writes the queued operations back to the shared preferences. */
    private fun persistOperations() {
        // Runs on the executor thread under the same monitor as the queue methods, so the string
        // it writes reflects one consistent queue state.
        synchronized(lock!!) {
            var serializedQueue = ""
            // Each id is followed by the separator in listeners. With "," the queue ["a","b"]
            // becomes "a,b,", and an empty queue becomes an empty string.
            for (operationId in (lock as ArrayDeque<String?>)) {
                serializedQueue += operationId + (listeners as String)
            }
            (key as SharedPreferences)
                .edit()
                .putString(store as String?, serializedQueue)
                .apply()
        }
    }

    /**
     * Builds an event record from [event] and hands it to the scheduler's executor.
     */
    fun schedule(event: Event, callback: ScheduleCallback) {
        // Sets up the transport role: executor is the runtime, key the context, store the
        // transport name, lock the transformer and listeners the encoding. A null transformer
        // throws a NullPointerException before anything is built.
        val runtime = executor as TransportRuntime?
        val context = key as TransportContext?
        val transportName = store as String?
        val transformer = (lock as Transformer?)
            ?: throw NullPointerException("Null transformer")
        val encoding = listeners as Encoding?
        val scheduler = runtime!!.scheduler
        // The event's priority replaces the context's, so one store can schedule events at
        // different priorities.
        val prioritizedContext = context!!.withPriority(event.priority)
        val builder = androidx.compose.ui.node.b0_2()
        builder.g = HashMap()
        // Both clock readings are taken when schedule is called, not when the executor later runs
        // the task.
        builder.e = runtime.eventClock.getTime()
        builder.f = runtime.uptimeClock.getTime()
        builder.b = transportName
        // The transformer's output must be a ByteArray or the cast throws. It is then wrapped
        // together with the encoding from listeners.
        builder.d = EncodedPayload(encoding, transformer.apply(event.payload) as ByteArray)
        builder.c = null
        val productData = event.productData
        // A product id is recorded only when product data exists and its id is not null.
        if (productData != null && productData.productId() != null) {
            builder.h = productData.productId()
        }
        val eventInternal = builder.d()
        val defaultScheduler = scheduler as DefaultScheduler
        // The work goes to the scheduler's executor, so schedule returns before it runs. The
        // callback is passed along with the built event.
        defaultScheduler.executor.execute(
            androidx.work.impl.j(defaultScheduler, prioritizedContext, callback, eventInternal, 1)
        )
    }

    /**
     * Stores [value] under [name] and pushes it to the flows registered for that name.
     */
    fun set(value: Any?, name: String) {
        (key as LinkedHashMap<String, Any?>).put(name, value)
        // A name with no registered flow is only stored. When a flow exists, setting its value
        // reaches collectors only if the new value differs from the current one.
        val flow = (listeners as LinkedHashMap<*, *>)[name] as MutableStateFlow<Any?>?
        if (flow != null) {
            flow.value = value
        }
        // The second map in lock is updated the same way, so one name can feed two flows.
        val stateFlow = (lock as LinkedHashMap<*, *>)[name] as MutableStateFlow<Any?>?
        if (stateFlow != null) {
            stateFlow.value = value
        }
    }

    fun setOf(type: Class<*>): Set<*> {
        return setOf(QualifiedType.unqualified(type))
    }

    /**
     * Builds a request for the operation held in [store] and returns its response flow.
     */
    fun toFlow(): Flow<*> {
        // Sets up the Apollo role: it reads the operation, execution context, headers, client and
        // enabled flag from the fields the (client, operation) constructor set. A null enabled
        // flag counts as enabled.
        val operation = store as com.apollographql.apollo3.api.t_2?
        UUID.randomUUID()
        val executionContext = lock as com.apollographql.apollo3.api.m_2?
        var httpHeaders: List<*>? = listeners as ArrayList<*>?
        val client = key as ApolloClient?
        val enabled = executor as Boolean?
        val isEnabled = enabled == null || enabled == true
        val concurrency = client!!.f
        val customScalarAdapters = client.b
        val context = com.apollographql.apollo3.api.n_2.b(concurrency, customScalarAdapters)
            .c(client.e)
            .c(executionContext)
        // Each call makes a fresh request id, so two flows from the same store are separate
        // requests.
        val requestId = UUID.randomUUID()
        val requestContext = com.apollographql.apollo3.api.n_2.b(concurrency, customScalarAdapters)
            .c(context)
            .c(executionContext)
        if (httpHeaders != null && !isEnabled) {
            httpHeaders = httpHeaders + emptyList<Any?>()
        }
        val request = com.apollographql.apollo3.api.e_2(
            operation, requestId, requestContext, null, httpHeaders, null, null, null
        )
        // Interceptors from both client lists are joined, and only the first one is used. check
        // throws IllegalStateException when both lists are empty.
        val interceptors = client.d + client.g
        check(interceptors.size > 0)
        val networkInterceptor = interceptors[0] as com.apollographql.apollo3.interceptor.d_2
        val transport = networkInterceptor.a
        val responses: Flow<*>
        // Queries and operations of type q_2 make the same transport call, and any other operation
        // type throws IllegalStateException.
        if (operation is Query<*>) {
            responses = transport.b(request)
        } else {
            if (operation !is com.apollographql.apollo3.api.q_2) {
                throw IllegalStateException("")
            }
            responses = transport.b(request)
        }
        return kotlinx.coroutines.flow.k_2.t(networkInterceptor.b, responses)
    }

    companion object {

        @JvmField
        var instance: MessagingStore? = null

        /**
         * Creates a store holding the queue of topic operations saved in [sharedPreferences].
         */
        @JvmStatic
        fun createFromPreferences(
            sharedPreferences: SharedPreferences?, eventListener: ScheduledThreadPoolExecutor?
        ): MessagingStore {
            // Fills the queue role into an empty instance: the deque goes in lock, the preferences
            // in key, the preference name in store, the separator in listeners and the save
            // executor in executor.
            val store = MessagingStore(0)
            store.lock = ArrayDeque<String>()
            store.key = sharedPreferences
            store.store = "topic_operation_queue"
            store.listeners = ","
            store.executor = eventListener

            // Loads under the queue's own monitor. Clearing first makes the deque hold only what
            // the saved string lists.
            synchronized(store.lock!!) {
                (store.lock as ArrayDeque<String>).clear()

                val queueString = (store.key as SharedPreferences).getString(store.store as String, "")

                // A missing, empty or separator-free saved string leaves the queue empty.
                // persistOperations ends every id with the separator, so any non-empty string it
                // wrote contains one.
                if (TextUtils.isEmpty(queueString) || !queueString!!.contains(
                        (store.listeners as String)
                    )) {
                    return store
                }

                // Splitting "a,b," gives ["a","b",""], and empty pieces are skipped below. So the
                // queue holds a then b, in saved order.
                val operations = queueString.split((store.listeners as String)).toTypedArray()
                if (operations.size == 0) {
                    Log.e(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided"
                    )
                }
                for (op in operations) {
                    if (!TextUtils.isEmpty(op)) {
                        (store.lock as ArrayDeque<String?>).add(op)
                    }
                }
            }
            return store
        }
    }
}
