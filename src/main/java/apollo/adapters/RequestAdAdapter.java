/*
 * Reads and writes the RequestAdQuery.Data object whose one field, "requestAd", holds an
 * AdSummary. The inner object goes through AdDataAdapter.INSTANCE inside an ObjectAdapter, which
 * supplies the braces. Writing takes the value from getRequestAd, and reading builds a new Data
 * from whatever was found. A null AdSummary round-trips as JSON null.
 */
package apollo.adapters;

import com.apollographql.apollo3.api.ObjectAdapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;

import java.util.Collections;
import java.util.List;

import app.ad.AdSummary;
import app.ad.RequestAdQuery;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

public final class RequestAdAdapter implements Adapter<RequestAdQuery.Data> {

  public static final RequestAdAdapter instance = new RequestAdAdapter();

  public static final List fieldNames = Collections.singletonList("requestAd");

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RequestAdQuery.Data value) throws java.io.IOException {
    RequestAdQuery.Data ad = value;
    
    writer.name("requestAd");

    Adapter message =
        new ObjectAdapter(
            AdDataAdapter.INSTANCE, false);

    AdSummary adSummary = ad.getRequestAd();
    // A null AdSummary is written as an explicit JSON null, so the "requestAd" key is always
    // emitted.
    if (adSummary == null) {
      writer.nullValue();
    } else {
      message.toJson(
          writer, customScalarAdapters, adSummary);
    }
  }

  @Override
  public RequestAdQuery.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
    AdSummary adSummary = null;

    // The loop continues only while the next name is "requestAd". Any other selectName result
    // stops it, an absent key leaves adSummary null, and a repeated key keeps the last value.
    while (reader.selectName(fieldNames) == 0) {

      Adapter message =
          new ObjectAdapter(
              AdDataAdapter.INSTANCE, false);

      // A null token is consumed with skipValue instead of being handed to the object adapter.
      if (reader.peek() == JsonReader.Token.NULL) {
        reader.skipValue();
        adSummary = null;
      } else {
        adSummary = (AdSummary) message.fromJson(reader, customScalarAdapters);
      }
    }

    return new RequestAdQuery.Data(adSummary);
  }
}
