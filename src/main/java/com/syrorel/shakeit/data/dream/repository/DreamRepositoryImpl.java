/*
 * Serves dreams to the domain layer: it watches the dream table for a given date, and it runs
 * dream interpretation and saving inside the injected scope. It also exposes the GPT API key from
 * the remote config data store as one shared flow. Reads, interpretation and saving all run on the
 * dispatcher picked once in the constructor.
 */
package com.syrorel.shakeit.data.dream.repository;

import android.os.Looper;

import androidx.compose.material3.internal.MappedFlow;
import androidx.room.coroutines.FlowUtil;

import com.syrorel.shakeit.data.database.dao.DreamDao;
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl;
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigKeyFlow;
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryImpl;
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey;

import dream.model.Dream;

import domain.DreamRepository;

import dispatchers.CoroutineDispatchers;

import queries.DreamByDateQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.CatchFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.datetime.LocalDate;

public final class DreamRepositoryImpl implements DreamRepository {
  public final DreamDao dreamDao;
  public final CoroutineScope scope;
  public final CoroutineDispatcher dispatcher;
  public final InventoryRepositoryImpl inventoryRepository;
  public final RemoteConfigRepositoryImpl remoteConfigRepository;
  public final SharedFlow<String> apiKeyFlow;

  public DreamRepositoryImpl(
    DreamDao dreamDao,
    CoroutineScope scope,
    CoroutineDispatcher dispatcher,
    InventoryRepositoryImpl inventoryRepository,
    RemoteConfigRepositoryImpl remoteConfigRepository
  ) {
    this.dreamDao = dreamDao;
    this.scope = scope;
    this.inventoryRepository = inventoryRepository;
    this.remoteConfigRepository = remoteConfigRepository;

    // The injected dispatcher is only used when constructed on the main thread
    this.dispatcher = Looper.getMainLooper().getThread() != Thread.currentThread()
      ? Dispatchers.getIO()
      : dispatcher;

    // The API key flow starts from the remote config data store's data, narrowed to the
    // GPT_API_KEY entry, and is read on the background dispatcher.
    RemoteConfigKey key = RemoteConfigKey.GPT_API_KEY;
    Flow data = remoteConfigRepository.localStore.dataStore.getData();
    RemoteConfigKeyFlow apiKeyKeyFlow = new RemoteConfigKeyFlow(data, key, 0);

    Flow dispatchedApiKeyFlow =
        FlowKt.flowOn(apiKeyKeyFlow, CoroutineDispatchers.background);

    // The key values then pass through a mapping step bound to this repository, and CatchFlow
    // sends upstream exceptions to the apiKeyFlow lambda.
    MappedFlow apiKeyTransform = new MappedFlow(2, dispatchedApiKeyFlow, this);
    DreamRepositoryImpl$apiKeyFlow$2 apiKeyFlowLambda = new DreamRepositoryImpl$apiKeyFlow$2(null);

    // WhileSubscribed(0, Long.MAX_VALUE) with a replay of 1 stops the upstream as soon as the last
    // collector leaves, but keeps the last key cached for the next collector; collectors that run
    // at the same time share one upstream.
    this.apiKeyFlow = FlowKt.shareIn(
        new CatchFlow(apiKeyTransform, apiKeyFlowLambda),
        scope,
        SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 1);
  }

  @Override
  public final Flow observeDreams(LocalDate date) {
    DreamDao dao = this.dreamDao;
    // Room's flow re-runs DreamByDateQuery whenever the dream table changes, and RoomFlowMapper
    // variant 0 converts the rows before they are emitted on this repository's dispatcher.
    Flow dreamsFlow = FlowUtil.createFlow(dao.__db, false, new String[]{"dream"}, new DreamByDateQuery(dao, date));
    RoomFlowMapper mapper = new RoomFlowMapper(dreamsFlow, 0);
    return FlowKt.flowOn(mapper, this.dispatcher);
  }

  @Override
  public final Object interpretDream(
    Dream dream,
    int gptModel,
    Continuation continuation
  ) {
    // Adding the dispatcher to the scope's context replaces only its dispatcher element, so the
    // work keeps the scope's other context elements.
    Object withContext = BuildersKt.withContext(
      this.scope.getCoroutineContext().plus(this.dispatcher),
      new DreamRepositoryImpl$interpretDream$2(this, dream, gptModel, null),
      continuation
    );

    // The suspension marker is passed up unchanged; any other result is reported as Unit.
    return withContext == CoroutineSingletons.COROUTINE_SUSPENDED
      ? withContext
      : Unit.INSTANCE;
  }

  @Override
  public final Object saveDream(Dream dream, Continuation continuation) {
    Object withContext = BuildersKt.withContext(
      this.scope.getCoroutineContext().plus(this.dispatcher),
      new DreamRepositoryImpl$saveDream$2(this, dream, null),
      continuation
    );

    return withContext == CoroutineSingletons.COROUTINE_SUSPENDED
      ? withContext
      : Unit.INSTANCE;
  }
}
