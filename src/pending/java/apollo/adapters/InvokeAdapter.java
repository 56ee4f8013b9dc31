package apollo.adapters;

import androidx.datastore.core.n_2;

import com.apollographql.apollo3.api.a_2;
import com.apollographql.apollo3.api.j;
import com.apollographql.apollo3.api.json.JsonReader$Token;

import java.util.Collections;
import java.util.List;

import app.ad.Invoke;
import app.ad.InvokeData;

import json.JsonStreamReader;
import json.JsonStreamWriter;

/**
 * Apollo adapter for the invoke field, where a null value maps to JSON null in both directions.
 */
public final class InvokeAdapter implements a_2 {

  public static final InvokeAdapter instance = new InvokeAdapter();

  public static final List fieldNames = Collections.singletonList("invoke");

  @Override
  public void h(JsonStreamWriter writer, j customScalarAdapters, Object value) {
    InvokeData invoke = (InvokeData) value;
    
    writer.name("invoke");

    a_2 messsage =
        new n_2(
            MessageAdapter.instance);

    // Writes null when there is no invoke object, and otherwise delegates to the message adapter.
    Invoke invokeValue = invoke.invoke;
    if (invokeValue == null) {
      writer.nullValue();
    } else {
      messsage.h(
          writer, customScalarAdapters, invokeValue);
    }
  }

  @Override
  public Object j(JsonStreamReader reader, j customScalarAdapters) {
    Invoke invoke = null;

    // A repeated invoke key overwrites the earlier value, and an absent key leaves null.
    while (reader.selectName(fieldNames) == 0) {

      a_2 messsage =
          new n_2(
              MessageAdapter.instance);

      if (reader.peek() == JsonReader$Token.NULL) {
        reader.skipValue();
        invoke = null;
      } else {
        invoke = (Invoke) messsage.j(reader, customScalarAdapters);
      }
    }

    return new InvokeData(invoke);
  }
}
