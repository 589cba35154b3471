package mutation;

/**
 * What earlier local applications left for the next one; applyToLocal hands it back unchanged when
 * a precondition fails.
 */
public final class MutationResult {
}
