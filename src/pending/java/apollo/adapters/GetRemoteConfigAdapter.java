package apollo.adapters;

import androidx.datastore.core.n_2;

import com.apollographql.apollo3.api.a_2;
import com.apollographql.apollo3.api.j;
import com.apollographql.apollo3.api.json.JsonReader$Token;

import java.util.Collections;
import java.util.List;

import app.ad.RemoteConfig;
import app.ad.RemoteConfigData;

import json.JsonStreamReader;
import json.JsonStreamWriter;

/**
 * Apollo adapter for the getRemoteConfig field, and null is written and read as JSON null.
 */
public final class GetRemoteConfigAdapter implements a_2 {

  public static final GetRemoteConfigAdapter instance = new GetRemoteConfigAdapter();

  public static final List fieldNames = Collections.singletonList("getRemoteConfig");

  @Override
  public void h(JsonStreamWriter writer, j customScalarAdapters, Object value) {
    RemoteConfigData remoteConfigData = (RemoteConfigData) value;
    
    writer.name("getRemoteConfig");

    // The wrapper adapter handles the nested object. Null is handled by this method itself.
    a_2 DisplayTagAdapter =
        new n_2(
            RemoteConfigAdapter.instance);

    RemoteConfig remoteConfig = remoteConfigData.remoteConfig;
    if (remoteConfig == null) {
      writer.nullValue();
    } else {
      DisplayTagAdapter.h(
          writer, customScalarAdapters, remoteConfig);
    }
  }

  @Override
  public Object j(JsonStreamReader reader, j customScalarAdapters) {
    RemoteConfig remoteConfig = null;

    // It loops until no known name matches, and if the field repeats, the last value wins.
    while (reader.selectName(fieldNames) == 0) {

      a_2 DisplayTagAdapter =
          new n_2(
              RemoteConfigAdapter.instance);

      if (reader.peek() == JsonReader$Token.NULL) {
        reader.skipValue();
        remoteConfig = null;
      } else {
        remoteConfig = (RemoteConfig) DisplayTagAdapter.j(reader, customScalarAdapters);
      }
    }

    // A missing field yields data holding null.
    return new RemoteConfigData(remoteConfig);
  }
}
