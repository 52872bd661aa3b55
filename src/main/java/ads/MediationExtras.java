/*
 * Empty marker interface for mediation extras types; it declares no methods.
 */
package ads;

public interface MediationExtras {}
