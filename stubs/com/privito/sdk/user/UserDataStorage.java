// Stand-in for the privito SDK's user data (com.privito.sdk.user.UserDataStorage), which the tree lacks: it
// keeps what the app sets for ad requests.
package com.privito.sdk.user;

import com.privito.sdk.mediation.Gender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class UserDataStorage {
    private static final UserDataStorage INSTANCE = new UserDataStorage();

    private Date birthday;
    private Gender gender;
    private List<String> interests = Collections.emptyList();

    private UserDataStorage() {}

    public static UserDataStorage getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public synchronized void setUserGender(Gender gender) {
        this.gender = gender;
    }

    public synchronized void setUserInterests(Collection<String> interests) {
        this.interests = new ArrayList<>(interests);
    }

    public synchronized Date getUserBirthday() {
        return birthday;
    }

    public synchronized Gender getUserGender() {
        return gender;
    }

    public synchronized List<String> getUserInterests() {
        return interests;
    }
}
