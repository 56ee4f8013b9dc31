package apollo.adapters;

import com.apollographql.apollo3.api.a_2;
import com.apollographql.apollo3.api.d_2;
import com.apollographql.apollo3.api.j;

import java.util.List;

import app.ad.Profile2;

import json.JsonStreamReader;
import json.JsonStreamWriter;

import util.Lists;

/**
 * Apollo adapter for a profile link with displayLogo, displayName and link strings.
 */
public final class LinkInfoAdapter implements a_2 {

  public static final LinkInfoAdapter instance = new LinkInfoAdapter();

  public static final List fieldNames = Lists.of(new String[]{"displayLogo", "displayName", "link"});

  @Override
  public void h(JsonStreamWriter writer, j customScalarAdapters, Object value) {
    Profile2 profile2 = (Profile2) value;
    
    writer.name("displayLogo");
    d_2.c.h(
        writer, customScalarAdapters, profile2.displayLogo);
    writer.name("displayName");
    d_2.c.h(
        writer, customScalarAdapters, profile2.displayName);
    writer.name("link");
    d_2.c.h(
        writer, customScalarAdapters, profile2.link);
  }

  @Override
  public Object j(JsonStreamReader reader, j customScalarAdapters) {
    String displayLogo = null;
    String displayName = null;
    String link = null;

    while (true) {
      // The case numbers follow the order of fieldNames, so reordering that list would swap the
      // fields.
      switch (reader.selectName(fieldNames)) {
        case 0:
          displayLogo = (String) d_2.c.j(reader, customScalarAdapters);
          continue;
        case 1:
          displayName = (String) d_2.c.j(reader, customScalarAdapters);
          continue;
        case 2:
          link = (String) d_2.c.j(reader, customScalarAdapters);
          continue;

        default:
          // Fields that never appear stay null in the resulting Profile2.
          return new Profile2(displayLogo, displayName, link);
      }
    }
  }
}
