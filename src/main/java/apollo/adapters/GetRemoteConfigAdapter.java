/*
 * Reads and writes the wrapper object whose one field, "getRemoteConfig", holds a RemoteConfig.
 * The inner object goes through DisplayTagAdapter.INSTANCE wrapped in an ObjectAdapter, which
 * supplies the object's braces around the field-only adapter. A null RemoteConfig is written as
 * JSON null, and JSON null is read back as null, so both cases round-trip.
 */
package apollo.adapters;

import com.apollographql.apollo3.api.ObjectAdapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;

import java.util.Collections;
import java.util.List;

import app.ad.RemoteConfig;
import app.ad.RemoteConfigData;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

public final class GetRemoteConfigAdapter implements Adapter<RemoteConfigData> {

  public static final GetRemoteConfigAdapter instance = new GetRemoteConfigAdapter();

  public static final List fieldNames = Collections.singletonList("getRemoteConfig");

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RemoteConfigData value) throws java.io.IOException {
    RemoteConfigData remoteConfigData = (RemoteConfigData) value;
    
    writer.name("getRemoteConfig");

    Adapter DisplayTagAdapter =
        new ObjectAdapter(
            apollo.adapters.DisplayTagAdapter.INSTANCE, false);

    RemoteConfig remoteConfig = remoteConfigData.remoteConfig;
    // A null field is written as an explicit JSON null rather than left out, so the
    // "getRemoteConfig" key is always present in the output.
    if (remoteConfig == null) {
      writer.nullValue();
    } else {
      DisplayTagAdapter.toJson(
          writer, customScalarAdapters, remoteConfig);
    }
  }

  @Override
  public RemoteConfigData fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
    RemoteConfig remoteConfig = null;

    // The loop runs only while the next name is "getRemoteConfig". Any other result stops reading,
    // a missing key leaves the result holding null, and a repeated key keeps the last value.
    while (reader.selectName(fieldNames) == 0) {

      Adapter DisplayTagAdapter =
          new ObjectAdapter(
              apollo.adapters.DisplayTagAdapter.INSTANCE, false);

      // A null token is detected with peek and consumed with skipValue, which moves the reader
      // past it without handing a null to the object adapter.
      if (reader.peek() == JsonReader.Token.NULL) {
        reader.skipValue();
        remoteConfig = null;
      } else {
        remoteConfig = (RemoteConfig) DisplayTagAdapter.fromJson(reader, customScalarAdapters);
      }
    }

    return new RemoteConfigData(remoteConfig);
  }
}
