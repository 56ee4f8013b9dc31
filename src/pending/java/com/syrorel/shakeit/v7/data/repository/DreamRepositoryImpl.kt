/*
 * Interprets a stored dream by streaming a chat completion and saving the growing answer to the
 * database, then spends tickets once the stream succeeds. The API key comes from remote config and
 * is held in an eagerly started state flow. interpretDream waits on that flow for a non-blank key,
 * and getSwitchFlow reports whether a key is present. Database work runs on a single-parallelism
 * view of the base dispatcher.
 */
package com.syrorel.shakeit.v7.data.repository

import android.util.Base64
import com.aallam.openai.api.chat.ChatCompletionRequest
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.chat.ChatRole
import com.aallam.openai.api.model.ModelId
import com.aallam.openai.client.OpenAI
import com.aallam.openai.client.OpenAIConfig
import com.syrorel.shakeit.v7.data.remoteconfig.RemoteConfig
import com.syrorel.shakeit.v7.data.remoteconfig.RemoteConfigKey
import com.syrorel.shakeit.v7.data.room.AppDatabase
import entity.DreamEntity
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class DreamRepositoryImpl(
  remoteConfig: RemoteConfig,
  private val ticketRepository: InventoryRepository,
  private val database: AppDatabase,
  baseDispatcher: CoroutineDispatcher,
  private val scope: CoroutineScope,
) : DreamRepository {
  /**
   * At most one block on this dispatcher runs at a time, though blocks can interleave where they
   * suspend.
   */
  private val dispatcher = baseDispatcher.limitedParallelism(1)
  /**
   * The emitted value is ignored and the key is read again with getString. The state starts as
   * null, and null means no key is available.
   */
  private val apiKeyFlow =
    remoteConfig.getStringFlow(key = RemoteConfigKey.GPT_API_KEY)
      .map {
        // The API key is kept Base64-encoded in the remote config.
        val base64 = remoteConfig.getString(RemoteConfigKey.GPT_API_KEY)
        // A blank config value counts as a missing key.
        if (base64.isBlank()) return@map null
        else {
          return@map String(Base64.decode(base64.encodeToByteArray(), Base64.DEFAULT))
        }
      }
      .catch {
        // Any decoding or config error turns into null, so readers see the key as missing.
        emit(null)
      }
      .stateIn(scope = scope, started = SharingStarted.Eagerly, initialValue = null)

  override suspend fun interpretDream(dreamEntity: DreamEntity, useTicketQuantityOnSuccess: Int) {
    withContext(scope.coroutineContext + dispatcher) {
      // Suspends until a non-blank key arrives, so with no key this call waits rather than
      // failing.
      val openai =
        OpenAI(
          config =
            OpenAIConfig(
              token = apiKeyFlow.filter { !it.isNullOrBlank() }.first() ?: throw IllegalStateException(),
            )
        )
      // The reply language follows the device's default locale, and the dream text comes after the
      // instructions.
      val chatCompletionRequest =
        ChatCompletionRequest(
          model = ModelId("gpt-3.5-turbo"),
          messages =
            listOf(
              ChatMessage(
                role = ChatRole.User,
                content =
                  "I want you to act as a dream interpreter. I will give you descriptions of my dreams, and you will provide interpretations based on the symbols and themes present in the dream." +
                    "Do not provide personal opinions or assumptions about the dreamer." +
                    "Provide only factual interpretations based on the information given. Please answer in " +
                    Locale.getDefault().displayLanguage +
                    "\n" +
                    "My dream is:\n" +
                    dreamEntity.dream,
              )
            ),
        )
      // runningFold joins the delta chunks, so each emission is the full text so far, for example
      // "You" and then "You dream". The blank initial "" is filtered out, and each partial text is
      // inserted again under the same id.
      openai
        .chatCompletions(request = chatCompletionRequest)
        .mapNotNull { completion -> completion.choices.firstOrNull()?.delta?.content }
        .runningFold(initial = "") { accumulator, s -> "$accumulator$s" }
        .filter { it.isNotBlank() }
        .catch {
          // On failure the dream is stored with a null interpretation, then the error is rethrown,
          // which skips the ticket charge.
          database.dreamDao().insert(
            DreamEntity(
              id = dreamEntity.id,
              dream = dreamEntity.dream,
              interpretedDream = null,
            )
          )
          throw it
        }
        .collect { interpretedDream ->
          database.dreamDao().insert(
            DreamEntity(
              id = dreamEntity.id,
              dream = dreamEntity.dream,
              interpretedDream = interpretedDream,
            )
          )
        }
      // This is reached only after the stream completes without error, and a quantity of zero or
      // less charges nothing.
      if (useTicketQuantityOnSuccess > 0) ticketRepository.useTickets(quantity = useTicketQuantityOnSuccess)
    }
  }

  override fun getDreams(date: LocalDate): Flow<DreamEntity> {
    return database.dreamDao().getDream(date = date)
  }

  /**
   * Emits true whenever a usable API key is present.
   */
  override fun getSwitchFlow(): Flow<Boolean> {
    return apiKeyFlow.map { !it.isNullOrBlank() }
  }

  override suspend fun saveDream(dreamEntity: DreamEntity) {
    withContext(scope.coroutineContext + dispatcher) { database.dreamDao().insert(dreamEntity = dreamEntity) }
  }
}
