/*
 * Converts between a milliliter amount and unit-specific wrapper types, and parses a reminder
 * schedule from JSON text. convertFromMilliliters wraps the amount in LoadingState and divides it
 * by a per-unit factor. value multiplies by the same factor to get milliliters back, so the two
 * undo each other up to float rounding.
 */
package drink.volume;

import model.EmptyState;
import model.ErrorState;
import model.LiquidVolume;
import model.LoadingState;
import reminder.ReminderSchedule;

import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public abstract class VolumeConverter {
   public static final LiquidVolume convertFromMilliliters(float volume, LiquidVolumeUnit toUnit) {
      LoadingState milliliters = new LoadingState(volume);
      // Branches on the raw enum ordinal rather than on VolumeUnitSwitchMap, so reordering
      // LiquidVolumeUnit constants changes which factor applies; an ordinal above 2 throws
      // NoWhenBranchMatchedException.
      switch(toUnit.ordinal()) {
      case 0:
         return (LiquidVolume)milliliters;
      case 1:
         // Example: 295.74 yields ErrorState(10.0).
         return (LiquidVolume)(new ErrorState(milliliters.value / 29.574F));
      case 2:
         return (LiquidVolume)(new EmptyState(milliliters.value / 28.413F));
      default:
         throw new NoWhenBranchMatchedException();
      }
   }

   public static final float value(LiquidVolume $this$milliliters) {
      if($this$milliliters instanceof LoadingState) {
         return ((LoadingState)$this$milliliters).value;
      } else if($this$milliliters instanceof ErrorState) {
         // Undoes the division in convertFromMilliliters: ErrorState(10.0) gives about 295.74.
         float value = ((ErrorState)$this$milliliters).value * 29.574F;
         LiquidVolumeUnit unit = LiquidVolumeUnit.ML;
         return value;
      } else if($this$milliliters instanceof EmptyState) {
         // EmptyState converts itself back through toLoadingState instead of being multiplied
         // here.
         LoadingState converted = ((EmptyState)$this$milliliters).toLoadingState();
         return converted.value;
      } else {
         throw new NoWhenBranchMatchedException();
      }
   }

   public static final ReminderSchedule parseReminderSchedule(String $this$parseReminderSchedule) {
      // The input must be a JSON object, or getJsonObject throws; getValue throws
      // NoSuchElementException for any of the five keys that is missing.
      JsonObject obj = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement($this$parseReminderSchedule));
      // getContent accepts both 9 and "9", but parseInt throws NumberFormatException on content
      // such as 9.5.
      int startHourOfDay = Integer.parseInt(JsonElementKt.getJsonPrimitive((JsonElement)MapsKt.getValue(obj, "startHourOfDay")).getContent());
      int startMinute = Integer.parseInt(JsonElementKt.getJsonPrimitive((JsonElement)MapsKt.getValue(obj, "startMinute")).getContent());
      int endHourOfDay = Integer.parseInt(JsonElementKt.getJsonPrimitive((JsonElement)MapsKt.getValue(obj, "endHourOfDay")).getContent());
      int endMinute = Integer.parseInt(JsonElementKt.getJsonPrimitive((JsonElement)MapsKt.getValue(obj, "endMinute")).getContent());
      int intervalMinutes = Integer.parseInt(JsonElementKt.getJsonPrimitive((JsonElement)MapsKt.getValue(obj, "intervalMinutes")).getContent());
      return new ReminderSchedule(startHourOfDay, startMinute, endHourOfDay, endMinute, intervalMinutes);
   }
}
