/*
 * Empty marker interface for mediation configuration types; it declares no methods.
 */
package ads;

public interface MediationConfig {}
