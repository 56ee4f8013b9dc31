package app.savedstate

import androidx.compose.runtime.W0_2
import androidx.compose.runtime.q0_2
import kotlin.d_2
import kotlinx.serialization.json.b_2
import registry.RegistryOwner

object SavedStateLocal {
    // Reuses the platform's composition local unless it is annotated with d_2 or cannot be loaded.
    val registryOwner: q0_2 = runCatching {
        // The non-null assertion throws when the class loader is null, and runCatching turns that
        // into the fallback local below.
        val loader = RegistryOwner::class.java.classLoader!!
        val koicClass = loader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val method = koicClass.getMethod("getLocalSavedStateRegistryOwner")
        method.annotations.filterIsInstance<d_2>().takeIf { it.isEmpty() }?.let { method.invoke(null) as? q0_2 }
    }.getOrNull() ?: run {
        val registry = b_2(4)
        W0_2(registry)
    }
}
