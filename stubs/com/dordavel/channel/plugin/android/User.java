// Stand-in for the channel chat plugin's booted user (com.dordavel.channel.plugin.android.User), which the
// tree lacks: the member id and profile a boot was made with.
package com.dordavel.channel.plugin.android;

public class User {
    private final String memberId;
    private final Profile profile;

    public User(String memberId, Profile profile) {
        this.memberId = memberId;
        this.profile = profile;
    }

    public String getMemberId() {
        return memberId;
    }

    public Profile getProfile() {
        return profile;
    }
}
