/*
 * Wraps a format string in a serializable inline value class, so kotlinx.serialization encodes it
 * as the plain string.
 */
package app.openai.image

import kotlin.jvm.JvmInline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.aallam.openai.api.image.internal.ImageResponseFormat")
@JvmInline
public value class ImageResponseFormat(public val format: String) {
    /**
     * Ready-made values for the two formats here; the public constructor also accepts any other
     * string.
     */
    public companion object {
        /**
         * Image URL format.
         */
        public val url: ImageResponseFormat = ImageResponseFormat("url")

        /**
         * base64 JSON format.
         */
        public val base64Json: ImageResponseFormat = ImageResponseFormat("b64_json")
    }
}
