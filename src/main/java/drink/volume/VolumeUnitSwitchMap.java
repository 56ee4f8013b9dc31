/*
 * Builds, once when the class loads, a table from LiquidVolumeUnit ordinals to case numbers 1 to 3
 * for ML, USFLOZ and UKFLOZ.
 */
package drink.volume;

import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit;

// Maps each unit's ordinal to its case number in switches over the unit.
public abstract class VolumeUnitSwitchMap {
   public static final int[] $SwitchMap$com$syrorel$shakeit$domain$drink$model$LiquidVolumeUnit;

   static {
      int[] mapping = new int[LiquidVolumeUnit.values().length];
      // Each entry is guarded separately, so a constant absent at runtime only leaves its slot at
      // 0 instead of failing class initialization.
      try {
         mapping[LiquidVolumeUnit.ML.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[LiquidVolumeUnit.USFLOZ.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[LiquidVolumeUnit.UKFLOZ.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$com$syrorel$shakeit$domain$drink$model$LiquidVolumeUnit = mapping;
   }
}
