package com.syrorel.shakeit.data.dream.repository;

import android.os.Looper;

import androidx.compose.material3.internal.K_2;
import androidx.room.coroutines.FlowUtil;

import com.syrorel.shakeit.data.database.dao.DreamDao;
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl;
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigKeyFlow;
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepository;
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey;

import dream.model.Dream;

import domain.DreamRepository;

import dispatch.CoroutineDispatchers;

import queries.DreamByDateQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.G_2;
import kotlinx.coroutines.P_2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.H_2;
import kotlinx.coroutines.flow.J0_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.k_2;
import kotlinx.coroutines.z_2;
import kotlinx.datetime.LocalDate;

public final class DreamRepositoryImpl implements DreamRepository {
  public final DreamDao dreamDao;
  public final CoroutineScope scope;
  public final z_2 dispatcher;
  public final InventoryRepositoryImpl inventoryRepository;
  public final RemoteConfigRepository remoteConfigRepository;
  public final J0_2 apiKeyFlow;

  public DreamRepositoryImpl(
    DreamDao dreamDao,
    CoroutineScope scope,
    z_2 dispatcher,
    InventoryRepositoryImpl inventoryRepository,
    RemoteConfigRepository remoteConfigRepository
  ) {
    this.dreamDao = dreamDao;
    this.scope = scope;
    this.inventoryRepository = inventoryRepository;
    this.remoteConfigRepository = remoteConfigRepository;

    // The injected dispatcher is only used when constructed on the main thread
    this.dispatcher = Looper.getMainLooper().getThread() != Thread.currentThread()
      ? P_2.b
      : dispatcher;

    RemoteConfigKey key = RemoteConfigKey.GPT_API_KEY;
    Flow data = remoteConfigRepository.dataSource.dataStore.getData();
    RemoteConfigKeyFlow apiKeyKeyFlow = new RemoteConfigKeyFlow(data, key, 0);

    // The remote-config read for the key runs on the background dispatcher rather than the
    // caller's dispatcher.
    Flow dispatchedApiKeyFlow =
        k_2.t(CoroutineDispatchers.background, apiKeyKeyFlow);

    K_2 apiKeyTransform = new K_2(2, dispatchedApiKeyFlow, this);
    DreamRepositoryImpl$apiKeyFlow$2 apiKeyFlowLambda = new DreamRepositoryImpl$apiKeyFlow$2(null);

    // Shares the API key flow in scope so every subscriber sees one upstream collection instead of
    // starting its own.
    this.apiKeyFlow = k_2.y(
        new H_2(apiKeyTransform, apiKeyFlowLambda),
        scope,
        R0_2.a(3));
  }

  @Override
  public final Flow observeDreams(LocalDate date) {
    DreamDao dao = this.dreamDao;
    // Watches the dream table, so any change to it runs the date query again and emits a new
    // result.
    Flow dreamsFlow = FlowUtil.createFlow(dao.__db, false, new String[]{"dream"}, new DreamByDateQuery(dao, date));
    RoomFlowMapper mapper = new RoomFlowMapper(dreamsFlow, 0);
    return k_2.t(this.dispatcher, mapper);
  }

  @Override
  public final Object interpretDream(
    Dream dream,
    int gptModel,
    Continuation continuation
  ) {
    // Runs in the repository scope's context with its dispatcher, so the work follows that scope
    // rather than the caller's.
    Object withContext = G_2.M(
      this.scope.getCoroutineContext().plus(this.dispatcher),
      new DreamRepositoryImpl$interpretDream$2(this, dream, gptModel, null),
      continuation
    );

    return withContext == CoroutineSingletons.COROUTINE_SUSPENDED
      ? withContext
      : Unit.INSTANCE;
  }

  @Override
  public final Object saveDream(Dream dream, Continuation continuation) {
    // Runs the save in the repository scope's context with its dispatcher; returns Unit once it
    // finishes without suspending.
    Object withContext = G_2.M(
      this.scope.getCoroutineContext().plus(this.dispatcher),
      new DreamRepositoryImpl$saveDream$2(this, dream, null),
      continuation
    );

    return withContext == CoroutineSingletons.COROUTINE_SUSPENDED
      ? withContext
      : Unit.INSTANCE;
  }
}
