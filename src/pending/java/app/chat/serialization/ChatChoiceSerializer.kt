/*
 * Chooses how a JSON value is decoded into L_2 from its shape alone: a bare primitive goes to
 * J_2's serializer, an object to K_2's, and anything else is rejected.
 */
package app.chat.serialization

import com.aallam.openai.api.chat.J_2
import com.aallam.openai.api.chat.K_2
import com.aallam.openai.api.chat.L_2
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ChatChoiceSerializer : JsonContentPolymorphicSerializer<L_2>(L_2::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<L_2> {
        // JsonNull is a JsonPrimitive, so a JSON null also reaches J_2; only arrays fall to the
        // else branch and raise UnsupportedOperationException.
        return when (element) {
            is JsonPrimitive -> J_2.serializer()
            is JsonObject -> K_2.serializer()
            else -> throw UnsupportedOperationException("Unsupported JSON element: $element")
        }
    }
}
