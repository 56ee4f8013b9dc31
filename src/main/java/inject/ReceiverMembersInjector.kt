/*
 * Each static method writes one injected dependency into a public field of the receiver and
 * returns. None checks for null, and they can run in any order because no method reads another's
 * field.
 */
package inject

import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.v7.receiver.PreAlarmReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import remoteconfig.RemoteConfigHolder
import repository.AdRepository

/**
 * The pre-alarm receiver's members injector (what Hilt generates for its @Inject fields): the
 * application component's injectPreAlarmReceiver sets each field through it.
 */
object ReceiverMembersInjector {
    @JvmStatic
    fun injectPreferenceStore(receiver: PreAlarmReceiver, adRepository: AdRepository) {
        receiver.adRepository = adRepository
    }

    @JvmStatic
    fun injectCoroutineScope(receiver: PreAlarmReceiver, scope: CoroutineScope) {
        receiver.applicationScope = scope
    }

    @JvmStatic
    fun injectPreAlarmConfigUseCase(receiver: PreAlarmReceiver, useCase: RemoteConfigHolder) {
        receiver.isUseAdMobMissionUseCase = useCase
    }

    /**
     * Stores the consent dependency as it is, with no wrapping.
     */
    @JvmStatic
    fun injectConsentManager(receiver: PreAlarmReceiver, consentManager: ConsentDependent) {
        receiver.consentManager = consentManager
    }

    /**
     * Takes the main dispatcher itself, not a scope, and stores it in mainDispatcher.
     */
    @JvmStatic
    fun injectCoroutineContext(receiver: PreAlarmReceiver, dispatcher: MainCoroutineDispatcher) {
        receiver.mainDispatcher = dispatcher
    }
}
