/*
 * Serializable inline wrapper around a model id string, with an empty companion object.
 */
package openai.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.aallam.openai.api.model.ModelId")
@JvmInline
public value class ModelId(public val id: String) {
    public companion object
}
