package functions;

/** A two-argument value callback: a Kotlin function of 2 argument(s) (kotlin.jvm.functions.Function2) under the name the files use. */
public interface ValueCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
