package functions;

/** A function with no argument: a Kotlin function of 0 argument(s) (kotlin.jvm.functions.Function0) under the name the files use. */
public interface NoArgFunction extends kotlin.jvm.functions.Function0<Object> {
}
