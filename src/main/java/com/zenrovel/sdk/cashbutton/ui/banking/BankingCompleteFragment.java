/*
 * Shows the screen confirming that a balance conversion request succeeded; its button opens the
 * main activity on the offerwall tab. The static createInstance forwards to a Kotlin-style
 * Companion that builds the fragment. receiveBalanceUpdate, an override from BankingBaseFragment,
 * refreshes the balance in the small header.
 */
package com.zenrovel.sdk.cashbutton.ui.banking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType;
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView;
import com.zenrovel.sdk.cashbutton.ui.main.MainActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/*
 * 적립금 전환신청이 성공했다는 화면
 * 상단 헤더 화면, 내용 화면, 버튼으로 구성되어있다.
 * 버튼을 누르면 메인 화면으로 이동된다.
 */

public final class BankingCompleteFragment extends BankingBaseFragment {
    public static final String NAME = "BankingCompleteFragment";
    public static final int INDEX = 5;
    public static final String CODE = "00000";

    public static final Companion Companion = new Companion(null);

    // The Kotlin companion's call as its Kotlin callers write it.
    public static BankingCompleteFragment createInstance() {
        return Companion.createInstance();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes a DefaultConstructorMarker that it ignores, so the static field can build the
         * Companion by passing null; it just delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BankingCompleteFragment createInstance() {
            return new BankingCompleteFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.banking_complete_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView() returns the view that onCreateView produced, the same one passed in here, so
        // the button is found in this fragment's inflated layout.
        getView().findViewById(R.id.avt_cp_bcf_button_move).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // Opens the main screen on the offerwall tab; the other MainParcel fields keep their
                // defaults.
                MainActivity.Companion.start(getParentActivity(), 
                        MainParcel.Companion.createWithTab(BottomTabMenuType.OFFERWALL), true);
            }
        });
    }

    @Override
    public void receiveBalanceUpdate() {
        // Looked up on every update instead of kept in a field; if the layout has no view with
        // this id, the refresh is skipped instead of failing.
        final HeaderSmallView headerSmallView = getView().findViewById(R.id.avt_cp_bcf_header);
        if (headerSmallView != null) {
            headerSmallView.refreshBalance();
        }
    }
}
