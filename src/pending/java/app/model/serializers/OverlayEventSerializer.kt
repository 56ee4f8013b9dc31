/*
 * This object serializes OverlayEvent polymorphically by handing every lookup and its descriptor
 * to one sealed-class serializer that is created on first access. The lazy value uses PUBLICATION
 * mode: concurrent first calls may build several instances, but all of them then read the one that
 * was stored first. On encoding, the subclass serializer is chosen from the value's class, and on
 * decoding from the class name in the input. The delegate is cast without a check, so any other
 * object from the factory fails with ClassCastException at first use.
 */
package app.model.serializers

import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass

import app.model.events.OverlayEvent

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object OverlayEventSerializer : AbstractPolymorphicSerializer<OverlayEvent>() {
    // Created lazily on first use.
    private val sealedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION, io.ktor.util.debug.a_2(17))

    /**
     * Gives null when the value's runtime class is not one the delegate knows.
     */
    override fun findPolymorphicSerializerOrNull(
        encoder: Encoder,
        value: OverlayEvent
    ): SerializationStrategy<OverlayEvent>? =
        (sealedSerializer.value as SealedClassSerializer<OverlayEvent>).findPolymorphicSerializerOrNull(encoder, value)

    override val baseClass: KClass<OverlayEvent>
        get() = OverlayEvent::class

    /**
     * Reading the descriptor forces the delegate to be built, even before any encoding.
     */
    override val descriptor: SerialDescriptor
        get() = (sealedSerializer.value as SealedClassSerializer<OverlayEvent>).descriptor

    /**
     * An unknown klassName yields null, and the base class decides how to report it.
     */
    override fun findPolymorphicSerializerOrNull(
        decoder: CompositeDecoder,
        klassName: String?
    ): DeserializationStrategy<OverlayEvent>? =
        (sealedSerializer.value as SealedClassSerializer<OverlayEvent>).findPolymorphicSerializerOrNull(decoder, klassName)
}
