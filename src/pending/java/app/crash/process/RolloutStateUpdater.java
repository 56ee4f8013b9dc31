/*
 * Converts a RolloutsState's assignments into new objects through RolloutAssignmentFactory and
 * stores them in the controller's RolloutsStateHolder. When the update reports true, it submits a
 * task carrying the holder's current assignments through the controller's executor. The conversion
 * runs outside any lock; only the update and the read that follows it share the holder's monitor.
 */
package app.crash.process;

import tasks.AdTask;

import rollouts.RolloutAssignment;
import rollouts.RolloutsState;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.r_2;

import state.RolloutAssignmentFactory;
import state.RolloutsStateHolder;

import controller.RolloutStateController;

public final class RolloutStateUpdater {

    public final RolloutStateController controller;

    public RolloutStateUpdater(RolloutStateController rolloutStateController) {
        controller = rolloutStateController;
    }

    public void updateRolloutState(RolloutsState rolloutsState) {

        RolloutStateController controller = this.controller;

        Iterable assignments = rolloutsState.assignments;

        ArrayList rolloutAssignmentList =
                new ArrayList(r_2.V(assignments, 10));

        // Each assignment is copied field by field (rollout id, parameter key, parameter value,
        // variant id, template version), so the list keeps the iteration order of
        // rolloutsState.assignments.
        for (RolloutAssignment assignment : (Iterable<RolloutAssignment>) assignments) {
            rolloutAssignmentList.add(
                    RolloutAssignmentFactory.create(
                            assignment.getRolloutId(),
                            assignment.getParameterKey(),
                            assignment.getParameterValue(),
                            assignment.getVariantId(),
                            assignment.getTemplateVersion()));
        }

        RolloutsStateHolder rolloutsStateHolder;
        rolloutsStateHolder = (RolloutsStateHolder) controller.store;
        // Holding the holder's monitor keeps updateAssignments and getAssignments together, so no
        // other caller that synchronizes on the holder can change it between the two calls.
        synchronized (rolloutsStateHolder) {
            // When updateAssignments returns false, nothing is scheduled.
            if (((RolloutsStateHolder) controller.store).updateAssignments(rolloutAssignmentList)) {

                List flatAssignment =
                        ((RolloutsStateHolder) controller.store).getAssignments();
                com.google.firebase.crashlytics.internal.concurrency.d_2 setBackgroundAfterDelay =
                        (com.google.firebase.crashlytics.internal.concurrency.d_2) controller.executor;
                setBackgroundAfterDelay.b.a(
                        new AdTask(8, controller, flatAssignment));
            }
        }

        // Level 3 is Log.DEBUG; this line is logged whether or not a task was scheduled.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}
