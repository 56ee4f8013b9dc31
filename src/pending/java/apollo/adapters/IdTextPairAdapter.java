package apollo.adapters;

import com.apollographql.apollo3.api.d_2;
import com.apollographql.apollo3.api.j;

import java.util.List;

import app.ad.Extra;

import json.JsonStreamReader;
import json.JsonStreamWriter;

import util.Lists;

/**
 * Apollo adapter for an id and text pair mapped to Extra.
 */
public final class IdTextPairAdapter implements com.apollographql.apollo3.api.a_2 {

  public static final IdTextPairAdapter instance = new IdTextPairAdapter();

  public static final List fieldNames = Lists.of(new String[]{"id", "text"});

  @Override
  public void h(JsonStreamWriter writer, j customScalarAdapters, Object value) {
    Extra extra = (Extra) value;
    
    writer.name("id");
    d_2.c.h(
        writer, customScalarAdapters, extra.id);
    writer.name("text");
    d_2.c.h(writer, customScalarAdapters, extra.text);
  }

  @Override
  public Object j(JsonStreamReader reader, j customScalarAdapters) {
    String id = null;
    String text = null;

    while (true) {
      // Case indices follow fieldNames, and the first name outside that list returns the Extra,
      // with any unread fields left null.
      switch (reader.selectName(fieldNames)) {
        case 0:
          id = (String) d_2.c.j(reader, customScalarAdapters);
          continue;
        case 1:
          text = (String) d_2.c.j(reader, customScalarAdapters);
          continue;

        default:
          return new Extra(id, text);
      }
    }
  }
}
