package functions;

/** A three-argument function: a Kotlin function of 3 argument(s) (kotlin.jvm.functions.Function3) under the name the files use. */
public interface TernaryFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
