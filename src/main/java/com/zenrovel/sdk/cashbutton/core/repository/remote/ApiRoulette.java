/*
 * Wraps the roulette endpoints: one game, all games, the ranking, and taking part in a game. All
 * calls use bearer authorization and version "1.0.0", but they differ in what they send. getGames
 * sends only the app ID, getGame adds the roulette ID, getRanking builds no query map, and
 * postParticipate is the only one that sends the user ID. Each enqueues its Envelope with the
 * matching response class and the caller's callback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.AppConstants;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResParticipateRoulette;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRanking;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteGame;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteGames;
import com.zenrovel.sdk.cashbutton.core.network.Envelope;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback;

import java.util.HashMap;

import kotlin.Pair;

import lib.collections.MapUtils;

public final class ApiRoulette {
    public static final ApiRoulette INSTANCE = new ApiRoulette();

    /**
     * [GET]
     * 개별 룰렛 게임 정보 조회
     */
    public static final void getGame(String rouletteID,
                              IEnvelopeCallback<? super ResRouletteGame> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.GET;
        String api = "/roulette/game";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // No user ID is sent, so this request names only the app and the roulette; the answer
        // cannot carry per-user state unless the bearer token supplies it.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("rouletteID", rouletteID)
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResRouletteGame.class, callback);
    }

    /**
     * [GET]
     * 복수의 룰렛 게임 정보 조회
     */
    public static final void getGames(IEnvelopeCallback<? super ResRouletteGames> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.GET;
        String api = "/roulette/games";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // Only the app ID is sent, so the list is not narrowed by user or by roulette in this
        // request.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease())
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResRouletteGames.class, callback);
    }

    /**
     * [GET]
     * 룰렛 랭킹 조회
     */
    public static final void getRanking(IEnvelopeCallback<? super ResRanking> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.GET;
        String api = "/roulette/ranking";
        String version = "1.0.0";
        // No query map is built for the ranking, so this code sends neither the app ID nor the
        // user ID. It uses the longer Envelope constructor in place of the six-argument one the
        // other calls use.
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // query parameters left at their default
        new Envelope(methodType, api, version, auth, null, null, 32, null)
                .enqueue(ResRanking.class, callback);
    }

    /**
     * [POST]
     * 룰렛 게임 참여 요청
     */
    public static final void postParticipate(String rouletteID,
                                      IEnvelopeCallback<? super ResParticipateRoulette> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.POST;
        String api = "/roulette/participate";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // Taking part is the only roulette request that attaches the user ID, next to the app ID
        // and the chosen roulette ID.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair<>("rouletteID", rouletteID)
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResParticipateRoulette.class, callback);
    }
}
