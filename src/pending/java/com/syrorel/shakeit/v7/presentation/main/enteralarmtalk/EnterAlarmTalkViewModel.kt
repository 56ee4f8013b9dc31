/*
 * Holds the state of the alarm-talk entry screen: the user's nickname, a terms-agreement toggle, a
 * loading flag and a randomly chosen friends button icon. On creation it reads the stored nickname
 * once and watches the preferences flow, clearing loading whenever that flow emits true. Nickname
 * edits update the exposed state at once, then persist in the background.
 */
package com.syrorel.shakeit.v7.presentation.main.enteralarmtalk

import com.syrorel.shakeit.R
import repository.AdRepository
import com.syrorel.shakeit.v7.data.repository.UserRepository
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import report.ErrorReporter

class EnterAlarmTalkViewModel(
    private val repository: UserRepository,
    private val userPreferences: AdRepository,
) : BaseViewModel() {
    companion object {
        /**
         * Any entry may be picked as the button icon, so every element must be a valid drawable
         * id.
         */
        val friendButtonIcons = intArrayOf(
            R.drawable.btn_friends_nor,
            R.drawable.btn_friends_2_nor,
            R.drawable.btn_friends_3_nor,
            R.drawable.btn_friends_4_nor,
            R.drawable.btn_friends_5_nor,
            R.drawable.btn_friends_6_nor,
            R.drawable.btn_friends_7_nor,
            R.drawable.btn_friends_8_nor,
            R.drawable.btn_friends_9_nor,
            R.drawable.btn_friends_10_nor,
            R.drawable.btn_friends_11_nor,
        )
    }

    private val _nickname = MutableStateFlow("")
    val nickname = _nickname.asStateFlow()

    private val _submitResult = MutableStateFlow<Result<Unit>?>(null)
    val submitResult = _submitResult.asStateFlow()

    val preferencesFlow = repository.getUserPreferencesFlow()

    /**
     * Public and mutable so callers can raise it; this class only ever resets it to false.
     */
    val loading = MutableStateFlow(false)

    private val _agreed = MutableStateFlow(false)
    val agreed = _agreed.asStateFlow()

    /**
     * Picked once per instance: nextInt(11) gives 0 through 10, each a valid index, so the icon
     * stays fixed for this view model's lifetime.
     */
    val buttonIconRes = friendButtonIcons[Random.nextInt(friendButtonIcons.size)]

    init {
        viewModelScope.launch {
            // Takes only the first stored value; later changes to the stored nickname are not
            // copied here.
            _nickname.value = repository.getNicknameFlow().first()
        }

        // Only true values pass the filter, so a false emission leaves loading unchanged.
        preferencesFlow
            .filter { it }
            .onEach { loading.value = false }
            .launchIn(viewModelScope)
    }

    fun performSetNickname(nickname: String) {
        // State changes before the write, so the UI shows the new name even if saving fails; the
        // failure is reported, not rolled back.
        _nickname.update { nickname }

        viewModelScope.launch {
            try {
                repository.insertOrUpdateNickname(nickname)
            } catch (e: Throwable) {
                ErrorReporter.report()
            }
        }
    }

    fun setAgreed(agreed: Boolean) {
        _agreed.value = agreed
    }

    fun performAgreeTermsOfUse() {
        viewModelScope.launch {
            repository.insertOrUpdateIsTermsOfUse()
        }
    }
}
