/*
 * Maps a Profile2 to and from a JSON object with three nullable string fields: "displayLogo",
 * "displayName" and "link". toJson writes the three pairs in that order into an object the caller
 * has opened. fromJson assigns each value by the index selectName returns, which is the name's
 * position in fieldNames.
 */
package apollo.adapters;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import java.util.List;

import app.ad.Profile2;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.collections.CollectionsKt;

public final class LinkInfoAdapter implements Adapter<Profile2> {

  public static final LinkInfoAdapter instance = new LinkInfoAdapter();

  /**
   * Positions here are the indexes the switch in fromJson expects: 0 displayLogo, 1 displayName, 2
   * link.
   */
  public static final List fieldNames = CollectionsKt.listOf(new String[]{"displayLogo", "displayName", "link"});

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Profile2 value) throws java.io.IOException {
    Profile2 profile2 = (Profile2) value;
    
    writer.name("displayLogo");
    Adapters.NullableStringAdapter.toJson(
        writer, customScalarAdapters, profile2.displayLogo);
    writer.name("displayName");
    Adapters.NullableStringAdapter.toJson(
        writer, customScalarAdapters, profile2.displayName);
    writer.name("link");
    Adapters.NullableStringAdapter.toJson(
        writer, customScalarAdapters, profile2.link);
  }

  @Override
  public Profile2 fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
    // All three start null, so any key missing from the input stays null, and a repeated key
    // overwrites the earlier value.
    String displayLogo = null;
    String displayName = null;
    String link = null;

    while (true) {
      switch (reader.selectName(fieldNames)) {
        case 0:
          displayLogo = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 1:
          displayName = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;
        case 2:
          link = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          continue;

        // Any result other than 0, 1 or 2 ends reading; for example, {"link": "a"} yields
        // displayLogo null, displayName null and link "a".
        default:
          return new Profile2(displayLogo, displayName, link);
      }
    }
  }
}
