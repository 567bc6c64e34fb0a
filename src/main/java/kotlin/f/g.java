package kotlin.f;

/**
 * Declares no members of its own and is final, so nothing extends it.
 */
public final class g extends i {
}
