// Stand-in for the Audience Network SDK internals (com.facebook.ads.internal): only what AdComponentView.java needs.
package com.facebook.ads.internal.api;

public interface AdComponentViewParentApi {
}
