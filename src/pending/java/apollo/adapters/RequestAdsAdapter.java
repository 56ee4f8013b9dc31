package apollo.adapters;

import androidx.datastore.core.n_2;

import com.apollographql.apollo3.api.a_2;
import com.apollographql.apollo3.api.j;
import com.apollographql.apollo3.api.json.JsonReader$Token;
import com.apollographql.apollo3.api.r_2;

import java.util.Collections;
import java.util.List;

import app.ad.RequestAds;
import app.promotion.state.ListAdapter;

import json.JsonStreamReader;
import json.JsonStreamWriter;

/**
 * Apollo adapter for the requestAds list, where both the list and its items are nullable.
 */
public final class RequestAdsAdapter implements a_2 {

  public static final RequestAdsAdapter instance = new RequestAdsAdapter();

  public static final List fieldNames = Collections.singletonList("requestAds");

  @Override
  public void h(JsonStreamWriter writer, j customScalarAdapters, Object value) {
    RequestAds requestAds = (RequestAds) value;
    
    writer.name("requestAds");

    // The list wrapper is built per call around an item adapter that allows null ads.
    a_2 ymsPromotedAdsResponseAdapter =
        new ListAdapter(
            new r_2(
                new n_2(
                    AdResponseAdapter.INSTANCE)));

    List ads = requestAds.ads;
    // A null list is written as JSON null, while an empty list goes through the list adapter.
    if (ads == null) {
      writer.nullValue();
    } else {
      ymsPromotedAdsResponseAdapter.h(
          writer, customScalarAdapters, ads);
    }
  }

  @Override
  public Object j(JsonStreamReader reader, j customScalarAdapters) {
    List ads = null;

    // If requestAds repeats, the last value wins, and an absent key gives a null list.
    while (reader.selectName(fieldNames) == 0) {

      a_2 ymsPromotedAdsResponseAdapter =
          new ListAdapter(
              new r_2(
                  new n_2(
                      AdResponseAdapter.INSTANCE)));

      if (reader.peek() == JsonReader$Token.NULL) {
        reader.skipValue();
        ads = null;
      } else {
        ads = (List) ymsPromotedAdsResponseAdapter.j(reader, customScalarAdapters);
      }
    }

    return new RequestAds(ads);
  }
}
