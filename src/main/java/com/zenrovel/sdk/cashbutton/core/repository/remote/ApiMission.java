/*
 * Wraps the mission endpoints: the popup lookup, the user lookup, an action request and a
 * reward-give request. Every call sends the attendance mission ID from
 * AppConstants.Setting.Mission, along with the app ID and the user ID, so every request here
 * concerns that one mission. getMissionUserPopup uses API version "1.0.0", while the other three
 * use "1.1.0". All four parse into ResMission, so one handler type can take any of their answers.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.AppConstants;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission;
import com.zenrovel.sdk.cashbutton.core.network.Envelope;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback;

import java.util.HashMap;

import kotlin.Pair;

import lib.collections.MapUtils;

public final class ApiMission {
    public static final ApiMission INSTANCE = new ApiMission();

    /**
     * [GET]
     * 팝업 수신 시 미션 정보 조회 (출석 Only)
     */
    public static final void getMissionUserPopup(IEnvelopeCallback<? super ResMission> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.GET;
        String api = "/mission/user/popup";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // The popup lookup sends exactly the same three parameters as getUser below; only the path
        // and the API version differ.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair<>("missionID", AppConstants.Setting.Mission.INSTANCE.getAttendance())
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResMission.class, callback);
    }

    /**
     * [GET]
     * 미션 사용자 정보 조회
     */
    public static final void getUser(IEnvelopeCallback<? super ResMission> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.GET;
        String api = "/mission/user";
        // Version "1.1.0" differs from the popup call's "1.0.0" even though the parameters are
        // identical, so changing one version string does not change the other.
        String version = "1.1.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair<>("missionID", AppConstants.Setting.Mission.INSTANCE.getAttendance())
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResMission.class, callback);
    }

    /**
     * [POST]
     * 미션 액션 처리
     */
    public static final void postAction(IEnvelopeCallback<? super ResMission> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.POST;
        String api = "/mission/action";
        String version = "1.1.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // No parameter names the action itself; the request carries only the app ID, the user ID
        // and the attendance mission ID.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair<>("missionID", AppConstants.Setting.Mission.INSTANCE.getAttendance())
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResMission.class, callback);
    }

    /**
     * [POST]
     * 미션 보상 지급 요청
     */
    public static final void postGive(String giveID, IEnvelopeCallback<? super ResMission> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.POST;
        String api = "/mission/reward/give";
        String version = "1.1.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // giveID is the only value the caller supplies; it travels beside the same three IDs that
        // each other mission call sends.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair<>("giveID", giveID),
                new Pair<>("missionID", AppConstants.Setting.Mission.INSTANCE.getAttendance())
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResMission.class, callback);
    }
}
