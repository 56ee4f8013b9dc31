/*
 * Converts a Profile3 to and from JSON as three nullable string fields: displayLogo, displayName
 * and link. toJson writes each name and value in a fixed order without opening or closing an
 * object. fromJson loops over names matched against FIELD_NAMES until no known index comes back,
 * then builds the Profile3.
 */
package apollo.adapters;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import app.ad.Profile3;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * An ApolloAdapter for [Profile3]
 */
public final class BrandInfoAdapter implements Adapter<Profile3> {
  public static final BrandInfoAdapter INSTANCE = new BrandInfoAdapter();

  /**
   * Order matters here because selectName returns a position in this list, and the case numbers in
   * fromJson depend on it; for example displayName is index 1.
   */
  public static final List<String> FIELD_NAMES = CollectionsKt.listOf(new String[]{  "displayLogo",   "displayName",   "link"});

  @Override
  public void toJson(JsonWriter writer,
      CustomScalarAdapters customScalarAdapters, Profile3 value) throws IOException {
    writer.name("displayLogo");
    NullableAdapter stringAdapter = Adapters.NullableStringAdapter;

    stringAdapter.toJson(writer, customScalarAdapters, value.displayLogo);
    writer.name("displayName");
    stringAdapter.toJson(writer, customScalarAdapters, value.displayName);
    writer.name("link");
    stringAdapter.toJson(writer, customScalarAdapters, value.link);
  }

  @Override
  public Profile3 fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    String displayLogo = null;
    String displayName = null;
    String link = null;
    while (true) {
      switch (reader.selectName(FIELD_NAMES)) {
        case 0: {
          displayLogo = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          break;
        }
        case 1: {
          displayName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          break;
        }
        case 2: {
          link = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          break;
        }
        // Any result other than 0 to 2 ends the read. Fields never seen stay null, so an empty
        // object gives a Profile3 of three nulls.
        default: return new Profile3(displayLogo, displayName, link);
      }
    }
  }
}
