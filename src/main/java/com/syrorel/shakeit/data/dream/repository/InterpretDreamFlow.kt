/*
 * Streams an interpretation of one dream from a chat completion model and saves the growing text
 * after every chunk. The key comes from the repository's key flow. If the stream fails, the dream
 * is stored without an interpretation and the error is rethrown, so tickets are deducted only
 * after a full, error-free stream.
 */
package com.syrorel.shakeit.data.dream.repository

import com.aallam.openai.api.chat.ChatCompletionRequest
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.chat.ChatRole
import com.aallam.openai.api.http.Timeout
import openai.model.ModelId
import com.aallam.openai.client.OpenAI
import java.util.Locale
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.runningReduce
import dream.model.Dream

internal suspend fun CoroutineScope.interpretDreamFlow(
	repository: DreamRepositoryImpl,
	dream: Dream,
	useTicketQuantityOnSuccess: Int,
) {
	// Takes only the first key emitted; a null key aborts with IllegalStateException before any
	// request is made.
	val openAI = OpenAI(
		token = repository.apiKeyFlow.first() ?: throw IllegalStateException(),
		timeout = Timeout(socket = 30.seconds),
	)
	// The prompt asks for the answer in the device's default display language and ends with the
	// dream text.
	val chatCompletionRequest = ChatCompletionRequest(
		model = ModelId("gpt-5-nano"),
		messages = listOf(
			ChatMessage(
				role = ChatRole.User,
				content = "I want you to act as a dream interpreter. I will give you descriptions of my dreams, and you will provide interpretations based on the symbols and themes present in the dream." +
					"Do not provide personal opinions or assumptions about the dreamer." +
					"Provide only factual interpretations based on the information given. Please answer in " +
					"${Locale.getDefault().displayLanguage}\n" +
					"My dream is:\n" +
					dream.content,
			),
		),
	)
	// runningReduce concatenates the chunks, so each emission is the whole text so far: chunks
	// "Dre" and "am" save "Dre" and then "Dream". catch covers only the upstream steps, so a
	// failure inside saveDream skips the fallback insert.
	openAI.chatCompletions(chatCompletionRequest)
		.filter { chatCompletion -> chatCompletion.choices.isNotEmpty() }
		.mapNotNull { chatCompletion -> chatCompletion.choices.first().delta?.content }
		.filter { content -> content.isNotEmpty() }
		.runningReduce(::combineInterpretStrings)
		.catch { e ->
			handleInterpretError(
				dreamDao = repository.dreamDao,
				dream = dream,
				e = e,
			)
		}
		.collect { repository.saveDream(dream.withInterpretation(it)) }
	// Tickets are only used once the interpretation finished without error.
	if (useTicketQuantityOnSuccess > 0) {
		repository.inventoryRepository.minusTicketQuantity(useTicketQuantityOnSuccess)
	}
}
