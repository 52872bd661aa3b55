/*
 * Empty marker interface for native mediation types; it declares no methods.
 */
package ads;

public interface NativeMediationMarker {}
