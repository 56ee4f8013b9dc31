package app.di

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import com.android.billingclient.api.SavedStateHandleHolder
import com.syrorel.shakeit.frontend.MapKeyComponent
import com.syrorel.shakeit.frontend.SingletonProviderHolder
import dagger.hilt.internal.GeneratedComponentManager as ComponentProvider
import dagger.hilt.internal.GeneratedComponent as ScopedComponent
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoints as AttributeUtils
import e9.ActivityComponentBuilderEntryPoint as ActivityComponentEntryPoint
import viewmodel.ViewModelFactory

/**
 * Activity 에서 열린 현재 범위용 컴포넌트를 지연 생성하고 보관한다.
 *
 * @property component 현재 범위용 컴포넌트 캐시 객체
 * @property kind 0 이면 Activity 컴포넌트, 1 이면 ViewModel 에 보관되는 retained 컴포넌트를 다룬다.
 * @property lock 컴포넌트 중복 생성 방지를 위한 동기화 기준 객체
 * @property activity 컴포넌트 생성에 필요한 Activity 참조 객체
 * @property owner kind 0 에서는 retained 컴포넌트 holder, kind 1 에서는 ViewModel 을 소유한 Activity
 */
class ActivityComponentHolder : ComponentProvider<Any?> {

    /**
     * Volatile so the unlocked null check in double-checked creation sees a fully assigned
     * component.
     */
    @Volatile
    @JvmField
    var component: ScopedComponent? = null
    @JvmField
    val kind: Int
    @JvmField
    val lock: Any
    @JvmField
    val activity: Activity
    @JvmField
    val owner: Any

    constructor(activity: Activity) {
        kind = 0
        lock = Any()
        this.activity = activity
        // For kind 0, owner is a kind 1 holder for the same activity, so the Activity component is
        // built on the retained component. The activity must be a ComponentActivity or this cast
        // fails.
        owner = ActivityComponentHolder(activity as ComponentActivity)
    }

    private constructor(activity: ComponentActivity) {
        kind = 1
        lock = Any()
        this.activity = activity
        owner = activity
    }

    /**
     * 처음 호출되면 현재 범위 컴포넌트를 생성하고, 이후에는 같은 컴포넌트를 반환한다.
     *
     * @return 현재 범위용 컴포넌트
     * @throws IllegalStateException Activity 에 연결된 Hilt Application 이 없을 때 발생한다.
     */
    private fun getOrCreateComponent(): MapKeyComponent {
        // Double-checked locking: the outer check avoids taking the lock after creation, and the
        // inner check stops two threads from both creating.
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = createComponent()
                }
            }
        }
        // The component was created by getOrCreateComponent, so the cast holds for kind 0.
        return component as MapKeyComponent
    }

    override fun generatedComponent(): Any? =
        when (kind) {
            0 -> getOrCreateComponent()
            else -> {
                // retained 컴포넌트는 ViewModel 에 보관되므로 같은 소유자에서 한 번만 만들어진다.
                if (component == null) {
                    synchronized(lock) {
                        if (component == null) {
                            val activity = this.activity as ComponentActivity
                            val factoryOwner = owner as ComponentActivity
                            val factory = ViewModelFactory(factoryOwner, 2)
                            val viewModelStore = activity.viewModelStore
                            val creationExtras = activity.defaultViewModelCreationExtras
                            val provider = ViewModelProvider(viewModelStore, factory, creationExtras)
                            val key = ActivityRetainedComponentHolder::class
                            val keyClassName =
                                key.qualifiedName
                                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                            val viewModel =
                                provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + keyClassName, key)
                                    as ActivityRetainedComponentHolder
                            component = viewModel.component
                        }
                    }
                }
                component as SingletonProviderHolder?
            }
        }

    /**
     * Application 연결을 확인한 뒤 retained 컴포넌트의 entry point 로 Activity 컴포넌트를 생성한다.
     *
     * @return 현재 범위용 컴포넌트
     * @throws IllegalStateException Activity 에 연결된 Hilt Application 이 없을 때 발생한다.
     */
    fun createComponent(): MapKeyComponent {
        // Fails fast with a message that points to the manifest when the plain Application class
        // is in use.
        if (activity.application !is ComponentProvider<*>) {
            throw IllegalStateException(
                "Hilt Activity must be attached to an @HiltAndroidApp Application. " +
                    if (
                        Application::class.java ==
                            activity.application.javaClass
                    ) {
                        "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                    } else {
                        "Found: ${activity.application.javaClass}"
                    },
            )
        }
        val holder =
            AttributeUtils.get(owner as ActivityComponentHolder, ActivityComponentEntryPoint::class.java)
                as SingletonProviderHolder
        val applicationComponent = holder.appComponent
        val retainedComponent = holder.self
        return MapKeyComponent(applicationComponent, retainedComponent)
    }

    fun createViewModelComponent(): SavedStateHandleHolder {
        // Only valid on a kind 0 holder, whose owner is the kind 1 holder; it uses the same
        // ViewModel key as getComponent.
        val holder = owner as ActivityComponentHolder
        val activity = holder.activity as ComponentActivity
        val factoryOwner = holder.owner as ComponentActivity
        val factory = ViewModelFactory(factoryOwner, 2)
        val viewModelStore = activity.viewModelStore
        val creationExtras = activity.defaultViewModelCreationExtras
        val provider = ViewModelProvider(viewModelStore, factory, creationExtras)
        val key = ActivityRetainedComponentHolder::class
        val keyClassName =
            key.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

        return (
            provider
                .get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + keyClassName,
                    key,
                ) as ActivityRetainedComponentHolder
            ).savedStateHolder
    }
}
