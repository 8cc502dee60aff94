// Stand-in for Google Mobile Ads' AdListener: an ad service, not served here. It has no callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
}
