// Stand-in for the BuzzAd SDK's profile-form closed event (not in the tree): published on RxBus
// when the profile form is dismissed.
package com.zenvitec.buzzad.benefit.profile.domain.model;

public final class RxBusEventProfileViewClosed {
}
