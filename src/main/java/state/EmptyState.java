/*
 * Saved state that carries no superclass state, passing null upward.
 */
package state;

public final class EmptyState extends AbstractSavedState {
    public EmptyState() {
        super(null);
    }
}
