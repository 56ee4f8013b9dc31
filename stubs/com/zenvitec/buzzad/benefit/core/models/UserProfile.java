// Stand-in for the BuzzAd SDK's user profile (com.zenvitec.buzzad.benefit.core.models.UserProfile),
// which the tree does not hold: the user id, birth year (0 when unset), gender and the session key
// the server gave for them.
package com.zenvitec.buzzad.benefit.core.models;

public final class UserProfile {
    public enum Gender { MALE, FEMALE }

    private final String userId;
    private final int birthYear;
    private final Gender gender;
    private final String sessionKey;
    private final int userDeviceId;

    private UserProfile(Builder builder) {
        userId = builder.userId;
        birthYear = builder.birthYear;
        gender = builder.gender;
        sessionKey = builder.sessionKey;
        userDeviceId = builder.userDeviceId;
    }

    public String getUserId() { return userId; }
    public int getBirthYear() { return birthYear; }
    public Gender getGender() { return gender; }
    public String getSessionKey() { return sessionKey; }
    public int getUserDeviceId() { return userDeviceId; }

    public static final class Builder {
        private String userId;
        private int birthYear;
        private Gender gender;
        private String sessionKey;
        private int userDeviceId;

        public Builder() {
        }

        public Builder(UserProfile profile) {
            if (profile != null) {
                userId = profile.userId;
                birthYear = profile.birthYear;
                gender = profile.gender;
                sessionKey = profile.sessionKey;
                userDeviceId = profile.userDeviceId;
            }
        }

        public Builder userId(String userId) { this.userId = userId; return this; }
        public Builder birthYear(int birthYear) { this.birthYear = birthYear; return this; }
        public Builder gender(Gender gender) { this.gender = gender; return this; }
        public Builder sessionKey(String sessionKey) { this.sessionKey = sessionKey; return this; }
        public Builder userDeviceId(int userDeviceId) { this.userDeviceId = userDeviceId; return this; }

        public UserProfile build() { return new UserProfile(this); }
    }
}
