/*
 * Checks that a SelectMissionDialogResult holding the shake mission comes back equal after a full
 * Bundle round trip through a Parcel. The bundle is written to the parcel, read back from position
 * zero, given a class loader, and the result is read under the same key it was put under.
 */
package com.syrorel.shakeit.v8.feature.editalarm.navigation

import android.os.Bundle
import android.os.Parcel
import com.syrorel.shakeit.v8.core.type.Mission
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectMissionDialogResultTest {
    /** The picked mission reaches the editor through the saved state, which parcels it. */
    @Test
    fun thePickedMissionSurvivesTheSavedState() {
        // The key is the one the result is stored under in saved state; the same string must be
        // used to read it back.
        val bundle = Bundle().apply { putParcelable("select_missing_dialog_result", SelectMissionDialogResult(Mission.Shake.INSTANCE)) }
        val parcel = Parcel.obtain()
        // Writing the whole Bundle, not just the result, is the path saved state takes.
        bundle.writeToParcel(parcel, 0)
        // Reading starts where writing began; without rewinding, createFromParcel would read past
        // the data.
        parcel.setDataPosition(0)
        // Set on the restored bundle so getParcelable can load the app's result class.
        val restored = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = javaClass.classLoader }
        // The parcel's contents are already copied into the restored bundle, so it can be recycled
        // here.
        parcel.recycle()

        // Equality of the two results shows the mission survived unparceling.
        assertEquals(SelectMissionDialogResult(Mission.Shake.INSTANCE), restored.getParcelable<SelectMissionDialogResult>("select_missing_dialog_result"))
    }
}
