/*
 * Empty marker interface that LifecycleAd extends to group lifecycle-aware ad types.
 */
package ads;

public interface AdLifecycleBase {}
