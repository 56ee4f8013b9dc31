/*
 * Converts a CreativeSize to and from a JSON object with nullable numeric fields "w" (width) and
 * "h" (height). toJson writes only those two pairs, into an object the caller has opened and will
 * close. fromJson collects values until selectName returns an index outside 0 and 1; those indexes
 * follow the order of fieldNames.
 */
package apollo.adapters;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import java.util.List;

import app.ad.CreativeSize;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.collections.CollectionsKt;

public final class SizeAdapter implements Adapter<CreativeSize> {

  public static final SizeAdapter instance = new SizeAdapter();

  public static final List fieldNames = CollectionsKt.listOf(new String[]{"w", "h"});

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, CreativeSize value) throws java.io.IOException {
    CreativeSize size = (CreativeSize) value;
    
    writer.name("w");
    Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, size.width);
    writer.name("h");
    Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, size.height);
  }

  @Override
  public CreativeSize fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
    // Both begin as null, so an absent key leaves that side null, and a repeated key overwrites
    // the earlier value.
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

        // Any other selectName result ends reading; for example, {"h": 50} gives width null and
        // height 50.0.
        default:
          return new CreativeSize(width, height);
      }
    }
  }
}
