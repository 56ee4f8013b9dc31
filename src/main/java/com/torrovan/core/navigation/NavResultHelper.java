/*
 * Passes a result back to the previous navigation destination. setResult stores a value under a
 * key in the previous back-stack entry's SavedStateHandle, then pops. LaunchedResultEffect
 * remembers an effect block built from the controller, key and content, and launches it.
 */
package com.torrovan.core.navigation;

import bridge.RecomposeBlock;

import functions.BiCallback;
import functions.DialogContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

public abstract class NavResultHelper {
	public static final void LaunchedResultEffect(NavController recorder, String key, DialogContent content, Composer composer, int changed) {
		Composer composerImpl = (Composer) composer;
		composerImpl.startRestartGroup(-1551402315);
		int dirty = changed;
		// Each parameter has a bit slot in changed: mask 6 for recorder, 48 for key and 384 for
		// content. An empty slot is filled by comparing, giving different (4, 32, 256) or same (2,
		// 16, 128).
		if ((changed & 6) == 0) {
			dirty |= composerImpl.changedInstance(recorder) ? 4 : 2;
		}
		if ((changed & 48) == 0) {
			dirty |= composerImpl.changed(key) ? 32 : 16;
		}
		if ((changed & 384) == 0) {
			dirty |= composerImpl.changedInstance(content) ? 256 : 128;
		}
		// Skip the body when no parameter has changed
		if ((dirty & 147) == 146 && composerImpl.getSkipping()) {
			composerImpl.skipToGroupEnd();
		} else {
			composerImpl.startReplaceGroup(-1746271574);
			// (dirty & 112) == 32 means the key slot is marked different; any change rebuilds the
			// remembered block.
			boolean changedFlag = (dirty & 112) == 32 | composerImpl.changedInstance(recorder) | composerImpl.changedInstance(content);
			Object block = composerImpl.rememberedValue();
			// androidx.compose.runtime.Composer.Companion.getEmpty() marks an empty remembered slot, so the first composition always builds the
			// block.
			if (changedFlag || block == androidx.compose.runtime.Composer.Companion.getEmpty()) {
				block = new NavControllerExtensionKt$LaunchedResultEffect$1$1(recorder, key, content, null);
				composerImpl.updateRememberedValue(block);
			}
			BiCallback effect = (BiCallback) block;
			composerImpl.endReplaceGroup();
			// The key is the constant Unit.INSTANCE, so a rebuilt block does not restart the
			// running coroutine; it starts on entering composition and is cancelled on leaving.
			androidx.compose.runtime.EffectsKt.LaunchedEffect(Unit.INSTANCE, effect, composerImpl, 0);
		}
		androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateScope((kotlin.jvm.functions.Function2) new RecomposeBlock(recorder, key, content, changed, 6));
		}
	}
	
	public static final void setResult(NavController recorder, String key, Object result) {
		NavBackStackEntry modifier = recorder.getPreviousBackStackEntry();
		if (modifier != null) {
			SavedStateHandle callback = modifier.getSavedStateHandle();
			if (callback != null) {
				callback.set(key, result);
			}
		}
		// With no previous entry, nothing is stored and nothing is popped.
		if (recorder.getPreviousBackStackEntry() != null) {
			recorder.popBackStack();
		}
	}
}
