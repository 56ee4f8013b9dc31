package functions;

/** A one-argument function: a Kotlin function of 1 argument(s) (kotlin.jvm.functions.Function1) under the name the files use. */
public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
