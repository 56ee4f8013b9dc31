package functions;

/** A five-argument function: a Kotlin function of 5 argument(s) (kotlin.jvm.functions.Function5) under the name the files use. */
public interface QuintFunction extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
}
