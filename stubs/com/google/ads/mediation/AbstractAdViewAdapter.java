// Stand-in for Google Mobile Ads mediation (com.google.ads.mediation.AbstractAdViewAdapter): the
// adapter through which mediated ads report; no mediation runs in this build.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
