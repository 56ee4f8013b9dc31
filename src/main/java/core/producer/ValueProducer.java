/*
 * Declares one no-argument method, produce, that returns an untyped Object.
 */
package core.producer;

public interface ValueProducer {

  Object produce();
}
