package android.databinding;

/**
 * Helpers that generated bindings call in their expressions.
 */
public class DynamicUtil {
    /** A null boxed value reads as 0, as in data-binding expressions. */
    public static long safeUnbox(java.lang.Long boxed) {
        // Unboxing a null Long directly would throw NullPointerException.
        return boxed == null ? 0L : boxed;
    }
}
