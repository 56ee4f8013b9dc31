/*
 * Converts a SendEventData, which holds one sendEvent value, to and from JSON. The value is nested
 * as an object through an ObjectAdapter wrapping MessageResponseAdapter, and a null value is
 * written and read as JSON null.
 */
package apollo.adapters;

import com.apollographql.apollo3.api.ObjectAdapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import app.ad.SendEventData;
import app.ad.SendEventInput;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * An ApolloAdapter for [SendEventData]
 */
public final class SendEventAdapter implements Adapter<SendEventData> {
  public static final SendEventAdapter INSTANCE = new SendEventAdapter();

  public static final List<String> FIELD_NAMES = Collections.singletonList("sendEvent");

  @Override
  public void toJson(JsonWriter writer,
      CustomScalarAdapters customScalarAdapters, SendEventData value) throws IOException {
    writer.name("sendEvent");
    // The unbuffered ObjectAdapter adds the enclosing object braces around what
    // MessageResponseAdapter writes.
    Adapter sendEventAdapter = new ObjectAdapter(MessageResponseAdapter.INSTANCE, false);
    SendEventInput sendEvent = value.sendEvent;
    if (sendEvent == null) {
      writer.nullValue();
    } else {
      sendEventAdapter.toJson(writer, customScalarAdapters, sendEvent);
    }
  }

  @Override
  public SendEventData fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    SendEventInput sendEvent = null;
    while (true) {
      switch (reader.selectName(FIELD_NAMES)) {
        case 0: {
          Adapter sendEventAdapter = new ObjectAdapter(MessageResponseAdapter.INSTANCE, false);
          Object parsed;
          // A JSON null is consumed with skipValue so the reader moves past it, and sendEvent
          // stays null.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            parsed = null;
          } else {
            parsed = sendEventAdapter.fromJson(reader, customScalarAdapters);
          }
          sendEvent = (SendEventInput) parsed;
          break;
        }
        // Any index other than 0 ends the loop; if sendEvent never appeared, it is null.
        default: return new SendEventData(sendEvent);
      }
    }
  }
}
