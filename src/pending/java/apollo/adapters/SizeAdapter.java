package apollo.adapters;

import com.apollographql.apollo3.api.a_2;
import com.apollographql.apollo3.api.d_2;
import com.apollographql.apollo3.api.j;

import java.util.List;

import app.ad.CreativeSize;

import json.JsonStreamReader;
import json.JsonStreamWriter;

import util.Lists;

/**
 * Apollo adapter that reads and writes a creative size as the numeric fields w and h.
 */
public final class SizeAdapter implements a_2 {

  public static final SizeAdapter instance = new SizeAdapter();

  public static final List fieldNames = Lists.of(new String[]{"w", "h"});

  @Override
  public void h(JsonStreamWriter writer, j customScalarAdapters, Object value) {
    CreativeSize size = (CreativeSize) value;
    
    writer.name("w");
    d_2.d.h(writer, customScalarAdapters, size.width);
    writer.name("h");
    d_2.d.h(writer, customScalarAdapters, size.height);
  }

  @Override
  public Object j(JsonStreamReader reader, j customScalarAdapters) {
    Double width = null;
    Double height = null;

    while (true) {
      // Unknown or absent names end the loop, and either dimension may be left null.
      switch (reader.selectName(fieldNames)) {
        case 0:
          width = (Double) d_2.d.j(reader, customScalarAdapters);
          continue;
        case 1:
          height = (Double) d_2.d.j(reader, customScalarAdapters);
          continue;

        default:
          return new CreativeSize(width, height);
      }
    }
  }
}
