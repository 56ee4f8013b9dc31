package apollo.adapters

import app.ad.SendEventInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

/**
 * Maps a JSON object with a single required message field to SendEventInput.
 */
object MessageResponseAdapter : Adapter<SendEventInput> {
  val FIELD_NAMES: List<String> = listOf( "message" )
  

  override fun fromJson(reader: u2.e_2, customScalarAdapters: CustomScalarAdapters): SendEventInput {
    var message: String? = null
    while (true) {
      when(reader.T0(FIELD_NAMES)) { 
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // message!! throws when the object has no message field.
    return SendEventInput(
      message = message!!,
    )
  }

  override fun toJson(
    writer: u2.f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: SendEventInput,
  ) {
    writer.f0("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
