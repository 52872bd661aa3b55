/*
 * Final class with no declared members, so it cannot be subclassed.
 */
package ads;

public final class MobileAdsUtils {
}
