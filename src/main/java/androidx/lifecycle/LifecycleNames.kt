package androidx.lifecycle

/** HasDefaultViewModelProviderFactory under the name the optimizer gave it. */
typealias q_2 = HasDefaultViewModelProviderFactory

/** ViewModelStoreOwner under the name the optimizer gave it. */
typealias o0_2 = ViewModelStoreOwner
