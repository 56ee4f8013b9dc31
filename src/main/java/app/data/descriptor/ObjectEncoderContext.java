/*
 * Declares a sink that writes named fields, as objects or as double, int, long and boolean values.
 * Each add method returns a context, so calls can be chained.
 */
package app.data.descriptor;

import java.io.IOException;

public interface ObjectEncoderContext {
  ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;

  ObjectEncoderContext addDouble(FieldDescriptor field, double value)
      throws IOException;

  ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException;

  ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException;

  ObjectEncoderContext addBoolean(FieldDescriptor field, boolean value)
      throws IOException;
}
