// Stand-in for the ad SDK, which no registry serves here: no ad ever loads, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
