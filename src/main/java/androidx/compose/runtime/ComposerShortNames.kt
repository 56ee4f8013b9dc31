/*
 * Renames Composer members as one- and two-letter extensions, each a direct call of the member it
 * stands for, so callers can build composition groups by hand. The calls must pair and nest as the
 * runtime expects: X closes with r, W with p(false), and S() with q(). Z is followed by k while S
 * reports inserting and by j0 otherwise, and is closed by p(true). r may return null, and then
 * there is no block to install through d. K gives Composer.Empty for a slot never written, which
 * is when callers compute a value and store it with g0.
 */
@file:OptIn(InternalComposeApi::class)
@file:JvmName("ComposerShortNames")

package androidx.compose.runtime

/*
 * The composer under the names the optimizer gave it, for the lowered Kotlin files that pass the
 * composer by hand: `r_2` (ComposerImpl) and `l_2` are the Composer interface, and each short
 * member name is the Composer member it was renamed from (shared/map/sample_mapping.tsv).
 */
typealias r_2 = Composer
/**
 * Both aliases name the same Composer interface, so a value typed as one passes as the other with
 * no conversion. f compares with equals while h compares by identity. N hands shouldExecute its
 * arguments in swapped order, so flags come first here.
 */
typealias l_2 = Composer

/** startRestartGroup */
fun Composer.X(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup */
fun Composer.r(): ScopeUpdateScope? = endRestartGroup()

/** startReplaceGroup */
fun Composer.W(key: Int) = startReplaceGroup(key)

/** The exposed private end(isNode): false ends a replace group, true ends a node. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** getSkipping */
fun Composer.z(): Boolean = skipping

/** skipToGroupEnd */
fun Composer.Q() = skipToGroupEnd()

/** changed(Object) */
fun Composer.f(value: Any?): Boolean = changed(value)

/** changedInstance */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** changed(int) */
fun Composer.d(value: Int): Boolean = changed(value)

/** changed(long) */
fun Composer.e(value: Long): Boolean = changed(value)

/** changed(boolean) */
fun Composer.g(value: Boolean): Boolean = changed(value)

/** changed(float) */
fun Composer.c(value: Float): Boolean = changed(value)

/** rememberedValue */
fun Composer.K(): Any? = rememberedValue()

/** updateRememberedValue */
fun Composer.g0(value: Any?) = updateRememberedValue(value)

/** consume */
fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)

/** getCurrentCompositionLocalMap */
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode */
fun Composer.Z() = startReusableNode()

/** createNode */
fun <T> Composer.k(factory: () -> T) = createNode(factory)

/** useNode */
fun Composer.j0() = useNode()

/** startDefaults */
fun Composer.S() = startDefaults()

/** endDefaults */
fun Composer.q() = endDefaults()

/** getDefaultsInvalid */
fun Composer.x(): Boolean = defaultsInvalid

/** shouldExecute, with its two arguments in the optimizer's order. */
fun Composer.N(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** The private field `inserting`. */
val Composer.S: Boolean get() = inserting

/** The private field holding the composite key hash. */
val Composer.T: Long get() = compositeKeyHashCode

/**
 * The restart scope's block (RecomposeScopeImpl's private field): setting it is updateScope. The
 * block is kept by the scope alone, so it cannot be read back here.
 */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("the restart block is held by the scope")
    set(block) = updateScope(block)
