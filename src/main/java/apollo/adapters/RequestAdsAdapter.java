/*
 * Reads and writes the RequestAdsQuery.Data object whose one field, "requestAds", holds a list of
 * ad responses. Each element goes through AdResponseAdapter.INSTANCE in an ObjectAdapter, wrapped
 * in a NullableAdapter so single elements may be null. The whole list is wrapped in a ListAdapter.
 * A null list is handled outside these adapters and round-trips as JSON null.
 */
package apollo.adapters;

import com.apollographql.apollo3.api.ObjectAdapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.NullableAdapter;

import java.util.Collections;
import java.util.List;

import app.ad.RequestAdsQuery;
import com.apollographql.apollo3.api.ListAdapter;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

public final class RequestAdsAdapter implements Adapter<RequestAdsQuery.Data> {

  public static final RequestAdsAdapter instance = new RequestAdsAdapter();

  public static final List fieldNames = Collections.singletonList("requestAds");

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RequestAdsQuery.Data value) throws java.io.IOException {
    RequestAdsQuery.Data requestAds = value;
    
    writer.name("requestAds");

    // The nesting fixes the accepted shape: the list itself must be non-null at this point, while
    // any element inside it may be null.
    Adapter ymsPromotedAdsResponseAdapter =
        new ListAdapter(
            new NullableAdapter(
                new ObjectAdapter(
                    AdResponseAdapter.INSTANCE, false)));

    List ads = requestAds.getRequestAds();
    // A null list is written as an explicit JSON null, so the "requestAds" key is always present.
    if (ads == null) {
      writer.nullValue();
    } else {
      ymsPromotedAdsResponseAdapter.toJson(
          writer, customScalarAdapters, ads);
    }
  }

  @Override
  public RequestAdsQuery.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
    List ads = null;

    // The loop continues only while selectName returns 0 for "requestAds". A missing key yields
    // Data with a null list, and a repeated key keeps the last value.
    while (reader.selectName(fieldNames) == 0) {

      Adapter ymsPromotedAdsResponseAdapter =
          new ListAdapter(
              new NullableAdapter(
                  new ObjectAdapter(
                      AdResponseAdapter.INSTANCE, false)));

      // A JSON null for the whole list is skipped and stored as null; the ListAdapter is used only
      // when an actual array is present.
      if (reader.peek() == JsonReader.Token.NULL) {
        reader.skipValue();
        ads = null;
      } else {
        ads = (List) ymsPromotedAdsResponseAdapter.fromJson(reader, customScalarAdapters);
      }
    }

    return new RequestAdsQuery.Data(ads);
  }
}
