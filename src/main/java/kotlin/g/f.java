package kotlin.g;

/**
 * Declares no members of its own beyond what its parent interface brings.
 */
public interface f extends h {
}
