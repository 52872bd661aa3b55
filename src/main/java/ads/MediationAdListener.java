/*
 * Generic listener, parameterised by ad and callback types, that reports a failure as a message
 * string.
 */
package ads;

public interface MediationAdListener<MediationAdT, MediationAdCallbackT> {

    void onError(String str);
}
