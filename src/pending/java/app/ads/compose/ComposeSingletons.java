package app.ads.compose;

public abstract class ComposeSingletons {
    /**
     * Built once when the class is first loaded, so every use shares the same lambda instance.
     */
    public static final androidx.compose.runtime.internal.c_2 composableLambda = new androidx.compose.runtime.internal.c_2(1014443620, InfoCardContent.instance, false);
}
