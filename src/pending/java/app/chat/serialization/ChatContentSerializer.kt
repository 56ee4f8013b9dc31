/*
 * Chooses how a JSON value is decoded into i_2 from its shape alone: a bare primitive goes to
 * B_2's serializer, an array to z_2's, and any other element is rejected.
 */
package app.chat.serialization

import com.aallam.openai.api.chat.B_2
import com.aallam.openai.api.chat.i_2
import com.aallam.openai.api.chat.z_2
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

class ChatContentSerializer : JsonContentPolymorphicSerializer<i_2>(i_2::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<i_2> {
        // JsonNull counts as a JsonPrimitive and so goes to B_2; a JSON object lands in the else
        // branch and raises SerializationException, not a plain runtime error.
        return when (element) {
            is JsonPrimitive -> B_2.serializer()
            is JsonArray -> z_2.serializer()
            else -> throw SerializationException("Unsupported JSON element: $element")
        }
    }
}
