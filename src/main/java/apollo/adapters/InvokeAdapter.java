/*
 * Reads and writes the wrapper object whose one field, "invoke", holds an Invoke. The inner object
 * is delegated to MessageAdapter.INSTANCE wrapped in an ObjectAdapter, which adds the braces. A
 * null Invoke is written as JSON null, and JSON null is read back as null.
 */
package apollo.adapters;

import com.apollographql.apollo3.api.ObjectAdapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;

import java.util.Collections;
import java.util.List;

import app.ad.Invoke;
import app.ad.InvokeData;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

public final class InvokeAdapter implements Adapter<InvokeData> {

  public static final InvokeAdapter instance = new InvokeAdapter();

  public static final List fieldNames = Collections.singletonList("invoke");

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, InvokeData value) throws java.io.IOException {
    InvokeData invoke = (InvokeData) value;
    
    writer.name("invoke");

    Adapter messsage =
        new ObjectAdapter(
            MessageAdapter.INSTANCE, false);

    Invoke invokeValue = invoke.invoke;
    // The null check writes an explicit null, so the "invoke" key always appears in the output.
    if (invokeValue == null) {
      writer.nullValue();
    } else {
      messsage.toJson(
          writer, customScalarAdapters, invokeValue);
    }
  }

  @Override
  public InvokeData fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
    Invoke invoke = null;

    // The loop continues only while selectName returns 0 for "invoke". A missing key yields
    // InvokeData with null, and a repeated key keeps the last value.
    while (reader.selectName(fieldNames) == 0) {

      Adapter messsage =
          new ObjectAdapter(
              MessageAdapter.INSTANCE, false);

      // The null token is skipped with skipValue so the reader advances past it without the object
      // adapter ever seeing a null.
      if (reader.peek() == JsonReader.Token.NULL) {
        reader.skipValue();
        invoke = null;
      } else {
        invoke = (Invoke) messsage.fromJson(reader, customScalarAdapters);
      }
    }

    return new InvokeData(invoke);
  }
}
