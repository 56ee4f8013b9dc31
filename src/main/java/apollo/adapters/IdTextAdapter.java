/*
 * Maps an ExtraInfo to and from a JSON object with nullable string fields "id" and "text", held in
 * extraId and extraText. toJson emits only the two pairs, inside an object the caller has opened.
 * fromJson fills locals by the index selectName returns, which follows the order of fieldNames.
 */
package apollo.adapters;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import java.util.List;

import app.ad.ExtraInfo;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.collections.CollectionsKt;

public final class IdTextAdapter implements Adapter<ExtraInfo> {

  public static final IdTextAdapter instance = new IdTextAdapter();

  public static final List fieldNames = CollectionsKt.listOf(new String[]{"id", "text"});

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ExtraInfo value) throws java.io.IOException {
    ExtraInfo extraInfo = (ExtraInfo) value;
    
    writer.name("id");
    Adapters.NullableStringAdapter.toJson(
        writer, customScalarAdapters, extraInfo.extraId);
    writer.name("text");
    Adapters.NullableStringAdapter.toJson(
        writer, customScalarAdapters, extraInfo.extraText);
  }

  @Override
  public ExtraInfo fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
    // A missing key leaves its value null, and a repeated key overwrites the earlier one.
    String extraId = null;
    String extraText = null;

    while (true) {
      switch (reader.selectName(fieldNames)) {
        case 0:
          extraId = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 1:
          extraText = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;

        // Any index other than 0 or 1 ends the loop; for example, {"text": "x"} yields extraId
        // null and extraText "x".
        default:
          return new ExtraInfo(extraId, extraText);
      }
    }
  }
}
