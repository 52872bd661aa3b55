/*
 * Adds nothing to AdTargeting; it exposes the same targeting getters under this name.
 */
package ads;

public interface TargetingProvider extends AdTargeting {}
