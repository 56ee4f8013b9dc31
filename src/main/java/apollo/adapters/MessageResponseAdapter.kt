/*
 * Reads and writes the one-key JSON object {"message": ...} as a SendEventInput. fromJson keeps
 * the last "message" value it sees and stops at the first result outside the list. message!!
 * throws when the key is missing, and StringAdapter rejects a JSON null. toJson writes only the
 * key and its value, leaving the enclosing braces to the caller.
 */
package apollo.adapters

import app.ad.SendEventInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageResponseAdapter : Adapter<SendEventInput> {
  val FIELD_NAMES: List<String> = listOf( "message" )
  

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendEventInput {
    var message: String? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) { 
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SendEventInput(
      message = message!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendEventInput,
  ) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
