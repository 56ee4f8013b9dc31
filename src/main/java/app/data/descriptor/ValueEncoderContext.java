/*
 * Sink for single unnamed values; each add returns a context for chaining.
 */
package app.data.descriptor;

import java.io.IOException;

public interface ValueEncoderContext {
  ValueEncoderContext add(String value) throws IOException;

  ValueEncoderContext addBoolean(boolean value) throws IOException;
}
