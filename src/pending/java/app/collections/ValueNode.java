/*
 * An immutable holder of three slots, where second and third default to the NoValue sentinel to
 * mark them absent. The with methods copy the node with one slot replaced rather than changing it.
 * PersistentMap reads the first slot as an entry's value.
 */
package app.collections;

import sentinel.NoValue;

public final class ValueNode {

   public final Object first;
   public final Object second;
   public final Object third;

   public ValueNode(Object first) {
      this(first, NoValue.INSTANCE, NoValue.INSTANCE);
   }

   public ValueNode(Object first, Object second) {
      this(first, second, NoValue.INSTANCE);
   }

   public ValueNode(Object first, Object second, Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public final boolean hasThird() {
      boolean result;
      // Presence is an identity check against the sentinel, so a slot holding null still counts as
      // present. new ValueNode(v).withSecond(null) has hasSecond true and hasThird false.
      if (this.third != NoValue.INSTANCE) {
         result = true;
      } else {
         result = false;
      }
      return result;
   }

   public final boolean hasSecond() {
      boolean result;
      if (this.second != NoValue.INSTANCE) {
         result = true;
      } else {
         result = false;
      }
      return result;
   }

   public final Object getThird() {
      return this.third;
   }

   public final Object getSecond() {
      return this.second;
   }

   public final Object getFirst() {
      return this.first;
   }

   public final ValueNode withThird(Object third) {
      return new ValueNode(this.first, this.second, third);
   }

   public final ValueNode withSecond(Object second) {
      return new ValueNode(this.first, second, this.third);
   }

   public final ValueNode withFirst(Object first) {
      return new ValueNode(first, this.second, this.third);
   }
}
