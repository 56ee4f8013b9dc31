/*
 * Puts three unrelated callbacks in one class, chosen by which constructor ran. Variant 0 renders
 * AfterAlarmUiKt.TaggedContent, 1 renders AlarmListComposablesKt.TitleText, and 2 forwards its
 * arguments to StringValuesKt.a. Each constructor stores its two typed arguments in the untyped
 * primary and secondary fields, and invoke casts them back by variant. The changed arguments are
 * dropped, and the first two variants always pass flags from y_2.K(1).
 */
package com.syrorel.shakeit.feature.afteralarm.ui;

import androidx.compose.runtime.y_2;
import androidx.compose.ui.q_2;

import com.syrorel.shakeit.feature.alarmlist.ui.AlarmListComposablesKt;

import functions.BiCallback;
import functions.UnitAction;

import io.ktor.util.StringValuesBuilder;
import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.Unit;

public final class TaggedLambda implements BiCallback {
  public final int variant;
  public final boolean enabled;
  public final Object primary;
  public final Object secondary;

  /**
   * Variant 0: primary holds the Integer counter, secondary the update action.
   */
  public TaggedLambda(Integer counter, UnitAction onUpdate, boolean asEnabled, int changed) {
    this.variant = 0;
    this.enabled = asEnabled;
    this.primary = counter;
    this.secondary = onUpdate;
  }

  /**
   * Variant 1: primary holds the text, secondary the modifier.
   */
  public TaggedLambda(String asText, boolean asEnabled, q_2 textModifier, int changed) {
    this.variant = 1;
    this.primary = asText;
    this.enabled = asEnabled;
    this.secondary = textModifier;
  }

  /**
   * Variant 2: primary holds the builder, secondary the callback; here invoke's arguments are data
   * rather than a composer and an int.
   */
  public TaggedLambda(boolean asEnabled, StringValuesBuilder onOff, BiCallback setChecked) {
    this.variant = 2;
    this.enabled = asEnabled;
    this.primary = onOff;
    this.secondary = setChecked;
  }

  @Override public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0: {
        // Casts match what the first constructor stored, because variant is final and set only
        // there to 0.
        Integer counter = (Integer) this.primary;
        UnitAction onUpdate = (UnitAction) this.secondary;
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Integer) obj2).intValue();
        int changedFlags = y_2.K(1);
        AfterAlarmUiKt.TaggedContent(this.enabled, counter, onUpdate, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 1: {
        String asText = (String) this.primary;
        q_2 textModifier = (q_2) this.secondary;
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Integer) obj2).intValue();
        int changedFlags = y_2.K(1);
        AlarmListComposablesKt.TitleText(asText, this.enabled, textModifier, composer, changedFlags);
        return Unit.INSTANCE;
      }
      // Reached only through the third constructor, since variant is final and set to 0, 1 or 2.
      default: {
        StringValuesBuilder builder = (StringValuesBuilder) this.primary;
        BiCallback setChecked = (BiCallback) this.secondary;
        // obj must be a String and obj2 a List here; passing a composer as the other variants
        // expect would throw ClassCastException.
        String active = (String) obj;
        List prompt = (List) obj2;
        // The result of StringValuesKt.a is returned directly instead of Unit.INSTANCE.
        return StringValuesKt.a(this.enabled, builder, setChecked, active, prompt);
      }
    }
  }
}
