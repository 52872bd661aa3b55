// Stand-in for the Audience Network SDK (com.facebook.ads): never fills an ad.
package com.facebook.ads;

public interface Ad {
}
