/*
 * Converts a PopupOptions to and from JSON as seven nullable fields: integers for type,
 * closeButtonPosition and backgroundDimOpacity, a string for template, and booleans for the three
 * flags. toJson writes names and values in FIELD_NAMES order without enclosing object tokens,
 * sharing one nullable adapter per value kind. fromJson loops on selectName, stores each value by
 * its list index, and returns once an index outside the list comes back.
 */
package apollo.adapters;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import app.ad.PopupOptions;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * An ApolloAdapter for [PopupOptions]
 */
public final class PopupOptionsAdapter implements Adapter<PopupOptions> {
  public static final PopupOptionsAdapter INSTANCE = new PopupOptionsAdapter();

  /**
   * Positions here are the case labels in fromJson, so inserting a name shifts every later case;
   * for example backgroundDimOpacity is index 6 and is read in case 6.
   */
  public static final List<String> FIELD_NAMES = CollectionsKt.listOf(new String[]{  "type",   "template",   "closeButtonPosition",   "useHideForToday",   "useHideThisAdForToday",   "useDimTapToClose",   "backgroundDimOpacity"});

  @Override
  public void toJson(JsonWriter writer,
      CustomScalarAdapters customScalarAdapters, PopupOptions value) throws IOException {
    writer.name("type");
    // One adapter is reused for type, closeButtonPosition and backgroundDimOpacity, and a null
    // value is written as JSON null.
    NullableAdapter intAdapter = Adapters.NullableIntAdapter;

    intAdapter.toJson(writer, customScalarAdapters, value.type);
    writer.name("template");
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.template);
    writer.name("closeButtonPosition");
    intAdapter.toJson(writer, customScalarAdapters, value.closeButtonPosition);
    writer.name("useHideForToday");
    NullableAdapter booleanAdapter = Adapters.NullableBooleanAdapter;

    booleanAdapter.toJson(writer, customScalarAdapters, value.useHideForToday);
    writer.name("useHideThisAdForToday");
    booleanAdapter.toJson(writer, customScalarAdapters, value.useHideThisAdForToday);
    writer.name("useDimTapToClose");
    booleanAdapter.toJson(writer, customScalarAdapters, value.useDimTapToClose);
    writer.name("backgroundDimOpacity");
    intAdapter.toJson(writer, customScalarAdapters, value.backgroundDimOpacity);
  }

  @Override
  public PopupOptions fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    // Every field starts null, so a key absent from the input stays null in the result rather than
    // taking a default.
    Integer type = null;
    String template = null;
    Integer closeButtonPosition = null;
    Boolean useHideForToday = null;
    Boolean useHideThisAdForToday = null;
    Boolean useDimTapToClose = null;
    Integer backgroundDimOpacity = null;
    while (true) {
      switch (reader.selectName(FIELD_NAMES)) {
        case 0: {
          type = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
          break;
        }
        case 1: {
          template = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
          break;
        }
        case 2: {
          closeButtonPosition = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
          break;
        }
        case 3: {
          useHideForToday = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
          break;
        }
        case 4: {
          useHideThisAdForToday = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
          break;
        }
        case 5: {
          useDimTapToClose = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
          break;
        }
        case 6: {
          backgroundDimOpacity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
          break;
        }
        // This branch is reached on any index outside 0 to 6, which is how the loop ends; the
        // object is built from whatever was read up to then.
        default: return new PopupOptions(type, template, closeButtonPosition, useHideForToday, useHideThisAdForToday, useDimTapToClose, backgroundDimOpacity);
      }
    }
  }
}
