package functions;

/** Dialog content, a three-argument composable lambda: a Kotlin function of 3 argument(s) (kotlin.jvm.functions.Function3) under the name the files use. */
public interface DialogContent extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
