package alarm.state;

import kotlin.coroutines.Continuation;

/**
 * 코루틴 기반 Action 인터페이스입니다.
 * suspend 함수로 정의됩니다.
 */
public interface CoroutineAction {
    /**
     * The continuation parameter makes this a suspend call; the result may be a suspension marker
     * rather than a value.
     */
    Object execute(AlarmStateSnapshot state, Continuation continuation);
}
