/*
 * Packs several unrelated single-argument callbacks into one Callback class. Each branch, picked
 * by kind, casts target and the argument o to the types it expects, so a mismatched pair throws
 * ClassCastException. Branches return Unit for side-effect work, a Boolean for the Bundle key
 * check, or a navigation entry or null for kind 2. The secondary constructor fixes kind to 2 and
 * ignores its options argument.
 */
package app.callbacks2

import androidx.datastore.preferences.protobuf.M0_2
import functions.Callback
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryContentInput
import com.syrorel.shakeit.v8.feature.enterchat.main.NicknameController
import app.ui.DialogResultHandler
import entries.EntryFactory
import files.UploadSource
import app.net.timeout.Timeouts
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.utils.io.core.readAvailable
import io.ktor.utils.io.core.writeFully
import kotlinx.io.Sink
import kotlinx.io.buffered
import navigation.ConfigBuilder
import navigation.LoadingState
import navigation.Modifier
import navigation.NavigationOptions

// Runs one of several small callbacks, chosen by kind.
class CallbackFunction(@JvmField val target: Any, @JvmField val kind: Int) : Callback {

    constructor(target: LoadingState, options: NavigationOptions?) : this(target, 0x2)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0x0 -> {
                val editDiaryContentUseCase = (target as EditDiaryContentInput).useCase
                // Strips every newline so the stored content is single-line, e.g. "a\nb" becomes
                // "ab".
                editDiaryContentUseCase.content.value = (o as String).replace("\n", "")
                return Unit
            }

            // Keeps at most the first 20 characters, so a 25-character nickname is cut to 20 while
            // shorter ones pass unchanged.
            0x1 -> {
                (target as NicknameController).setNickname((o as String).take(20))
                return Unit
            }

            0x2 -> {
                val navigator = target as LoadingState
                val entry = o as Modifier
                val entryImpl = entry.impl
                // This branch returns null when the entry has no destination or navigate yields
                // none. It returns the same entry when navigation lands on its own destination, so
                // a new entry is built only for a different one.
                val destination = entry.destination ?: return null
                entryImpl.arguments()
                val navigated = navigator.navigate(destination) ?: return null
                if (navigated == destination) return entry
                val state = navigator.state()
                // The destination's default arguments are merged with the entry's own before the
                // new entry is built from the controller's host context, lifecycle state and view
                // models.
                val arguments = navigated.withDefaultArguments(entryImpl.arguments())
                val controllerImpl = state.controller.impl
                return EntryFactory.create(
                    controllerImpl.host.context,
                    navigated,
                    arguments,
                    controllerImpl.lifecycleState(),
                    controllerImpl.viewModels
                )
            }

            // Returns true when the Bundle lacks the key and false when it has it.
            0x3 -> return !(target as android.os.Bundle).containsKey(o as String)
            0x4 -> {
                val timeouts = target as Timeouts
                val tc = o as HttpTimeoutConfig
                // Only timeouts that are set override the config; a null one leaves the existing
                // value. Each Duration is truncated to whole milliseconds, e.g. 1.5 s becomes
                // 1500.
                timeouts.connect?.let { tc.connectTimeoutMillis = it.inWholeMilliseconds }
                timeouts.request?.let { tc.requestTimeoutMillis = it.inWholeMilliseconds }
                timeouts.socket?.let { tc.socketTimeoutMillis = it.inWholeMilliseconds }
                return Unit
            }

            0x5 -> {
                val bidirectionalChannelProducer = target as UploadSource
                val channel = o as Sink
                // Copies the source into the sink in chunks of up to 8192 bytes and stops at the
                // first read that returns 0. use closes the buffered source afterwards, but the
                // sink is not closed here.
                bidirectionalChannelProducer.source.buffered().use { rc ->
                    val buf = ByteArray(8192)
                    while (true) {
                        val n = rc.readAvailable(buf)
                        if (n == 0) break
                        channel.writeFully(buf, 0, n)
                    }
                }
                return Unit
            }

            else -> {
                val handler = target as DialogResultHandler
                val builder = o as ConfigBuilder
                // Pops back to the id that M0_2.m yields from the controller's graph, keeping that
                // destination (inclusive = false). It saves the state of popped entries and
                // restores saved state with a single-top launch.
                builder.popUpTo(M0_2.m(handler.owner.controller.graph()).impl.id)
                builder.inclusive = false
                builder.saveState = true
                builder.singleTop = true
                builder.restoreState = true
                return Unit
            }
        }
    }
}
