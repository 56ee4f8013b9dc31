/*
 * Holds the nickname and the profile image resource id for the nickname input, with value equality
 * over both fields.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main

class NickNameInputUiState(nickname: String, profileImageResId: Int) {
    val nickname: String
    val profileImageResId: Int

    init {
        this.nickname = nickname
        this.profileImageResId = profileImageResId
    }

    override fun hashCode(): Int {
        // Mixes both fields with the multiplier 31, so states that are equal under equals also get
        // the same hash code.
        return nickname.hashCode() * 31 + Integer.hashCode(profileImageResId)
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) {
            return true
        }
        if (`object` !is NickNameInputUiState) {
            return false
        }
        val nickNameInputUiState = `object` as NickNameInputUiState
        return nickname == nickNameInputUiState.nickname && profileImageResId == nickNameInputUiState.profileImageResId
    }

    override fun toString(): String {
        return "NickNameInputUiState(nickname=$nickname, profileImageResId=$profileImageResId)"
    }
}
