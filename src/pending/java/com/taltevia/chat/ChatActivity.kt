package com.taltevia.chat

import actions.ItemAction
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.Q_2
import androidx.compose.material.k0_2
import androidx.core.view.K_2
import androidx.core.view.u0_2
import androidx.core.view.v0
import androidx.core.view.w0_2
import androidx.core.view.x0_2
import androidx.databinding.u_2
import androidx.lifecycle.l0_2
import appcompat.CompatActivity
import ui.chat.binding.ChatBinding
import callbacks.ErrorHandler
import com.android.billingclient.api.J_2
import com.taltevia.chat.model.Profile
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.database.DatabaseException
import com.syrorel.shakeit.v7.data.repository.AlarmTalkRepository
import dburl.UrlParser
import app.di.ActivityComponentHolder
import input.KeyboardController
import io.reactivex.internal.observers.CallbackCompletableObserver
import mainthread.MainThreadScheduler
import app.messaging.MessagingStore
import core.producer.ValueProducer
import support.WindowSupport
import text.Strings
import theme.ThemeCallbacks
import touch.TouchHandler
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Activity for the text messaging chat screen.
 */
class ChatActivity : CompatActivity(), ValueProducer {

    lateinit var binding: u_2

    var stateHandleHolder: J_2? = null

    @Volatile
    var componentManager: ActivityComponentHolder? = null

    val componentManagerLock = Any()

    var injected = false

    var disposable: CallbackCompletableObserver? = null

    @Inject
    lateinit var alarmTalkRepository: AlarmTalkRepository

    var userInteracted = false

    var stopPending = false

    init {
        addOnContextAvailableListener(ContextCallback(this, 0))
    }

    val viewModel =
        MessagingStore(RewardedAdController::class, { viewModelStore }, { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras })

    override fun produce(): Any {
        return activityComponentManager().produce()
    }

    override val defaultViewModelProviderFactory: l0_2
        get() = WindowSupport.viewModelFactory(this, super.defaultViewModelProviderFactory)

    // Lazily creates the component manager, guarded by a lock.
    fun activityComponentManager(): ActivityComponentHolder {
        // This is double-checked locking. componentManager is @Volatile, so a thread that skips
        // the lock still sees a fully built holder.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentHolder(this as Activity)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Must run before anything reads binding or stateHandleHolder. This function also performs
     * super.onCreate.
     */
    fun initActivity(bundle: Bundle?) {
        setUpContentView(bundle)
        val holder = activityComponentManager().stateHandleHolder()
        stateHandleHolder = holder
        if (holder.a()) {
            holder.b(defaultViewModelCreationExtras)
        }
    }

    fun setUpContentView(bundle: Bundle?) {
        // super.onCreate is called here, not in onCreate. Calling it again there would run it
        // twice.
        super.onCreate(bundle)
        setContentView(2131558434)
        val group = getWindow().decorView.findViewById<View>(android.R.id.content) as ViewGroup
        val mapper = androidx.databinding.f_2.a
        val childCount = group.childCount
        // A layout with one root view binds that view. Otherwise every child of the content view
        // is passed to the mapper.
        val dataBinding: u_2 = if (childCount == 1) {
            mapper.b(group.getChildAt(childCount - 1))
        } else {
            val views = arrayOfNulls<View>(childCount)
            for (index in 0 until childCount) {
                views[index] = group.getChildAt(index)
            }
            mapper.c(views)
        }
        // Bind the layout to this activity's lifecycle
        val owner = dataBinding.i
        // When rebinding, the observer is removed from the previous owner's lifecycle before it is
        // added to this one. Binding to the same owner again is a no-op.
        if (owner !== this) {
            if (owner != null) {
                owner.lifecycle.b(dataBinding.j)
            }
            dataBinding.i = this
            if (dataBinding.j == null) {
                dataBinding.j = androidx.databinding.s_2(dataBinding)
            }
            lifecycle.a(dataBinding.j)
            for (listener in dataBinding.c) {
                if (listener != null) {
                    listener.a.a(this)
                }
            }
        }
        binding = dataBinding
        // Edge-to-edge setup and bar styling only run on API 30 and above.
        if (Build.VERSION.SDK_INT >= 30) {
            // Edge-to-edge with themed system bars
            val color = getColor(2131100704)
            val statusBarStyle = Q_2(color, color, ThemeCallbacks(5))
            val navigationColor = getColor(2131100704)
            androidx.activity.r_2.a(this, statusBarStyle, Q_2(navigationColor, navigationColor, ThemeCallbacks(5)))
            val content = findViewById<View>(android.R.id.content)
            K_2.j(content, com.applovin.impl.sdk.ad.f_2(18))
            val activityWindow = getWindow()
            val decorView = getWindow().decorView
            val keyboardController = KeyboardController(decorView)
            val sdkInt = Build.VERSION.SDK_INT
            val controller: WindowSupport = if (sdkInt >= 35) {
                x0_2(activityWindow, keyboardController)
            } else if (sdkInt >= 30) {
                w0_2(activityWindow, keyboardController)
            } else if (sdkInt >= 26) {
                v0(activityWindow, keyboardController)
            } else {
                u0_2(activityWindow, keyboardController)
            }
            controller.setLightStatusBars(resources.getBoolean(2131034118))
            controller.setLightNavigationBars(resources.getBoolean(2131034118))
        }
    }

    fun releaseStateHolder() {
        // This is the only place super.onDestroy runs. Clearing holder.b afterwards drops its
        // reference once the activity is gone.
        super.onDestroy()
        val holder = stateHandleHolder
        if (holder != null) {
            holder.b = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity(savedInstanceState)
        val vm = viewModel.getValue() as RewardedAdController
        val app = com.google.firebase.g_2.d()
        app.b()
        var databaseUrl = app.c.c
        if (databaseUrl == null) {
            app.b()
            if (app.c.g == null) {
                throw DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.")
            }
            val builder = StringBuilder("https://")
            app.b()
            databaseUrl = Strings.concat(builder, app.c.g, "-default-rtdb.firebaseio.com")
        }
        // The URL must point at the database root. Any path segment throws instead of returning a
        // database.
        val db = synchronized(com.google.firebase.database.o_2::class.java) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
            }
            Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.")
            val component = app.c(com.google.firebase.database.p_2::class.java) as com.google.firebase.database.p_2
            Preconditions.checkNotNull(component, "Firebase Database component is not present.")
            val parsedUrl = UrlParser.parse(databaseUrl)
            if (!parsedUrl.path.isEmpty()) {
                throw DatabaseException(
                    "Specified Database URL '" + databaseUrl +
                        "' is invalid. It should point to the root of a Firebase Database but it includes a path: " +
                        parsedUrl.path.toString()
                )
            }
            component.a(parsedUrl.repoInfo)
        }
        val directory = db.a()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Calendar.MONTH is zero-based (0 to 11). The path is therefore "chat/<year>/<month
        // 0-11>/<lang>", so each month and language gets its own node.
        val month = Calendar.getInstance().get(Calendar.MONTH)
        val lang = getIntent().getStringExtra("EXTRA_LANG")
        val path = Strings.builderOf("chat/", year, "/", month, "/").append(lang).toString()
        // Casting a missing extra to Profile throws, so callers must always supply EXTRA_PROFILE.
        val profile = getIntent().getSerializableExtra("EXTRA_PROFILE") as Profile
        val repository = alarmTalkRepository
        vm.database = directory
        vm.path = path
        vm.profile = profile
        vm.repository = repository
        (binding as ChatBinding).setViewModel(viewModel.getValue() as RewardedAdController)
        setSupportActionBar((binding as ChatBinding).toolbar)
        supportActionBar?.applyDisplayOptions()
        supportActionBar?.setHomeAsUpEnabled(true)
        (binding as ChatBinding).recyclerView.adapter =
            MessageAdapter(
                getIntent().getSerializableExtra("EXTRA_PROFILE") as Profile,
                ItemAction(this, 21))
        (binding as ChatBinding).recyclerView.itemAnimator = null
        (binding as ChatBinding).recyclerView.setOnTouchListener(TouchHandler(this, 1))
        (viewModel.getValue() as RewardedAdController).messages.d(this, MessagesObserver(this))
    }

    override fun onDestroy() {
        // Cancels a pending stop action before teardown. releaseStateHolder then calls
        // super.onDestroy.
        disposable?.dispose()
        releaseStateHolder()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Returning to the foreground cancels the action that onStop scheduled.
        disposable?.dispose()
    }

    /**
     * Schedules StopAction on the main-thread scheduler. The observer is kept in disposable so
     * onStart or onDestroy can cancel it before it fires.
     */
    override fun onStop() {
        val unit = TimeUnit.SECONDS
        val scheduler = MainThreadScheduler.get()
        io.reactivex.internal.functions.b_2.b(unit, "unit is null")
        val completable = io.reactivex.internal.operators.completable.b_2(scheduler)
        val action = StopAction(this)
        val errorHandler = ErrorHandler(k0_2(27), 11)
        val observer = CallbackCompletableObserver(errorHandler, action)
        completable.subscribe(observer)
        disposable = observer
        super.onStop()
    }
}
