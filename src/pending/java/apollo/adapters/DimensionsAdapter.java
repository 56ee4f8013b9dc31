package apollo.adapters;

import com.apollographql.apollo3.api.d_2;
import com.apollographql.apollo3.api.j;

import java.util.List;

import app.ad.CreativeSize2;

import json.JsonStreamReader;
import json.JsonStreamWriter;

import util.Lists;

/**
 * Apollo adapter that maps w and h numbers to CreativeSize2, in the same form as SizeAdapter.
 */
public final class DimensionsAdapter implements com.apollographql.apollo3.api.a_2 {

  public static final DimensionsAdapter instance = new DimensionsAdapter();

  public static final List fieldNames = Lists.of(new String[]{"w", "h"});

  @Override
  public void h(JsonStreamWriter writer, com.apollographql.apollo3.api.j customScalarAdapters, Object value) {
    CreativeSize2 creativeSize2 = (CreativeSize2) value;
    
    writer.name("w");
    d_2.d.h(
        writer, customScalarAdapters, creativeSize2.width);
    writer.name("h");
    d_2.d.h(
        writer, customScalarAdapters, creativeSize2.height);
  }

  @Override
  public Object j(JsonStreamReader reader, j customScalarAdapters) {
    Double width = null;
    Double height = null;

    while (true) {
      // The loop ends on a name outside fieldNames, and a missing dimension stays null.
      switch (reader.selectName(fieldNames)) {
        case 0:
          width = (Double) d_2.d.j(reader, customScalarAdapters);
          continue;
        case 1:
          height = (Double) d_2.d.j(reader, customScalarAdapters);
          continue;

        default:
          return new CreativeSize2(width, height);
      }
    }
  }
}
