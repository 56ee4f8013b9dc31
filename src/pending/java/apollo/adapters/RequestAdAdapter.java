package apollo.adapters;

import androidx.datastore.core.n_2;

import com.apollographql.apollo3.api.a_2;
import com.apollographql.apollo3.api.j;
import com.apollographql.apollo3.api.json.JsonReader$Token;

import java.util.Collections;
import java.util.List;

import app.ad.AdSummary;
import app.ad.RequestAd;

import json.JsonStreamReader;
import json.JsonStreamWriter;

/**
 * Apollo adapter for the requestAd field, where the ad summary may be null.
 */
public final class RequestAdAdapter implements a_2 {

  public static final RequestAdAdapter instance = new RequestAdAdapter();

  public static final List fieldNames = Collections.singletonList("requestAd");

  @Override
  public void h(JsonStreamWriter writer, j customScalarAdapters, Object value) {
    RequestAd ad = (RequestAd) value;
    
    writer.name("requestAd");

    a_2 message =
        new n_2(
            AdDataAdapter.instance);

    // A null summary is written as JSON null rather than being omitted.
    AdSummary adSummary = ad.adSummary;
    if (adSummary == null) {
      writer.nullValue();
    } else {
      message.h(
          writer, customScalarAdapters, adSummary);
    }
  }

  @Override
  public Object j(JsonStreamReader reader, j customScalarAdapters) {
    AdSummary adSummary = null;

    // The last requestAd value wins, and if the key is absent the summary is null.
    while (reader.selectName(fieldNames) == 0) {

      a_2 message =
          new n_2(
              AdDataAdapter.instance);

      if (reader.peek() == JsonReader$Token.NULL) {
        reader.skipValue();
        adSummary = null;
      } else {
        adSummary = (AdSummary) message.j(reader, customScalarAdapters);
      }
    }

    return new RequestAd(adSummary);
  }
}
