/*
 * A multi-role holder in which the int kind set by each constructor decides what the four untyped
 * Object slots hold, and every method casts those slots back to the types its role stored there.
 * The roles are: a platform ActionMode.Callback adapter (12), a fragment animation cancel hook, a
 * sorted red-black tree builder (16), AES-GCM storage encryption backed by the Android keystore
 * (4), a reflective native library loader (8), an image loader builder (6), a pending-frame queue
 * over an image cache (7), a dependency sorter (14) and a key-range child filter (17). A method
 * must only be called on a holder built for its role. initialize is the only method that branches
 * on kind itself.
 */
package app.misc;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.l0_2;
import androidx.compose.material3.N1_2;
import androidx.fragment.app.Z_2;

import actionmode.ActionModeCallback;
import actionmode.ActionModeWrapper;
import actionmode.SupportActionMode;
import app.misc2.MultiModeHelper;
import app.sort.ChildKey;
import app.sort.EmptyNode;
import app.sort.IndexedNode;
import app.sort.KeyIndex;
import app.sort.NamedNode;
import app.sort.ChildNode;
import app.animation.AnimationKey;
import app.util3.ObjectPool;
import cachekeys.CacheKey;
import compat.ReceiverCompat;
import dispatch.DispatchLambda;
import entries.Entry;
import app.ads.compose.SwitchLambda;
import filter.IndexProvider;
import filter.ValueSource;
import logging.Logger;
import menuitem.SupportMenuItem;
import menus.MenuItemWrapper;
import menus.MenuWrapper;
import menus.SupportMenu;
import navigation.Navigator;
import operation.OperationListener;
import receiver.ReceiverState;
import tree.BitMask;
import tree.BlackNode;
import tree.EmptyTreeNode;
import tree.MutableTreeNode;
import tree.RedNode;
import tree.SortedTree;
import tree.TreeNode;

import coil3.RealImageLoader;

import com.facebook.soloader.SoLoader;
import com.facebook.soloader.SoLoaderULError;
import com.taltevia.chat.ChangeAccumulator;
import com.google.firebase.database.collection.LLRBNode;
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.YearMonthPickerController;
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.YearMonthPickerState;
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryActions;
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryModel;
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryNavigation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.collections.EmptyList;

public final class TaskHolder implements androidx.core.os.d_2, ActionModeCallback, IndexProvider {
    /**
     * Fixed at construction; initialize uses it to choose between registering a receiver (1) and
     * setting up the keystore key (any other value).
     */
    public final int kind;
    /**
     * The meaning of these four slots depends on kind; each constructor below says what it stores
     * in them.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * Throws any Throwable unchanged, checked or not. At the call site T is inferred as
     * RuntimeException, so no throws clause is needed, and the declared return type only lets
     * callers write throw rethrow(th) to end a branch.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Kind 12: primary is the platform callback that receives wrapped objects, secondary the
     * Context used to build wrappers, tertiary the list of action-mode wrappers, and quaternary a
     * menu-to-wrapper cache.
     */
    public TaskHolder(Context context, ActionMode.Callback callback) {
        this.kind = 12;
        this.secondary = context;
        this.primary = callback;
        this.tertiary = new ArrayList();
        this.quaternary = new l0_2(0);
    }

    /**
     * Finds a wrapper by reference identity with the support mode through a linear scan; null
     * entries are skipped. On a miss it creates a wrapper and appends it to the list, so the same
     * support mode always yields the same wrapper object across create, prepare, click and
     * destroy.
     */
    public ActionModeWrapper wrapActionMode(SupportActionMode supportActionMode) {
        ArrayList<ActionModeWrapper> wrappers = (ArrayList<ActionModeWrapper>) this.tertiary;
        for (int size = wrappers.size(), i = 0; i < size; ++i) {
            final ActionModeWrapper actionModeWrapper = wrappers.get(i);
            if (actionModeWrapper != null && actionModeWrapper.wrappedMode == supportActionMode) {
                return actionModeWrapper;
            }
        }
        final ActionModeWrapper newWrapper = new ActionModeWrapper((Context) this.secondary, supportActionMode);
        wrappers.add(newWrapper);
        return newWrapper;
    }

    /**
     * The menu wrapper is looked up in the cache keyed by the support menu and stored there on
     * first use, so onCreateActionMode and onPrepareActionMode pass the same wrapper object for
     * one menu; the menu must be a SupportMenu or the cast throws.
     */
    @Override
    public boolean onCreateActionMode(final SupportActionMode supportActionMode, final Menu menu) {
        ActionMode.Callback callback = (ActionMode.Callback) this.primary;
        ActionModeWrapper wrapActionMode = wrapActionMode(supportActionMode);
        l0_2 menuWrapperContainer = (l0_2) this.quaternary;
        Menu wrap = (Menu) menuWrapperContainer.get(menu);
        if (wrap == null) {
            wrap = new MenuWrapper((Context) this.secondary, (SupportMenu) menu);
            menuWrapperContainer.put(menu, wrap);
        }
        return callback.onCreateActionMode(wrapActionMode, wrap);
    }

    /**
     * Forwards to the platform callback with the cached wrapper; neither the wrapper list nor the
     * menu cache is cleared here.
     */
    @Override
    public void onDestroyActionMode2(final SupportActionMode supportActionMode) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(wrapActionMode(supportActionMode));
    }

    /**
     * Unlike menus, item wrappers are not cached: each click creates a fresh MenuItemWrapper
     * around the SupportMenuItem.
     */
    @Override
    public boolean onActionItemClicked2(final SupportActionMode supportActionMode, final MenuItem menuItem) {
        return ((ActionMode.Callback) this.primary).onActionItemClicked(wrapActionMode(supportActionMode), new MenuItemWrapper((Context) this.secondary, (SupportMenuItem) menuItem));
    }

    @Override
    public boolean onPrepareActionMode(final SupportActionMode supportActionMode, final Menu menu) {
        ActionMode.Callback callback = (ActionMode.Callback) this.primary;
        ActionModeWrapper wrapActionMode = wrapActionMode(supportActionMode);
        l0_2 menuWrapperContainer = (l0_2) this.quaternary;
        Menu wrap = (Menu) menuWrapperContainer.get(menu);
        if (wrap == null) {
            wrap = new MenuWrapper((Context) this.secondary, (SupportMenu) menu);
            menuWrapperContainer.put(menu, wrap);
        }
        return callback.onPrepareActionMode(wrapActionMode, wrap);
    }

    /**
     * Uses another slot layout: primary is the animated View, secondary its parent ViewGroup,
     * tertiary the object whose a() is called, and quaternary the operation named in the log. The
     * animation is cleared and the view transition ended before a() runs.
     */
    @Override
    public void onCancel() {
        View view = (View) this.primary;
        view.clearAnimation();
        ((ViewGroup) this.secondary).endViewTransition(view);
        ((androidx.fragment.app.j) this.tertiary).a();
        // Logs the verbose cancel message only when Z_2.G(2) returns true.
        if (Z_2.G(2)) {
            Log.v("FragmentManager", "Animation from operation " + this.quaternary + " has been cancelled.");
        }
    }

    /**
     * Builds the slot layout for kinds 14, 4 and 8; any other kind falls through to the default
     * containers.
     */
    public TaskHolder(int i) {
        this.kind = i;
        switch (i) {
            // Dependency sorter: secondary maps each node to its list of dependencies and is read
            // by visitDependencies.
            case 14:
                this.primary = new ObjectPool(10, 5);
                this.secondary = new l0_2(0);
                this.tertiary = new ArrayList();
                this.quaternary = new HashSet();
                break;
            // Only the key spec is prepared here; primary stays null until initialize loads a
            // SecretKey, so encrypt and decrypt return null before that.
            case 4:
                this.primary = null;
                Logger.log("%s : create specs", "KeyGeneratorSpecCreator");
                // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT. Turning off randomized
                // encryption lets encrypt pass its own GCM IV, which the keystore would otherwise
                // reject.
                this.quaternary = new KeyGenParameterSpec.Builder("dtx_ignite_service_storage", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setRandomizedEncryptionRequired(false).build();
                break;
            // Native loader: primary is the Runtime used as lock and reflective target, secondary
            // the nativeLoad Method or null, tertiary the full library search path and quaternary
            // that path without entries containing "!".
            case 8: {
                this.primary = Runtime.getRuntime();
                final String classLoaderLdLoadLibrary;
                if ((this.secondary = com.facebook.soloader.s_2.getNativeLoadRuntimeMethod()) != null) {
                    classLoaderLdLoadLibrary = com.facebook.soloader.s_2.getClassLoaderLdLoadLibrary();
                }
                else {
                    classLoaderLdLoadLibrary = null;
                }
                this.tertiary = classLoaderLdLoadLibrary;
                // Example: "a:/x.apk!/lib:b" splits into three entries, and dropping the "!" one
                // leaves "a:b" in quaternary; without a search path both path slots stay null.
                if (classLoaderLdLoadLibrary != null) {
                    // 去掉包含 "!" 的路径项
                    final String[] split = classLoaderLdLoadLibrary.split(":");
                    final ArrayList collection = new ArrayList(split.length);
                    for (int length = split.length, j = 0; j < length; ++j) {
                        final String s = split[j];
                        if (!s.contains("!")) {
                            collection.add(s);
                        }
                    }
                    this.quaternary = TextUtils.join((CharSequence) ":", (Iterable) collection);
                    break;
                }
                this.quaternary = null;
                break;
            }
            // Any other kind gets two g_2 containers, a SparseArray and a w_2 container; no method
            // shown reads this layout.
            default:
                this.primary = new androidx.collection.g_2(0);
                this.tertiary = new SparseArray<Object>();
                this.quaternary = new androidx.collection.w_2(null);
                this.secondary = new androidx.collection.g_2(0);
                break;
        }
    }

    /**
     * Sets only kind and leaves every slot null, for callers that fill the slots themselves.
     */
    public TaskHolder(int i, boolean flag) {
        this.kind = i;
    }

    /**
     * Stores the four slots as given; kind 1, for example, expects a ReceiverState in primary and
     * a Context in secondary for initialize.
     */
    public TaskHolder(Object primary, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Kind 17 range filter: primary is an inner OperationListener built over the same KeyIndex,
     * secondary the index used for comparisons, tertiary the inclusive lower bound and quaternary
     * the inclusive upper bound.
     */
    public TaskHolder(com.google.firebase.database.core.view.h_2 params) {
        this.kind = 17;
        final KeyIndex index = params.g;
        this.primary = new OperationListener(index, 11);
        this.secondary = index;
        NamedNode start;
        if (params.d()) {
            if (!params.d()) {
                throw new IllegalArgumentException("Cannot get index start name if start has not been set");
            }
            // The lower bound pairs the start name, widened to ChildKey.MIN_KEY when null, with
            // the start value, through the index's makeNamedNode.
            ChildKey startName = params.d;
            if (startName == null) {
                startName = ChildKey.MIN_KEY;
            }
            final KeyIndex startIndex = params.g;
            if (!params.d()) {
                throw new IllegalArgumentException("Cannot get index start value if start has not been set");
            }
            start = startIndex.makeNamedNode(startName, params.c);
        } else {
            // With no start set, NamedNode.MIN is used so every key passes the lower test in
            // isInRange.
            start = NamedNode.MIN;
        }
        this.tertiary = start;
        NamedNode end;
        if (params.b()) {
            if (!params.b()) {
                throw new IllegalArgumentException("Cannot get index end name if start has not been set");
            }
            // A null end name widens to ChildKey.MAX_KEY, so the bound covers every name that has
            // the end value.
            ChildKey endName = params.f;
            if (endName == null) {
                endName = ChildKey.MAX_KEY;
            }
            final KeyIndex endIndex = params.g;
            if (!params.b()) {
                throw new IllegalArgumentException("Cannot get index end value if start has not been set");
            }
            end = endIndex.makeNamedNode(endName, params.e);
        } else {
            // With no end set, the index's own maximum named node is the upper bound, so the upper
            // test in isInRange accepts everything.
            end = params.g.maxNamedNode();
        }
        this.quaternary = end;
    }

    /**
     * Kind 9: keeps the navigator and picker state, plus a dispatch lambda and a controller both
     * built over the same picker state.
     */
    public TaskHolder(Navigator navigator, YearMonthPickerState pickerState, kotlinx.coroutines.E_2 scope, N1_2 sheetState) {
        this.kind = 9;
        this.tertiary = navigator;
        this.quaternary = pickerState;
        this.primary = new DispatchLambda(pickerState, 28);
        this.secondary = new YearMonthPickerController(pickerState, scope, sheetState);
    }

    /**
     * Kind 10: primary and secondary are two distinct navigation objects over one navigator, and
     * tertiary and quaternary are two distinct action objects over one model; the pairs do not
     * share instances.
     */
    public TaskHolder(Navigator navigator, EditDiaryModel model) {
        this.kind = 10;
        this.primary = new EditDiaryNavigation(navigator);
        this.secondary = new EditDiaryNavigation(navigator);
        this.tertiary = new EditDiaryActions(model);
        this.quaternary = new EditDiaryActions(model);
    }

    /**
     * Kind 7: quaternary is an insertion-ordered set of pending cache keys drained by pollNext,
     * secondary the cache that pollNext and tryAddFrame query, and tertiary a dispatch lambda
     * bound to this holder.
     */
    public TaskHolder(AnimationKey animationKey, com.facebook.imagepipeline.cache.d_2 cache) {
        this.kind = 7;
        this.primary = animationKey;
        this.secondary = cache;
        this.quaternary = new LinkedHashSet();
        this.tertiary = new DispatchLambda(this, 18);
    }

    /**
     * Kind 16 builder state: primary is the sorted key list, secondary the key-to-value map;
     * appendNode later uses tertiary as the root and quaternary as the last appended node.
     */
    public TaskHolder(List list, Map map) {
        this.kind = 16;
        this.primary = list;
        this.secondary = map;
    }

    /**
     * Sorts the caller's list in place, then walks the BitMask bits from high to low. For each bit
     * it appends a black node covering 2^bit keys, and when the bit is set it also appends a red
     * node covering another 2^bit keys. The offset remaining counts down from the list size, so
     * nodes are appended from the highest keys toward the lowest. Example: bit 2 with remaining 7
     * gives chunkSize 4 and remaining 3, so list[3..6] goes into one node.
     */
    public static SortedTree buildTree(List list, Map map, Comparator comparator) {
        final TaskHolder taskHolder = new TaskHolder(list, map);
        Collections.sort(list, comparator);
        BitMask bitmask = new BitMask(list.size());
        for (int bit = bitmask.length - 1, remaining = list.size(); bit >= 0; --bit) {
            final boolean bitClear = ((1 << bit) & bitmask.bits) == 0x0L;
            final int chunkSize = (int) Math.pow(2.0, bit);
            remaining -= chunkSize;
            if (bitClear) {
                taskHolder.appendNode(LLRBNode.Color.BLACK, chunkSize, remaining);
            }
            else {
                taskHolder.appendNode(LLRBNode.Color.BLACK, chunkSize, remaining);
                remaining -= chunkSize;
                taskHolder.appendNode(LLRBNode.Color.RED, chunkSize, remaining);
            }
        }
        // If no node was appended, tertiary is still null and the tree is built over
        // EmptyTreeNode.EMPTY.
        final TreeNode rootNode = (MutableTreeNode) taskHolder.tertiary;
        return new SortedTree((rootNode == null) ? EmptyTreeNode.EMPTY : rootNode, comparator);
    }

    /**
     * Takes list[index] as the node key and builds a perfect black subtree from the following
     * count - 1 keys as its right child, leaving the left child null. The first node appended
     * becomes both root and tail; each later node is passed to the previous tail's attach and then
     * becomes the tail.
     */
    public void appendNode(final LLRBNode.Color color, final int count, final int index) {
        // primary，List --> 键列表
        // secondary，Map --> 欲插入的数据 Map<Object, Object>
        final TreeNode node = this.buildNode(index + 1, count - 1);
        final Object value = ((List) this.primary).get(index);
        // 根据节点颜色对新进入的节点进行包装
        final MutableTreeNode treeNode = (color == LLRBNode.Color.RED)
                ? new RedNode(value, ((Map<Object, Object>) this.secondary).get(value), null, node)
                : new BlackNode(value, ((Map<Object, Object>) this.secondary).get(value), null, node);
        if ((MutableTreeNode) this.tertiary == null) {
            this.tertiary = treeNode;
            this.quaternary = treeNode;
            return;
        }
        ((MutableTreeNode) this.quaternary).attach(treeNode);
        this.quaternary = treeNode;
    }

    /**
     * Recursively builds a perfect all-black subtree over count keys starting at index n, using
     * the middle key as the root and each half for a child. count is always 2^k - 1 here (chunk
     * sizes minus one), so both halves get exactly (count - 1) / 2 keys and no index runs past the
     * chunk.
     */
    public TreeNode buildNode(int n, final int count) {
        // primary，List --> 键列表
        // secondary，Map --> 欲插入的数据 Map<Object, Object>
        // 空节点
        if (count == 0) {
            return EmptyTreeNode.EMPTY;
        }
        // 叶子节点
        if (count == 1) {
            final Object value = ((List) this.primary).get(n);
            return new BlackNode(value, ((Map<Object, Object>) this.secondary).get(value), null, null);
        }

        // Example: n 4 and count 3 give half 1 and middle 5, so list[5] is the root with leaf
        // children list[4] and list[6].
        final int half = count / 2;
        final int middle = n + half;
        final TreeNode left = this.buildNode(n, half);
        final TreeNode right = this.buildNode(middle + 1, half);
        final Object key = ((List) this.primary).get(middle);
        return new BlackNode(key, ((Map<Object, Object>) this.secondary).get(key), left, right);
    }

    /**
     * Encrypts the UTF-8 bytes of s with the keystore AES key under a fresh 12-byte IV and a
     * 128-bit GCM tag, and returns the Base64 (default flags) IV and ciphertext as a pair. It
     * returns null until initialize has filled secondary.
     */
    public Pair encrypt(final String s) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        if (this.secondary != null) {
            final SecretKey secretKey = (SecretKey) this.primary;
            final byte[] seed = new SecureRandom().generateSeed(12);
            final Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE; closing the cipher stream below finishes the cipher,
            // which appends the GCM tag to the output.
            instance.init(1, secretKey, new GCMParameterSpec(128, seed));
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final CipherOutputStream cipherOut = new CipherOutputStream(out, instance);
            cipherOut.write(s.getBytes("UTF-8"));
            cipherOut.close();
            final byte[] byteArray = out.toByteArray();
            out.close();
            return new Pair((Object) Base64.encodeToString(seed, 0), (Object) Base64.encodeToString(byteArray, 0));
        }
        return null;
    }

    /**
     * Reverses encrypt: s is the Base64 ciphertext with its tag, but array must be the raw IV
     * bytes, so the caller Base64-decodes the IV half of the pair first. It returns null until
     * initialize has filled tertiary.
     */
    public String decrypt(final String s, final byte[] array) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        if (this.tertiary != null) {
            final SecretKey secretKey = (SecretKey) this.primary;
            final Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE; the tag length must match the 128 bits used in
            // encrypt.
            instance.init(2, secretKey, new GCMParameterSpec(128, array));
            final byte[] decode = Base64.decode(s, 0);
            final ByteArrayInputStream in = new ByteArrayInputStream(decode);
            final CipherInputStream cipherIn = new CipherInputStream(in, instance);
            final ArrayList<Byte> list = new ArrayList<Byte>();
            // Reads one byte at a time into a boxed list until end of stream, then copies the list
            // into a byte array for the UTF-8 decode.
            while (true) {
                final int read = cipherIn.read();
                if (read == -1) {
                    break;
                }
                list.add((byte) read);
            }
            final byte[] plain = new byte[list.size()];
            for (int i = 0; i < list.size(); ++i) {
                plain[i] = (byte) list.get(i);
            }
            return new String(plain, "UTF-8");
        }
        return null;
    }

    /**
     * Both branches run inside one try, and anything thrown, checked or not, is rethrown unchanged
     * through rethrow.
     */
    public void initialize() {
        try {
            switch (kind) {
                // Kind 1 registers the property-changed receiver once: a null context or receiver,
                // or a receiver already flagged as registered, returns without doing anything.
                case 1:
                    Logger.log("%s : start", "OneDTPropertyWatchdog");
                    final Context context = (Context) this.secondary;
                    if (context == null) {
                        return;
                    }
                    final ReceiverState receiver = (ReceiverState) this.primary;
                    if (receiver == null || receiver.registered) {
                        return;
                    }
                    final IntentFilter intentFilter = new IntentFilter("com.dt.ignite.service.action.PROPERTY_CHANGED");
                    // On API 33 and later, registration goes through ReceiverCompat; older
                    // versions use the platform call directly.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ReceiverCompat.registerReceiver(context, receiver, intentFilter);
                    } else {
                        context.registerReceiver(receiver, intentFilter);
                    }
                    ((ReceiverState) this.primary).registered = true;
                    break;
                // Every kind other than 1 runs the keystore setup, which needs the spec that the
                // kind-4 constructor placed in quaternary.
                default:
                    Logger.log("%s : init", "EncryptionManager");
                    final KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                    instance.load(null);
                    // The key is generated only if the alias is missing, so repeated calls or
                    // restarts reuse the stored key.
                    if (!instance.containsAlias("dtx_ignite_service_storage")) {
                        final KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        keyGenerator.init((KeyGenParameterSpec) this.quaternary);
                        keyGenerator.generateKey();
                    }
                    final Key key = instance.getKey("dtx_ignite_service_storage", null);
                    // Only a SecretKey fills the slots; otherwise primary and the two helpers stay
                    // unset and encrypt and decrypt keep returning null.
                    if (key instanceof SecretKey) {
                        this.primary = (SecretKey) key;
                        this.secondary = new MultiModeHelper(11);
                        this.tertiary = new MultiModeHelper(10);
                    }
                    break;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * When no nativeLoad Method was found, the library at path s is loaded with System.load.
     * Otherwise the method is invoked reflectively on the Runtime with SoLoader's class loader and
     * a search path chosen by flag bit 4.
     */
    public void loadLibrary(final int n, final String s) {
        if ((Method) this.secondary == null) {
            System.load(s);
            return;
        }
        Object o;
        // Example: n 5 has bit 4 set (5 & 4 == 4) and uses the full path in tertiary; n 1 uses the
        // filtered path in quaternary.
        if ((n & 0x4) == 0x4) {
            o = this.tertiary;
        }
        else {
            o = this.quaternary;
        }
        final String ldLibraryPath = (String) o;
        String errorMessage = null;
        try {
            final Runtime runtime = (Runtime) this.primary;
            // The reflective call holds the Runtime monitor for its whole duration.
            synchronized (runtime) {
                final String result = (String) ((Method) this.secondary).invoke(runtime, s, SoLoader.class.getClassLoader(), ldLibraryPath);
                // A non-null string from nativeLoad is treated as an error and is raised as
                // SoLoaderULError carrying that message.
                if (result != null) {
                    errorMessage = "nativeLoad() returned error for " + s + ": " + result;
                    throw new SoLoaderULError(s, errorMessage);
                }
            }
        }
        catch (final IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            errorMessage = "nativeLoad() error during invocation for " + s + ": " + ex;
            throw new RuntimeException(errorMessage);
        }
        finally {
            // Logs only on the error paths, adding the file's MD5 and the search path that was
            // used.
            if (errorMessage != null) {
                Log.e("SoFileLoaderImpl", "Error when loading library: " + errorMessage + ", library hash is " + fileMd5(s) + ", LD_LIBRARY_PATH is " + ldLibraryPath);
            }
        }
    }

    /**
     * Hashes the file at path s in 4096-byte reads and formats the digest as lowercase hex
     * right-aligned to width 32. On an I/O, security or algorithm failure it returns the exception
     * text instead of throwing, so the error log in loadLibrary still completes.
     */
    public static String fileMd5(final String s) {
        try {
            final File file = new File(s);
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            try (final FileInputStream inputStream = new FileInputStream(file)) {
                final byte[] b = new byte[4096];
                int read;
                while ((read = inputStream.read(b)) > 0) {
                    instance.update(b, 0, read);
                }
                return String.format("%32x", new Object[] { new BigInteger(1, instance.digest()) });
            }
        }
        catch (IOException | SecurityException | NoSuchAlgorithmException ex) {
            return ex.toString();
        }
    }

    public RealImageLoader buildImageLoader() {
        final Context context = (Context) this.primary;
        final coil3.request.e_2 defaults = (coil3.request.e_2) this.secondary;
        final coil3.h_2 extrasBuilder = (coil3.h_2) this.quaternary;
        final coil3.i_2 extras = new coil3.i_2(coil3.util.h_2.h(extrasBuilder.a));
        // Kind 6: copies the defaults in secondary with new extras built from the builder in
        // quaternary and wires in three factories, the middle one a SwitchLambda over this holder.
        // When tertiary is null, a components object made of five empty lists is used.
        return new RealImageLoader(
                new coil3.p_2(context,
                        new coil3.request.e_2(defaults.a, defaults.b, defaults.c, defaults.d, defaults.e, defaults.f, defaults.g, defaults.h, defaults.i, defaults.j, defaults.k, defaults.l, defaults.m, extras),
                        kotlin.i_2.a(new coil3.l_2(0)),
                        kotlin.i_2.a(new SwitchLambda(this, 23)),
                        kotlin.i_2.a(new coil3.l_2(1)),
                        (this.tertiary != null) ? ((coil3.d_2) this.tertiary) : new coil3.d_2(EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE)));
    }

    /**
     * Uses the application context, so the builder does not hold onto an Activity context;
     * tertiary starts null, so buildImageLoader supplies the empty components.
     */
    public TaskHolder(Context context) {
        this.kind = 6;
        this.primary = context.getApplicationContext();
        this.secondary = coil3.request.e_2.o;
        this.tertiary = null;
        this.quaternary = new coil3.h_2();
    }

    /**
     * Builds a frame key from the animation key in primary and frame number n, and queries the
     * cache's d object while holding the cache's monitor.
     */
    public boolean tryAddFrame(final int n) {
        final com.facebook.imagepipeline.cache.i_2 frameCache = (com.facebook.imagepipeline.cache.i_2) this.secondary;
        final com.facebook.imagepipeline.animated.impl.c_2 frameKey = new com.facebook.imagepipeline.animated.impl.c_2((AnimationKey) this.primary, n);
        synchronized (frameCache) {
            return ((androidx.compose.runtime.snapshots.u_2) frameCache.d).b(frameKey);
        }
    }

    // 深度优先遍历依赖图，按依赖顺序输出节点
    public void visitDependencies(Object node, ArrayList result, HashSet visiting) {
        // Post-order depth-first walk over the dependency lists in secondary: nodes already in
        // result are skipped, and a node is appended only after all its dependencies. Example:
        // with A needing B and B needing C, visiting A yields [C, B, A]; if C also needed A, A
        // would still be in visiting and the cycle exception would fire.
        if (result.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList edges = (ArrayList) ((l0_2) this.secondary).get(node);
        if (edges != null) {
            for (int size = edges.size(), i = 0; i < size; i++) {
                visitDependencies(edges.get(i), result, visiting);
            }
        }
        // Removing the node after its dependencies are done lets diamond-shaped graphs reach a
        // shared node twice without being reported as a cycle.
        visiting.remove(node);
        result.add(node);
    }

    /**
     * Drains pending keys in insertion order and returns the first entry the cache yields, or null
     * once the set is empty. Each key is removed before the lookup, so keys with no entry are
     * dropped and the loop always ends.
     */
    public Entry pollNext() {
        Entry entry;
        do {
            CacheKey entryForDefaultCache;
            // Only the take-and-remove step holds this holder's lock; the cache lookup runs
            // outside it.
            synchronized (this) {
                final Iterator iterator = ((LinkedHashSet) this.quaternary).iterator();
                if (iterator.hasNext()) {
                    entryForDefaultCache = (CacheKey) iterator.next();
                    iterator.remove();
                }
                else {
                    entryForDefaultCache = null;
                }
            }
            if (entryForDefaultCache == null) {
                return null;
            }
            entry = ((com.facebook.imagepipeline.cache.i_2) this.secondary).p(entryForDefaultCache);
        } while (entry == null);
        return entry;
    }

    /**
     * Returns the inner filter that receives the range-filtered changes.
     */
    @Override
    public OperationListener getInnerFilter() {
        return (OperationListener) this.primary;
    }

    /**
     * Always true, so this filter applies to every query it is attached to.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public KeyIndex getIndex() {
        return (KeyIndex) this.secondary;
    }

    /**
     * A child whose name and value fall outside the bounds is replaced by EMPTY before delegating,
     * so the inner filter removes it instead of storing it.
     */
    @Override
    public IndexedNode updateChild(IndexedNode oldSnap, ChildKey childKey, ChildNode newChild, com.google.firebase.database.core.j path, ValueSource optChangeAccumulator, ChangeAccumulator serverClock) {
        if (!isInRange(new NamedNode(childKey, newChild))) {
            newChild = EmptyNode.EMPTY;
        }
        return ((OperationListener) this.primary).updateChild(oldSnap, childKey, newChild, path, optChangeAccumulator, serverClock);
    }

    /**
     * Returns the old snapshot unchanged and ignores newChild.
     */
    @Override
    public IndexedNode changeChild(IndexedNode oldSnap, ChildNode newChild) {
        return oldSnap;
    }

    /**
     * An empty snapshot becomes an empty node under this filter's index. Otherwise priority is
     * stripped and every child outside the bounds is set to EMPTY one at a time. The inner filter
     * is told about the filtered snapshot, but its return value is dropped and the filtered node
     * is returned.
     */
    @Override
    public IndexedNode changeFullSnapshot(IndexedNode oldSnap, IndexedNode newSnap, ChangeAccumulator serverClock) {
        IndexedNode filteredIndexedNode;
        if (newSnap.node.isEmpty()) {
            filteredIndexedNode = new IndexedNode(EmptyNode.EMPTY, (KeyIndex) this.secondary);
        } else {
            filteredIndexedNode = new IndexedNode(newSnap.node.withPriority(EmptyNode.EMPTY), newSnap.index, newSnap.extra);
            // 移除范围之外的子节点
            for (NamedNode namedNode : (Iterable<NamedNode>) newSnap) {
                if (!isInRange(namedNode)) {
                    filteredIndexedNode = filteredIndexedNode.updateChild(namedNode.name, EmptyNode.EMPTY);
                }
            }
        }
        ((OperationListener) this.primary).changeFullSnapshot(oldSnap, filteredIndexedNode, serverClock);
        return filteredIndexedNode;
    }

    /**
     * Inclusive on both ends under the KeyIndex ordering: a key equal to either bound counts as in
     * range.
     */
    public boolean isInRange(NamedNode key) {
        Comparator l = (KeyIndex) this.secondary;
        return l.compare((NamedNode) this.tertiary, key) <= 0 && l.compare(key, (NamedNode) this.quaternary) <= 0;
    }
}
