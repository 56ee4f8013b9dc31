/*
 * Converts a CreativeSize2 to and from a JSON object whose nullable numeric fields "w" and "h" map
 * to width and height. toJson writes only the two name/value pairs, and fromJson keeps reading
 * pairs until selectName returns something other than 0 or 1. The index selectName returns is the
 * name's position in fieldNames, so that list and the switch cases must stay in the same order.
 */
package apollo.adapters;

import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import java.util.List;

import app.ad.CreativeSize2;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.collections.CollectionsKt;

public final class DimensionsAdapter implements com.apollographql.apollo3.api.Adapter<CreativeSize2> {

  public static final DimensionsAdapter instance = new DimensionsAdapter();

  public static final List fieldNames = CollectionsKt.listOf(new String[]{"w", "h"});

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, CreativeSize2 value) throws java.io.IOException {
    CreativeSize2 creativeSize2 = (CreativeSize2) value;
    
    // Only the name/value pairs are written, so the caller must already have opened the enclosing
    // object and must close it afterwards.
    writer.name("w");
    Adapters.NullableDoubleAdapter.toJson(
        writer, customScalarAdapters, creativeSize2.width);
    writer.name("h");
    Adapters.NullableDoubleAdapter.toJson(
        writer, customScalarAdapters, creativeSize2.height);
  }

  @Override
  public CreativeSize2 fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
    // Both start as null, so a key missing from the input leaves that dimension null, and a
    // repeated key overwrites the earlier value.
    Double width = null;
    Double height = null;

    while (true) {
      switch (reader.selectName(fieldNames)) {
        case 0:
          width = (Double) Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 1:
          height = (Double) Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters);
          continue;

        // Any other selectName result ends reading with what was collected; for example, {"w":
        // 300} gives width 300.0 and height null.
        default:
          return new CreativeSize2(width, height);
      }
    }
  }
}
