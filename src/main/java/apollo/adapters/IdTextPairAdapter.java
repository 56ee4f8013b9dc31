/*
 * Maps an Extra to and from a JSON object with nullable string fields "id" and "text". Writing
 * emits just the two pairs into an object the caller has opened. Reading dispatches on the index
 * selectName returns, so fieldNames order must match the cases.
 */
package apollo.adapters;

import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import java.util.List;

import app.ad.Extra;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.collections.CollectionsKt;

public final class IdTextPairAdapter implements com.apollographql.apollo3.api.Adapter<Extra> {

  public static final IdTextPairAdapter instance = new IdTextPairAdapter();

  public static final List fieldNames = CollectionsKt.listOf(new String[]{"id", "text"});

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Extra value) throws java.io.IOException {
    Extra extra = (Extra) value;
    
    writer.name("id");
    Adapters.NullableStringAdapter.toJson(
        writer, customScalarAdapters, extra.id);
    writer.name("text");
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, extra.text);
  }

  @Override
  public Extra fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
    // Both start as null, so absent keys stay null and a repeated key keeps its last value.
    String id = null;
    String text = null;

    while (true) {
      switch (reader.selectName(fieldNames)) {
        case 0:
          id = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 1:
          text = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;

        // Reading stops at the first result that is neither 0 nor 1; {"id": "a"} gives id "a" and
        // text null.
        default:
          return new Extra(id, text);
      }
    }
  }
}
