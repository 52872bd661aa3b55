/*
 * Empty marker interface tagging mediation-related types; it declares no methods.
 */
package ads;

public interface MediationMarker {}
