@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.syrorel.shakeit.core.consent

import ad.banner.ConsentStatusMapper
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The consent-aware screen pieces that the lowered mission screens call with their composer: the
 * view-model factory a screen resolves its Hilt view model through, and the host its content runs
 * in.
 */
object ConsentUi {
    /**
     * The Hilt view-model factory for [owner] (hiltViewModel's): built on the activity that the
     * composition's context unwraps to, over the owner's default factory; null for an owner without
     * a default factory.
     */
    @JvmStatic
    fun viewModelFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
        if (owner !is HasDefaultViewModelProviderFactory) return null
        var context = composer.consume(LocalContext)
        while (context is ContextWrapper) {
            if (context is ComponentActivity) {
                return ConsentStatusMapper.createViewModelProvider(context, owner.defaultViewModelProviderFactory)
            }
            context = context.baseContext
        }
        throw IllegalStateException(
            "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
        )
    }

    /**
     * Hosts a screen's content. The consent form is the only thing the host adds, and the consent
     * manager shows it by itself when consent is required, so the content runs as it is.
     */
    @JvmStatic
    fun withConsent(content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        content(composer, changed and 0xe)
    }
}
