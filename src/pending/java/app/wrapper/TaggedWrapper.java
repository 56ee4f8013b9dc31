/*
 * Wraps one target object chosen at construction and exposes many unrelated operations on it: leak
 * logging, shared-preference reset, animation-spec delegation, image decoding by format, JSON
 * encoding, depth-sorted node sets, canvas transforms, pointer-change tracking, and focus and
 * keyboard handling. Each constructor fixes `kind` and builds or stores `target`. Most methods
 * cast `target` to the single type they need, whatever `kind` is, so a caller must only invoke
 * methods that match the constructor it used; any other call fails with a ClassCastException. Only
 * `get` and `toString` branch on `kind`. Several constructors nest another wrapper or a Delegate
 * around a wrapper, so calls pass through two layers.
 */
package app.wrapper;

import B2.ComposeUtils;

import E3.DecodeOptions;

import F0.NodeProviderApi26;
import F0.NodeProviderBase;

import F3.EnterChatViewModel;

import G5.JsonEncoder;
import G5.JsonValueWriter;

import I3.ImageDecoder;

import K3.AdUtils;
import K3.DecodedImage;
import K3.ImageQuality;
import K3.StaticImage;

import L4.TaggedRunnable;

import N3.PlatformDecoder;

import Q0.TextViewHelper;

import R4.FallbackImpl;

import R5.Delegate;

import S9.Callback;

import V2.LogUtil;

import W.Checks;

import X2.LeakReporter;

import Y2.LeakHandler;
import Y2.ResourceRef;
import Y2.SharedValue;

import Z5.AlarmDismisser;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ColorSpace;
import android.graphics.Region;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.collection.MutableLongList;
import androidx.compose.animation.L_2;
import androidx.compose.animation.core.A_2;
import androidx.compose.animation.core.B_2;
import androidx.compose.animation.core.n_2;
import androidx.compose.animation.core.o_2;
import androidx.compose.animation.core.x0_2;
import androidx.compose.animation.core.z0_2;
import androidx.compose.animation.core.z_2;
import androidx.compose.animation.h0_2;
import androidx.compose.runtime.u_2;
import androidx.compose.ui.graphics.E_2;
import androidx.compose.ui.graphics.s_2;
import androidx.compose.ui.input.pointer.r_2;
import androidx.compose.ui.node.F_2;
import androidx.compose.ui.node.SortedSet;
import androidx.compose.ui.platform.t_2;
import androidx.datastore.core.CorruptionException;

import com.facebook.imagepipeline.decoder.DecodeException;

import h5.DefaultProvider;

import app.density.Density;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.ArraysKt;

import ad.banner.OpenUrlHelper;

import u0.ContextHelper;

/**
 * Holds an immutable pair of `target` and `kind`. The interface methods are implemented by
 * forwarding to whatever `target` was built as.
 */
public class TaggedWrapper implements LeakHandler, ImageDecoder, androidx.datastore.core.c_2, A_2, z0_2 {
    /**
     * Set once by each constructor; its runtime type depends on which constructor ran and, for the
     * int constructor, on `kind` and the SDK level.
     */
    public final Object target;
    public static volatile TaggedWrapper instance;
    /**
     * Tag read by `get` (14 and 15) and `toString` (24); the other values are only recorded.
     */
    public final int kind;

    public TaggedWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void addExtraData(int virtualViewId, F0.AccessibilityNodeInfoCompat info, String extraDataKey, Bundle arguments) {
    }

    /**
     * Throws ClassCastException unless `target` is a u_2, and NullPointerException if it is null.
     */
    public void checkTarget() {
        ((u_2) this.target).getClass();
    }

    @Override
    public void h(SharedValue reference, Throwable stackTrace) {
        ((LeakReporter) this.target).getClass();
        // The referenced value is read only to name its class in the log line.
        Object value = reference.get();
        // A null value is logged with the literal "<value is null>" instead of a class name.
        String type = value != null ? value.getClass().getName() : "<value is null>";
        // A missing stack trace becomes an empty string, so the message still has all four
        // arguments.
        String trace = stackTrace == null ? "" : Log.getStackTraceString(stackTrace);
        // Both identity hashes are printed in hex with %x, so the wrapper and the reference can be
        // matched across log lines.
        LogUtil.log("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", System.identityHashCode(this), System.identityHashCode(reference), type, trace);
    }

    /**
     * Synchronized on this wrapper, the same lock the Context constructor takes while reading the
     * preferences. `commit` writes synchronously, so the clear is persisted before this returns.
     */
    public synchronized void clear() {
        SharedPreferences preferences = (SharedPreferences) this.target;
        preferences.edit().clear().commit();
    }

    @Override
    public n_2 j(n_2 start, n_2 end, n_2 velocity) {
        // Forwards to the Delegate built by the float constructors (kind 17); p, q and m forward
        // the same way.
        return ((Delegate) this.target).j(start, end, velocity);
    }

    public F0.AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    /**
     * For kind 15 the single shared spec is returned for every index. For kind 14 the index
     * selects the per-dimension spec, so it must lie within the array built from the vector's
     * size. For example, a 3-dimension vector gives three specs and get(2) returns the last.
     */
    public z_2 get(int index) {
        switch (kind) {
            case 15: {
                return (B_2) this.target;
            }
            case 14: {
                return ((B_2[]) this.target)[index];
            }
            default: {
                return (z_2) this.target;
            }
        }
    }

    /**
     * Builds a fresh value writer on each call from the encoder's type encoders, value encoders,
     * fallback and null-handling flag, so calls share no writer state.
     */
    public String encode(Object value) {
        StringWriter writer = new StringWriter();
        try {
            JsonEncoder encoder = (JsonEncoder) this.target;
            JsonValueWriter valueWriter = new JsonValueWriter(writer, encoder.encoders, encoder.valueEncoders, encoder.fallback, encoder.ignoreNullValues);
            // The order write, finish, then flush is needed so any buffered JSON reaches the
            // StringWriter before its text is read.
            valueWriter.write(value);
            valueWriter.finish();
            valueWriter.jsonWriter.flush();
        } catch (IOException e) {
            // whatever was written before the failure is returned
        }
        return writer.toString();
    }

    public void add(F_2 node) {
        // An unattached node is reported through Checks.fail before the set is touched.
        if (!node.H()) {
            Checks.fail("DepthSortedSet.add called on an unattached node");
        }
        ((SortedSet) this.target).add(node);
    }

    public boolean remove(F_2 node) {
        if (!node.H()) {
            Checks.fail("DepthSortedSet.remove called on an unattached node");
        }
        // Returns the set's own result: false when the node was not present.
        return ((SortedSet) this.target).remove(node);
    }

    public F0.AccessibilityNodeInfoCompat getAccessibilityNodeInfo(int focus) {
        return null;
    }

    @Override
    public long p(n_2 start, n_2 end, n_2 velocity) {
        return ((Delegate) this.target).p(start, end, velocity);
    }

    @Override
    public DecodedImage b(AdUtils encodedImage, int length, ImageQuality quality, DecodeOptions options) {
        // Each known format goes to its own path; the unknown format throws, the format matched at
        // DefaultImageFormats.DNG returns null, and any other format falls back to decodeDefault.
        com.facebook.imageformat.ImageFormat format = encodedImage.getImageFormat();
        Delegate delegate = (Delegate) this.target;
        Boolean flag = Boolean.FALSE;
        ColorSpace colorSpace;
        if (flag) {
            options.getClass();
            colorSpace = encodedImage.getColorSpace();
        } else {
            options.getClass();
            colorSpace = null;
        }
        // JPEG goes straight to the platform decoder, using the options' bitmap config, the given
        // length and the chosen color space.
        if (format == com.facebook.imageformat.DefaultImageFormats.JPEG) {
            ResourceRef bitmapRef = ((PlatformDecoder) delegate.platformDecoder).decode(encodedImage, options.config, length, colorSpace);
            StaticImage image;
            try {
                bitmapRef.getClass();
                // The static image is built from the bitmap reference plus the encoded image's
                // rotation and orientation, and `is_rounded` is recorded as an extra.
                image = ComposeUtils.createSpec(bitmapRef, quality, encodedImage.getRotation(), encodedImage.getOrientation());
                image.setExtra(flag, "is_rounded");
            } finally {
                // Runs whether `createSpec` succeeds or throws, so this method's reference to the
                // bitmap is always released.
                ResourceRef.closeSafely(bitmapRef);
            }
            return image;
        }
        if (format == com.facebook.imageformat.DefaultImageFormats.GIF) {
            // A width or height of -1 is rejected before any decoder runs.
            if (encodedImage.getWidth() == -1 || encodedImage.getHeight() == -1) {
                throw new DecodeException("image width or height is incorrect", encodedImage);
            }
            options.getClass();
            // GIF uses the delegate's primary decoder when one is set, else the default path;
            // animated WebP does the same with the secondary decoder.
            ImageDecoder decoder = (ImageDecoder) delegate.primaryDecoder;
            if (decoder != null) {
                return decoder.b(encodedImage, length, quality, options);
            }
            return delegate.decodeDefault(encodedImage, options);
        }
        if (format == com.facebook.imageformat.DefaultImageFormats.WEBP_ANIMATED) {
            options.getClass();
            ImageDecoder decoder = (ImageDecoder) delegate.secondaryDecoder;
            if (decoder != null) {
                return decoder.b(encodedImage, length, quality, options);
            }
            return delegate.decodeDefault(encodedImage, options);
        }
        if (format == com.facebook.imageformat.DefaultImageFormats.DNG) {
            return null;
        }
        if (format == com.facebook.imageformat.ImageFormat.UNKNOWN) {
            throw new DecodeException("unknown image format", encodedImage);
        }
        return delegate.decodeDefault(encodedImage, options);
    }

    /**
     * Does nothing for a null view. Editable views and views in edit mode take focus themselves.
     * Any other view defers to whatever already has focus in its window.
     */
    public void request() {
        View view = (View) this.target;
        if (view == null) {
            return;
        }
        View focused;
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focused = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            focused = view;
        }
        if (focused == null) {
            // Falls back to the window's content view when nothing has focus.
            focused = view.getRootView().findViewById(android.R.id.content);
        }
        if (focused != null) {
            // The runnable is posted only while the chosen view's window has focus; otherwise the
            // request is dropped.
            if (!focused.hasWindowFocus()) {
                return;
            }
            focused.post(new TaggedRunnable(1, focused));
        }
    }

    @Override
    public n_2 q(long time, n_2 start, n_2 end, n_2 velocity) {
        return ((Delegate) this.target).q(time, start, end, velocity);
    }

    /**
     * Skews about a pivot. It calls g (the same call `translate` uses) to move to the pivot,
     * applies the skew, then moves back by the negated pivot. For a pivot packing (10f, 20f), the
     * moves are (10, 20) and (-10, -20).
     */
    public void skew(float x, float y, long pivot) {
        s_2 canvas = ((EnterChatViewModel) this.target).getCanvas();
        // the pivot packs x in the high 32 bits and y in the low 32 bits
        int xBits = (int) (pivot >> 32);
        float pivotX = Float.intBitsToFloat(xBits);
        // The mask keeps only the low 32 bits, which hold the raw float bits of y.
        int yBits = (int) (pivot & 0xffffffffL);
        canvas.g(pivotX, Float.intBitsToFloat(yBits));
        canvas.b(x, y);
        canvas.g(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
    }

    public void notifyVisibilityChanged(View view, int virtualId, boolean visible) {
        // Below API 27 the visibility change is not reported at all.
        if (Build.VERSION.SDK_INT >= 27) {
            androidx.compose.ui.autofill.n_2.c(virtualId, view, (AutofillManager) this.target, visible);
        }
    }

    public Set asSet() {
        // The lock is held only while the view is created. The returned view reflects later
        // changes to the set but blocks changes through itself.
        synchronized ((HashSet) this.target) {
            return Collections.unmodifiableSet((HashSet) this.target);
        }
    }

    /**
     * Same pivot pattern as `skew`, with the rotation by `degrees` applied between the two moves.
     */
    public void rotate(long pivot, float degrees) {
        s_2 canvas = ((EnterChatViewModel) this.target).getCanvas();
        // the pivot packs x in the high 32 bits and y in the low 32 bits
        int xBits = (int) (pivot >> 32);
        float pivotX = Float.intBitsToFloat(xBits);
        int yBits = (int) (pivot & 0xffffffffL);
        canvas.g(pivotX, Float.intBitsToFloat(yBits));
        canvas.k(degrees);
        canvas.g(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
    }

    public void translate(float x, float y) {
        ((EnterChatViewModel) this.target).getCanvas().g(x, y);
    }

    @Override
    public boolean a() {
        ((Delegate) this.target).getClass();
        // After the null check on the delegate, this always reports false.
        return false;
    }

    @Override
    public Object c(CorruptionException e) {
        // The callback's return value becomes the replacement result for the corruption.
        return ((Callback) this.target).invoke(e);
    }

    @Override
    public n_2 m(long time, n_2 start, n_2 end, n_2 velocity) {
        return ((Delegate) this.target).m(time, start, end, velocity);
    }

    @Override
    public void n() {
        ((LeakReporter) this.target).getClass();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 24:
                // Kind 24 prints the wrapped sorted set; every other kind uses the default object
                // text.
                return ((SortedSet) this.target).toString();
            default:
                return super.toString();
        }
    }

    public void hideKeyboard() {
        View view = (View) this.target;
        // A null view is a no-op. Flags 0 hides the keyboard without extra conditions.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shrinks the drawing area by the four insets, then moves the origin to (left, top). For a
     * 100x50 size with left 10, right 20, top 5 and bottom 5, the new size is 70x40 and the origin
     * moves by (10, 5).
     */
    public void inset(float left, float top, float right, float bottom) {
        EnterChatViewModel scope = (EnterChatViewModel) this.target;
        s_2 canvas = scope.getCanvas();
        float width = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) - (bottom + top);
        long widthBits = Float.floatToRawIntBits(width);
        // width in the high 32 bits, height in the low 32 bits
        long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
        // The negated test also catches NaN, so a NaN dimension is reported just like a negative
        // one.
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0F && Float.intBitsToFloat((int) (size & 0xffffffffL)) >= 0.0F)) {
            E_2.a("Width and height must be greater than or equal to zero");
        }
        scope.setSize(size);
        canvas.g(left, top);
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Turns one raw event into per-pointer changes. The map in `target` (kind 23) carries each
     * pointer's last time, position and pressed state from the previous call.
     */
    public androidx.compose.ui.input.pointer.f_2 produce(AlarmDismisser event, t_2 positionCalculator) {
        androidx.collection.w_2 previous = (androidx.collection.w_2) this.target;
        List pointers = (List) event.pointers;
        androidx.collection.w_2 changes = new androidx.collection.w_2(pointers.size());
        int size = ((Collection) pointers).size();
        for (int i = 0; i < size; i++) {
            androidx.compose.ui.input.pointer.t_2 data = (androidx.compose.ui.input.pointer.t_2) pointers.get(i);
            long id = data.a;
            androidx.compose.ui.input.pointer.s_2 old = (androidx.compose.ui.input.pointer.s_2) previous.d(id);
            long previousTime;
            long previousPosition;
            boolean previousDown;
            // A pointer seen for the first time uses its own time and position as the previous
            // values and counts as previously up.
            if (old == null) {
                previousTime = data.b;
                previousPosition = data.d;
                previousDown = false;
            } else {
                previousTime = old.a;
                previousDown = old.c;
                // A known pointer's stored position is converted through the position calculator
                // before it is used as the previous position.
                previousPosition = positionCalculator.I(old.b);
            }
            long key = data.a;
            changes.h(key, new r_2(key, data.b, data.d, data.e, data.f, previousTime, previousPosition, previousDown, data.g, data.i, data.j, data.k));
            boolean down = data.e;
            // Pressed pointers are stored for the next event and released ones are removed. The
            // map therefore holds only the pointers that are currently down.
            if (down) {
                previous.h(id, new androidx.compose.ui.input.pointer.s_2(data.b, data.c, down));
            } else {
                previous.i(id);
            }
        }
        return new androidx.compose.ui.input.pointer.f_2(changes, event);
    }

    /**
     * Kind 3 nests a kind-2 wrapper around the reporter, so the leak callbacks on the inner
     * wrapper cast its target to LeakReporter.
     */
    public TaggedWrapper(LeakReporter reporter) {
        kind = 3;
        target = new TaggedWrapper(reporter, 2);
    }

    public TaggedWrapper(Density density) {
        kind = 12;
        target = new L_2(h0_2.a, density);
    }

    /**
     * Chooses the target from `kind`; any kind not listed gets an empty HashSet, which `asSet`
     * expects. Kind 23 is the map `produce` needs, and kind 24 the sorted set used by `add`,
     * `remove` and `toString`.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                if (Build.VERSION.SDK_INT >= 26) {
                    // The provider receives this wrapper while the constructor is still running.
                    target = new NodeProviderApi26(this);
                } else {
                    target = new NodeProviderBase(this);
                }
                return;
            case 6:
                target = new androidx.work.impl.model.f_2(1);
                return;
            case 10:
                target = DefaultProvider.getInstance();
                return;
            case 23:
                target = new androidx.collection.w_2(null);
                return;
            case 24:
                target = new SortedSet<>(androidx.compose.ui.node.l_2.a);
                return;
            case 25:
                target = new Region();
                return;
            case 26:
                // From API 28 the same type as kind 6 is used, built with argument 3; earlier
                // levels get the fallback implementation.
                target = Build.VERSION.SDK_INT >= 28 ? new androidx.work.impl.model.f_2(3) : new FallbackImpl(29);
                return;
            case 29:
                target = new AtomicInteger(0);
                return;
            default:
                target = new HashSet<>();
                return;
        }
    }

    /**
     * Builds one row of arcs per keyframe interval, so `times` of length n gives n-1 segments.
     * `modes` and `values` must each have entries for every index that is read.
     */
    public TaggedWrapper(int[] modes, float[] times, float[][] values) {
        kind = 13;
        int segmentCount = times.length - 1;
        o_2[][] segments = new o_2[segmentCount][];
        // Starts at 1 so that the first type-3 segment picks mode 2.
        int lastArcMode = 1;
        int mode = 1;
        int next;
        for (int index = 0; index < segmentCount; index = next) {
            int type = modes[index];
            int candidate = 3;
            // Type 0 gives mode 3, type 1 gives 1, type 2 gives 2, type 4 gives 4 and type 5 gives
            // 5; any other type keeps the previous mode. Types 1 and 2 also reset the alternation,
            // so modes {3, 0, 3} yield 2, 3, 1.
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type != 3) {
                            candidate = 4;
                            if (type != 4) {
                                candidate = 5;
                                if (type == 5) {
                                    mode = candidate;
                                }
                            } else {
                                mode = candidate;
                            }
                        } else {
                            // alternates between the two arc modes
                            if (lastArcMode != 1) {
                                lastArcMode = 1;
                            } else {
                                lastArcMode = 2;
                            }
                            mode = lastArcMode;
                        }
                    } else {
                        lastArcMode = 2;
                        mode = lastArcMode;
                    }
                } else {
                    lastArcMode = 1;
                    mode = lastArcMode;
                }
            } else {
                mode = candidate;
            }
            float[] startValues = values[index];
            next = index + 1;
            float[] endValues = values[next];
            float startTime = times[index];
            float endTime = times[next];
            // Values are read as (x, y) pairs, one arc per pair, for example two arcs for four
            // values.
            int half = startValues.length / 2;
            int pairCount = startValues.length % 2 + half;
            o_2[] arcs = new o_2[pairCount];
            for (int pair = 0; pair < pairCount; pair++) {
                int xIndex = pair * 2;
                int yIndex = xIndex + 1;
                // Each arc spans the segment's start and end times and runs from the start
                // keyframe's pair to the end keyframe's pair.
                arcs[pair] = new o_2(mode, startTime, endTime, startValues[xIndex], startValues[yIndex], endValues[xIndex], endValues[yIndex]);
            }
            segments[index] = arcs;
        }
        target = segments;
    }

    public TaggedWrapper(View view) {
        kind = 28;
        // From API 30 the controller is given the view directly. Earlier levels wrap the view as
        // kind 27, which is what `request` and `hideKeyboard` cast to View.
        if (Build.VERSION.SDK_INT >= 30) {
            androidx.core.view.A_2 controller = new androidx.core.view.A_2(view, 27);
            controller.d = view;
            target = controller;
        } else {
            target = new TaggedWrapper(view, 27);
        }
    }

    public TaggedWrapper(Context context) {
        kind = 9;
        target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        // The marker file sits in the no-backup directory, so a missing marker alongside non-empty
        // preferences is treated as restored data, as the log message states.
        File noBackupFilesDir = ContextHelper.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                // Only the call that actually creates the marker checks and clears, so the reset
                // happens at most once per missing marker.
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        // Read under the same lock as `clear`.
                        empty = ((SharedPreferences) target).getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        clear();
                    }
                }
            } catch (IOException e) {
                // Creation failures are logged only when the tag is loggable at level 3 (DEBUG);
                // state is left untouched.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    public TaggedWrapper(TextView view) {
        kind = 8;
        target = new TextViewHelper(view);
    }

    /**
     * A null array gives an empty list with capacity 16. Otherwise a copy of the values is
     * appended to a new list sized to fit them, so later edits to the caller's array do not affect
     * the list.
     */
    public TaggedWrapper(long[] values) {
        kind = 20;
        MutableLongList list;
        if (values != null) {
            long[] copy = Arrays.copyOf(values, values.length);
            list = new MutableLongList(copy.length);
            int insertAt = list._size;
            if (insertAt < 0) {
                OpenUrlHelper.raise("");
                throw null;
            }
            if (copy.length != 0) {
                int required = copy.length + insertAt;
                long[] content = list.content;
                // Grows to the larger of the required size and 1.5 times the current capacity.
                // Here the list was sized to the copy, so five values need exactly five slots and
                // nothing grows.
                if (content.length < required) {
                    list.content = Arrays.copyOf(content, Math.max(required, content.length * 3 / 2));
                }
                long[] grown = list.content;
                int size = list._size;
                if (insertAt != size) {
                    // Shifts existing elements right to open a gap only when inserting before the
                    // end.
                    ArraysKt.copyInto(grown, grown, copy.length + insertAt, insertAt, size);
                }
                System.arraycopy(copy, 0, grown, insertAt, copy.length);
                list._size += copy.length;
            }
        } else {
            list = new MutableLongList(16);
        }
        this.target = list;
    }

    public TaggedWrapper(float coefficient, float factor, n_2 threshold) {
        kind = 17;
        int[] table = x0_2.a;
        // With a threshold vector each dimension gets its own spec (kind 14); without one a single
        // spec with 0.01 is shared (kind 15). Either way the result is wrapped in a Delegate.
        TaggedWrapper specs = threshold != null ? new TaggedWrapper(threshold, coefficient, factor) : new TaggedWrapper(coefficient, factor);
        target = new Delegate(specs);
    }

    public TaggedWrapper(n_2 vector, float coefficient, float factor) {
        kind = 14;
        // One spec per dimension, each built from the vector's value at that index.
        int size = vector.b();
        B_2[] specs = new B_2[size];
        for (int i = 0; i < size; i++) {
            specs[i] = new B_2(coefficient, factor, vector.a(i));
        }
        this.target = specs;
    }

    public TaggedWrapper(float coefficient, float factor) {
        kind = 15;
        // Single spec that `get` returns for every index.
        target = new B_2(coefficient, factor, 0.01F);
    }
}
