/*
 * Immutable wrapper around one object, such as the activity or the dialog handler.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

public final class ValueHolder
{
   public final Object value;

   public ValueHolder(final Object obj) {
      this.value = obj;
   }
}
