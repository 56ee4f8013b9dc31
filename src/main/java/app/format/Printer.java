/*
 * Contract for the format printers: append a rendering of a value to a builder, with a flag that
 * is passed down.
 */
package app.format;

public interface Printer
{
    void print(Object value, StringBuilder appendable, boolean sign);
}
