/*
 * Holds the profile form's state: the birth year text and gender chosen in the view, the
 * selectable years, and three LiveData flags for an invalid birth year, an invalid gender and
 * closing. submit checks both fields locally, raises a flag for each bad one, and only when both
 * pass builds a ProfileInformation and runs the submit usecase. The outcome of that Maybe decides
 * the next state: completion closes the form, an Error value marks a field, and a failure is
 * logged and closes. Each step also sends a PROFILE event to the tracker, and onDismiss waits for
 * the closed state to be stored.
 */
package com.zenvitec.buzzad.benefit.profile.presentation.viewmodel;

import androidx.lifecycle.LiveData;

import com.zenvitec.buzzad.benefit.profile.bi.ProfileEventTracker;
import com.zenvitec.buzzad.benefit.profile.domain.model.ProfileInformation;
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SetProfileViewClosedUsecase;
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SubmitProfileInformationUsecase;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.MaybeObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProfileFormViewModel extends ViewModel {
    /**
     * Year as text, one of birthYears; null until the view sets it.
     */
    public String birthYear;
    public final List<String> birthYears;
    public final MutableLiveData<Boolean> birthYearInvalidState;
    public final MutableLiveData<Boolean> closeState;
    public final ProfileEventTracker eventTracker;
    public final MutableLiveData<Boolean> genderInvalidState;
    /**
     * Null until chosen; submit treats null as missing.
     */
    public Gender gender;
    public final SetProfileViewClosedUsecase setProfileViewClosedUsecase;
    public final SubmitProfileInformationUsecase submitProfileInformationUsecase;

    public enum Gender {
        MALE,
        FEMALE
    }

    /**
     * Called from the anonymous observer in submit; both invalid flags are cleared before close is
     * raised, so no error shows while the form closes.
     */
    public static final void _access$onSubmitSuccess(ProfileFormViewModel model) {
        model.eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.SUBMIT_SUCCESS);
        model.birthYearInvalidState.setValue(Boolean.FALSE);
        model.genderInvalidState.setValue(Boolean.FALSE);
        model.closeState.setValue(Boolean.TRUE);
    }

    /**
     * Any unexpected error is recorded with reason UNKNOWN and closes the form instead of leaving
     * it open for another try.
     */
    public static final void _access$onUnexpectedError(ProfileFormViewModel model, Throwable e) {
        ProfileEventTracker profileEventTracker = model.eventTracker;
        ProfileEventTracker.EventType eventType = ProfileEventTracker.EventType.PROFILE;
        ProfileEventTracker.EventName eventName = ProfileEventTracker.EventName.SUBMIT_FAILED;
        Pair<String, String> pair = new Pair<>(ProfileEventTracker.EventAttributesKey.REASON.toString(),
                ProfileEventTracker.EventAttributesReasonValue.UNKNOWN.toString());
        profileEventTracker.trackEvent(eventType, eventName, Collections.singletonMap(pair.getFirst(), pair.getSecond()));
        BuzzLog.Companion.e("ProfileFormViewModel", e);
        model.closeState.setValue(Boolean.TRUE);
    }

    public final String getBirthYear() {
        return this.birthYear;
    }

    public final List<String> getBirthYears() {
        return this.birthYears;
    }

    public final LiveData<Boolean> getClose() {
        return this.closeState;
    }

    public final Gender getGender() {
        return this.gender;
    }

    public final LiveData<Boolean> isBirthYearInvalid() {
        return this.birthYearInvalidState;
    }

    public final LiveData<Boolean> isGenderInvalid() {
        return this.genderInvalidState;
    }

    public final void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public final void setGender(Gender gender) {
        this.gender = gender;
    }

    public ProfileFormViewModel(SubmitProfileInformationUsecase submitProfileInformationUsecase, SetProfileViewClosedUsecase setProfileViewClosedUsecase, int minBirthYear, int maxBirthYear, ProfileEventTracker eventTracker) {
        this.submitProfileInformationUsecase = submitProfileInformationUsecase;
        this.setProfileViewClosedUsecase = setProfileViewClosedUsecase;
        this.eventTracker = eventTracker;
        // Years after minBirthYear up to and including maxBirthYear.
        int count = maxBirthYear - minBirthYear;
        // With min 1920 and max 1925, count is 5 and the list holds "1921" to "1925"; equal bounds
        // give an empty list, and max below min makes the size negative, so this throws
        // NegativeArraySizeException.
        int[] years = new int[count];
        for (int index = 0; index < count; index++) {
            years[index] = minBirthYear + index + 1;
        }
        ArrayList<String> yearTexts = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            yearTexts.add(String.valueOf(years[index]));
        }
        this.birthYears = yearTexts;
        // All three flags start false, so observers first see no error and no close.
        this.birthYearInvalidState = new MutableLiveData<>(Boolean.FALSE);
        this.genderInvalidState = new MutableLiveData<>(Boolean.FALSE);
        this.closeState = new MutableLiveData<>(Boolean.FALSE);
    }

    /**
     * Only records the skip and raises close; the closed-state usecase runs only from onDismiss.
     */
    public final void skip() {
        this.eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.SKIP);
        this.closeState.setValue(Boolean.TRUE);
    }

    public final void onDismiss() {
        this.eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.CLOSE);
        // subscribeOn moves the work to the io scheduler, but blockingAwait still blocks the
        // calling thread until it finishes and rethrows any error it signals.
        this.setProfileViewClosedUsecase.invoke().subscribeOn(Schedulers.io()).blockingAwait();
    }

    public final void submit() {
        this.eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.TRY_SUBMIT);
        String birthYearText = this.birthYear;
        boolean genderMissing = true;
        // Valid only when the text is non-null and parses as an int, so "1990" passes while null,
        // "" and "19a0" fail; the year range is not checked here.
        boolean birthYearValid = ((birthYearText != null ? StringsKt.toIntOrNull(birthYearText) : null) != null) == true;
        if (birthYearValid) {
            this.birthYearInvalidState.setValue(Boolean.FALSE);
        } else {
            // Each failed field records its own SUBMIT_FAILED event, so a submit with both fields
            // missing sends TRY_SUBMIT and then two failure events.
            showBirthYearInvalid();
        }
        if (this.gender != null) {
            genderMissing = false;
        }
        if (genderMissing) {
            showGenderInvalid();
        } else {
            this.genderInvalidState.setValue(Boolean.FALSE);
        }
        // Stays null unless both checks passed, and a null value skips the usecase call.
        ProfileInformation profileInformation = null;
        boolean canSubmit = birthYearValid && !genderMissing;
        if (canSubmit) {
            // The fields are read again after validation; if either became null, the branches
            // below throw a NullPointerException.
            String selectedBirthYear = this.birthYear;
            if (selectedBirthYear != null) {
                int year = Integer.parseInt(selectedBirthYear);
                Gender selectedGender = this.gender;
                if (selectedGender != null) {
                    String genderName;
                    // The usecase takes the gender as its name string; the default branch throws
                    // for any value outside the two constants.
                    switch (selectedGender) {
                        case MALE:
                            genderName = "MALE";
                            break;
                        case FEMALE:
                            genderName = "FEMALE";
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    profileInformation = new ProfileInformation(year, genderName);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        if (profileInformation != null) {
            // Each callback calls LiveData.setValue, which must run on the main thread, so the
            // usecase's Maybe has to signal there.
            this.submitProfileInformationUsecase.execute(profileInformation).subscribe(new MaybeObserver<SubmitProfileInformationUsecase.Error>() {
                @Override
                public void onComplete() {
                    ProfileFormViewModel._access$onSubmitSuccess(ProfileFormViewModel.this);
                }

                @Override
                public void onError(Throwable e) {
                    ProfileFormViewModel._access$onUnexpectedError(ProfileFormViewModel.this, e);
                }

                @Override
                public void onSuccess(SubmitProfileInformationUsecase.Error error) {
                    if (Intrinsics.areEqual(error, SubmitProfileInformationUsecase.Error.InvalidBirthYear.INSTANCE)) {
                        ProfileFormViewModel.this.showBirthYearInvalid();
                    } else if (Intrinsics.areEqual(error, SubmitProfileInformationUsecase.Error.InvalidGender.INSTANCE)) {
                        ProfileFormViewModel.this.showGenderInvalid();
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                }
            });
        }
    }

    /**
     * Also used for a server-side InvalidBirthYear, so that case records the same BIRTH_YEAR
     * reason as a local failure.
     */
    public final void showBirthYearInvalid() {
        ProfileEventTracker profileEventTracker = this.eventTracker;
        ProfileEventTracker.EventType eventType = ProfileEventTracker.EventType.PROFILE;
        ProfileEventTracker.EventName eventName = ProfileEventTracker.EventName.SUBMIT_FAILED;
        Pair<String, String> pair = new Pair<>(ProfileEventTracker.EventAttributesKey.REASON.toString(),
                ProfileEventTracker.EventAttributesReasonValue.BIRTH_YEAR.toString());
        profileEventTracker.trackEvent(eventType, eventName, Collections.singletonMap(pair.getFirst(), pair.getSecond()));
        this.birthYearInvalidState.setValue(Boolean.TRUE);
    }

    public final void showGenderInvalid() {
        ProfileEventTracker profileEventTracker = this.eventTracker;
        ProfileEventTracker.EventType eventType = ProfileEventTracker.EventType.PROFILE;
        ProfileEventTracker.EventName eventName = ProfileEventTracker.EventName.SUBMIT_FAILED;
        Pair<String, String> pair = new Pair<>(ProfileEventTracker.EventAttributesKey.REASON.toString(),
                ProfileEventTracker.EventAttributesReasonValue.GENDER.toString());
        profileEventTracker.trackEvent(eventType, eventName, Collections.singletonMap(pair.getFirst(), pair.getSecond()));
        this.genderInvalidState.setValue(Boolean.TRUE);
    }

    /**
     * Records SHOW and sets all three flags back to false, clearing any close raised earlier on
     * this instance.
     */
    public final void init() {
        this.eventTracker.trackEvent(ProfileEventTracker.EventType.PROFILE, ProfileEventTracker.EventName.SHOW);
        this.birthYearInvalidState.setValue(Boolean.FALSE);
        this.genderInvalidState.setValue(Boolean.FALSE);
        this.closeState.setValue(Boolean.FALSE);
    }
}
