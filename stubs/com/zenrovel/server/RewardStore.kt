// Stand-in for the data behind the CashButton SDK's reward server, which can't be had: what the
// server stand-in (RewardServer) keeps in memory. Users and their sign-in tokens, cash balances with
// their history, button coins, tickets and inventory come from the requests; the catalogs the
// server would hold (notices, roulette games, banks and account holders, invite text, settings,
// ...) are empty until whoever starts the stand-in puts entries in them.
package com.zenrovel.server

import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class RewardStore {

    class User(val userID: String, var provider: String, var providerUserID: String, val appInstanceID: String) {
        var nickname = ""
        var gender = ""
        var birthDate = ""
        var email = ""
        var emailVerified = false
        var phone = ""
        var phoneVerified = false
        var termsAgreed = false
        val inviteCode: String = userID.take(8).uppercase()
        var invitedBy: String? = null
        var balance = 0
        var coin = 0
        val history = mutableListOf<JSONObject>()
        val tickets = mutableMapOf<String, Int>()

        /** Tickets received, by "yyyyMMdd:itemID". */
        val ticketsReceived = mutableMapOf<String, Int>()
        val inventory = mutableListOf<JSONObject>()
        var cashBoxAvailable = true
        var cashBoxFirst = true
    }

    val users = mutableMapOf<String, User>()
    val tokens = mutableMapOf<String, String>()
    val verifications = mutableMapOf<String, String>()
    val recoveryCodes = mutableMapOf<String, String>()
    val logs = mutableListOf<String>()

    /** GET /app/settings answers this object; empty, the SDK keeps its defaults. */
    var settings = JSONObject()
    val notices = mutableListOf<JSONObject>()
    val popups = mutableListOf<JSONObject>()
    val rouletteGames = mutableListOf<JSONObject>()
    val rouletteRanking = mutableListOf<JSONObject>()
    val banks = mutableListOf<JSONObject>()

    /** Account holders by "bankCode:accountNumber", as a bank's real-name check would find them. */
    val accountHolders = mutableMapOf<String, String>()
    val dashboard = mutableListOf<JSONObject>()
    val pickItems = mutableListOf<JSONObject>()
    val news = mutableListOf<JSONObject>()
    var invite = JSONObject()
    var version = JSONObject()

    /** The cash a cash box gives when it is opened. */
    var cashBoxReward = 0

    @Synchronized
    fun signIn(user: User): String {
        val token = UUID.randomUUID().toString()
        tokens[token] = user.userID
        return token
    }

    @Synchronized
    fun guest(appInstanceID: String): User =
        users.values.firstOrNull { it.appInstanceID == appInstanceID && it.provider == "guest" }
            ?: newUser("guest", "", appInstanceID)

    @Synchronized
    fun newUser(provider: String, providerUserID: String, appInstanceID: String): User {
        val user = User(UUID.randomUUID().toString().replace("-", ""), provider, providerUserID, appInstanceID)
        users[user.userID] = user
        return user
    }

    @Synchronized
    fun userByToken(token: String?): User? = token?.let { tokens[it] }?.let { users[it] }

    /** Adds [cash] (negative to spend) to the user's balance and writes it into the history. */
    @Synchronized
    fun addCash(user: User, cash: Int, subject: String, description: String = "") {
        user.balance += cash
        user.history.add(0, JSONObject()
            .put("cash", cash)
            .put("balance", user.balance)
            .put("type", if (cash >= 0) 1 else 2)
            .put("relationType", if (cash >= 0) 1 else 2)
            .put("subject", subject)
            .put("description", description)
            .put("createDateTime", org.joda.time.DateTime().toString()))
    }

    fun array(items: List<JSONObject>) = JSONArray().apply { items.forEach { put(it) } }
}
