package functions;

/** A four-argument function: a Kotlin function of 4 argument(s) (kotlin.jvm.functions.Function4) under the name the files use. */
public interface QuadFunction extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
