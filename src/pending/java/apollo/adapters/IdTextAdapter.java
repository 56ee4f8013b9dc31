package apollo.adapters;

import com.apollographql.apollo3.api.a_2;
import com.apollographql.apollo3.api.d_2;
import com.apollographql.apollo3.api.j;

import java.util.List;

import app.ad.ExtraInfo;

import json.JsonStreamReader;
import json.JsonStreamWriter;

import util.Lists;

/**
 * Apollo adapter for an id and text string pair mapped to ExtraInfo.
 */
public final class IdTextAdapter implements a_2 {

  public static final IdTextAdapter instance = new IdTextAdapter();

  public static final List fieldNames = Lists.of(new String[]{"id", "text"});

  @Override
  public void h(JsonStreamWriter writer, j customScalarAdapters, Object value) {
    ExtraInfo extraInfo = (ExtraInfo) value;
    
    writer.name("id");
    d_2.c.h(
        writer, customScalarAdapters, extraInfo.extraId);
    writer.name("text");
    d_2.c.h(
        writer, customScalarAdapters, extraInfo.extraText);
  }

  @Override
  public Object j(JsonStreamReader reader, j customScalarAdapters) {
    String extraId = null;
    String extraText = null;

    while (true) {
      // Selection order matches fieldNames, so index 0 is id and 1 is text, and the loop stops on
      // the first name that does not match.
      switch (reader.selectName(fieldNames)) {
        case 0:
          extraId = (String) d_2.c.j(reader, customScalarAdapters);
          continue;
        case 1:
          extraText = (String) d_2.c.j(reader, customScalarAdapters);
          continue;

        default:
          return new ExtraInfo(extraId, extraText);
      }
    }
  }
}
