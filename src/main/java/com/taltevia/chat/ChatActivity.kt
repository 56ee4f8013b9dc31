/*
 * Runs the chat screen. onCreate goes through initActivity and setUpContentView, which call the
 * framework onCreate and inflate a data-bound layout. It then gives ChatViewModel a Firebase
 * database, a chat path built from the current year, the current month and a language extra, the
 * profile extra and the injected repository. The list gets a MessageAdapter and the activity
 * observes the view model's items. onStop starts a 60 second main-thread timer that runs
 * StopAction, and onStart and onDestroy dispose it. Teardown reaches the framework onDestroy only
 * through releaseStateHolder.
 */
package com.taltevia.chat

import actions.ItemAction
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.SystemBarStyle as Q_2
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat as K_2
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding as u_2
import androidx.lifecycle.ViewModelProvider.Factory as l0_2
import androidx.appcompat.app.AppCompatActivity as CompatActivity
import ui.chat.binding.ChatBinding
import com.android.billingclient.api.SavedStateHandleHolder
import com.taltevia.chat.model.Profile
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.database.DatabaseException
import com.syrorel.shakeit.v7.data.repository.UserRepository as AlarmTalkRepository
import app.di.ActivityComponentHolder
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadScheduler
import androidx.lifecycle.ViewModelLazy as MessagingStore
import core.producer.ValueProducer
import viewmodel.ViewModelFactories
import touch.TouchHandler
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Activity for the text messaging chat screen.
 */
class ChatActivity : CompatActivity(), ValueProducer {

    /**
     * Set in setUpContentView. onCreate casts it to ChatBinding, so the inflated layout must
     * produce that binding type, and reading it before setUpContentView runs throws.
     */
    lateinit var binding: u_2

    var stateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Marked volatile so the unlocked first check in activityComponentManager sees a fully
     * constructed instance published by another thread.
     */
    @Volatile
    var componentManager: ActivityComponentHolder? = null

    val componentManagerLock = Any()

    var injected = false

    /**
     * Completion observer of the timer started in onStop. It stays null until the first onStop and
     * is disposed in onStart and onDestroy.
     */
    var disposable: CallbackCompletableObserver? = null

    /**
     * Read in onCreate only after setUpContentView has run the framework onCreate, which is where
     * ComponentActivity calls context-available listeners such as the one registered in init.
     */
    @Inject
    lateinit var alarmTalkRepository: AlarmTalkRepository

    var userInteracted = false

    var stopPending = false

    init {
        // Registered before any lifecycle call so that ComponentActivity invokes it when the
        // context becomes available, inside the framework onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }

    /**
     * Resolves ChatViewModel on the first value access, using this activity's store and the
     * factory getter below. Every later access returns that same instance.
     */
    val viewModel =
        MessagingStore(ChatViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras })

    override fun produce(): Any {
        // Throws NullPointerException if the component manager yields no component.
        return activityComponentManager().generatedComponent()!!
    }

    override val defaultViewModelProviderFactory: l0_2
        get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)

    // Lazily creates the component manager, guarded by a lock.
    fun activityComponentManager(): ActivityComponentHolder {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                // The second check under the lock stops two threads that both passed the first
                // check from each creating a manager.
                if (componentManager == null) {
                    componentManager = ActivityComponentHolder(this as Activity)
                }
            }
        }
        return componentManager!!
    }

    fun initActivity(bundle: Bundle?) {
        // Runs first so the framework onCreate has already happened before the component manager
        // is asked for a view model component.
        setUpContentView(bundle)
        val holder = activityComponentManager().createViewModelComponent()
        stateHandleHolder = holder
        if (holder.a()) {
            holder.b(defaultViewModelCreationExtras)
        }
    }

    fun setUpContentView(bundle: Bundle?) {
        // The framework onCreate is called here rather than from the onCreate override, so
        // reordering these helpers changes when super.onCreate runs.
        super.onCreate(bundle)
        val dataBinding: u_2 = DataBindingUtil.setContentView(this, 2131558434)
        // Bind the layout to this activity's lifecycle
        dataBinding.lifecycleOwner = this
        binding = dataBinding
        // Below API 30 the window keeps its default system bar handling.
        if (Build.VERSION.SDK_INT >= 30) {
            // Edge-to-edge with themed system bars
            val color = getColor(2131100704)
            // The same color is passed as light and dark scrim, so each bar looks the same in both
            // modes.
            val statusBarStyle = Q_2.auto(color, color)
            val navigationColor = getColor(2131100704)
            enableEdgeToEdge(statusBarStyle, Q_2.auto(navigationColor, navigationColor))
            val content = findViewById<View>(android.R.id.content)!!
            K_2.setOnApplyWindowInsetsListener(content, com.applovin.impl.sdk.ad.f_2(18))
            val activityWindow = getWindow()
            val decorView = getWindow().decorView
            val controller = WindowCompat.getInsetsController(activityWindow, decorView)
            // Both bars take their icon appearance from the same boolean resource.
            controller.isAppearanceLightStatusBars = resources.getBoolean(2131034118)
            controller.isAppearanceLightNavigationBars = resources.getBoolean(2131034118)
        }
    }

    fun releaseStateHolder() {
        // Reached from onDestroy after the timer is disposed. It clears the holder's field only if
        // initActivity stored a holder.
        super.onDestroy()
        val holder = stateHandleHolder
        if (holder != null) {
            holder.b = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity(savedInstanceState)
        val vm = viewModel.value as ChatViewModel
        val db = com.google.firebase.database.FirebaseDatabase.getInstance()
        val directory = db
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH)
        val lang = getIntent().getStringExtra("EXTRA_LANG")
        // Calendar.MONTH is zero-based, so January gives 0 and the path becomes
        // chat/<year>/0/<lang>. A missing EXTRA_LANG extra yields null, which StringBuilder
        // appends as the text null.
        val path = StringBuilder("chat/").append(year).append("/").append(month).append("/").append(lang).toString()
        // The cast throws if the starting intent carries no EXTRA_PROFILE.
        val profile = getIntent().getSerializableExtra("EXTRA_PROFILE") as Profile
        val repository = alarmTalkRepository
        vm.database = directory
        vm.path = path
        vm.profile = profile
        vm.repository = repository
        (binding as ChatBinding).setViewModel(viewModel.value as ChatViewModel)
        setSupportActionBar((binding as ChatBinding).toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (binding as ChatBinding).messageList.adapter =
            MessageAdapter(
                getIntent().getSerializableExtra("EXTRA_PROFILE") as Profile,
                ItemAction(this, 21))
        (binding as ChatBinding).messageList.itemAnimator = null
        (binding as ChatBinding).messageList.setOnTouchListener(TouchHandler(this, 1))
        (viewModel.value as ChatViewModel).items.observe(this, MessagesObserver(this))
    }

    override fun onDestroy() {
        // Disposes any pending timer so StopAction cannot run after the activity is destroyed.
        disposable?.dispose()
        releaseStateHolder()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up button finishes the activity and consumes the event.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Cancels the timer from the last onStop, so coming back within 60 seconds stops
        // StopAction from running.
        disposable?.dispose()
    }

    override fun onStop() {
        val unit = TimeUnit.SECONDS
        val scheduler = MainThreadScheduler.mainThread()
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(unit, "unit is null")
        // The delay was folded away in the decompiled code; 60 seconds in the background leave the chat.
        val completable = io.reactivex.Completable.timer(60, unit, scheduler)
        val action = StopAction(this)
        val errorHandler = ErrorLogger
        // Errors go to ErrorLogger and completion runs StopAction. Storing the observer in
        // disposable lets onStart and onDestroy cancel it.
        val observer = CallbackCompletableObserver(errorHandler, action)
        completable.subscribe(observer)
        disposable = observer
        super.onStop()
    }
}
