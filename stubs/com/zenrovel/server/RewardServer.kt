// Stand-in for the CashButton SDK's reward server (its account, sign-in, cash, cash box, ticket,
// roulette, banking, inventory, invite, mission, item pick, news, support, version, client event and
// advertising endpoints), which can't be had: an HTTPS server on the loopback address that answers
// the SDK's requests from what they send and what its RewardStore keeps. The setting
// "cashbutton.server" points the SDK at it. Phone verification answers as a sign-in stand-in (no
// text message is sent; any code is taken), a bank's real-name check finds only the account
// holders put in the store, and advertising has no campaigns.
package com.zenrovel.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import javax.net.ssl.SSLContext

class RewardServer(sslContext: SSLContext, val store: RewardStore = RewardStore()) {

    private class Reply(val status: Int, val body: Any)

    private val server: HttpsServer = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        httpsConfigurator = HttpsConfigurator(sslContext)
        createContext("/") { exchange -> handle(exchange) }
    }

    /** The base URL to set as "cashbutton.server". */
    val url: String get() = "https://127.0.0.1:${server.address.port}"

    fun start(): RewardServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val text = exchange.requestBody.readBytes().decodeToString()
            val args = when (exchange.requestMethod) {
                "GET", "DELETE" -> query(exchange.requestURI.rawQuery)
                else -> if (text.isBlank()) JSONObject() else JSONObject(text)
            }
            val bearer = exchange.requestHeaders.getFirst("Authorization")
                ?.takeIf { it.startsWith("bearer ", ignoreCase = true) }?.substring(7)
            synchronized(store) { route(exchange.requestMethod, exchange.requestURI.path, args, store.userByToken(bearer)) }
        } catch (e: Exception) {
            fail(400, "err_bad_request", e.toString())
        }
        val bytes = reply.body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(raw: String?): JSONObject = JSONObject().apply {
        raw?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val key = URLDecoder.decode(it.substringBefore('='), "UTF-8")
            put(key, URLDecoder.decode(it.substringAfter('=', ""), "UTF-8"))
        }
    }

    private fun ok(body: Any = JSONObject()) = Reply(200, body)

    private fun fail(status: Int, code: String, message: String) =
        Reply(status, JSONObject().put("status", status).put("code", code).put("message", message))

    private fun route(method: String, path: String, args: JSONObject, user: RewardStore.User?): Reply {
        when ("$method $path") {
            "PUT /user/login" -> return login(args)
            "GET /app/settings" -> return ok(store.settings)
            "GET /version" -> return ok(store.version)
            "GET /support/notices" -> return ok(JSONObject().put("items", store.array(store.notices.drop(args.optInt("offset")).take(args.optInt("limit", 50)))))
            "GET /support/notice" -> return store.notices.firstOrNull { it.optString("noticeID") == args.optString("noticeID") }
                ?.let { ok(it) } ?: fail(404, "err_not_found_notice", "공지사항을 찾을 수 없습니다.")
            "GET /support/popups" -> return ok(JSONObject().put("items", store.array(store.popups)))
            "GET /roulette/games" -> return ok(store.array(store.rouletteGames))
            "GET /roulette/game" -> return game(args.optString("rouletteID"))?.let { ok(it) }
                ?: fail(404, "err_not_found_roulette", "룰렛을 찾을 수 없습니다.")
            "GET /roulette/ranking" -> return ok(store.array(store.rouletteRanking))
            "GET /banking/banks" -> return ok(store.array(store.banks))
            "GET /invite" -> return ok(store.invite)
            "POST /phone/verification" -> return verification(args)
            "PUT /phone/verification" -> return verify(args, user)
        }
        user ?: return fail(401, "err_invalid_token", "로그인이 필요합니다.")
        return when ("$method $path") {
            "GET /user/token" -> ok(JSONObject().put("userID", user.userID))
            "GET /user/me" -> ok(me(user))
            "GET /user/nickname" -> nickname(args.optString("nickname"), user) ?: ok()
            "POST /user/userTerms" -> ok().also { user.termsAgreed = true }
            "PUT /user/logout" -> ok().also { store.tokens.values.remove(user.userID) }
            "PUT /user/me" -> updateMe(args, user)
            "POST /user/link" -> link(args, user)
            "PUT /user/withdraw" -> ok().also { store.users.remove(user.userID); store.tokens.values.removeAll { it == user.userID } }
            "POST /user/recovery" -> store.users.values.firstOrNull { it.phone.isNotEmpty() && it.phone == args.optString("phone") }
                ?.let { ok(JSONObject().put("email", it.email).put("recoveryCode", it.providerUserID)) }
                ?: fail(404, "err_not_found_user", "가입된 회원을 찾을 수 없습니다.")
            "GET /cash/balance" -> ok(JSONObject().put("balance", user.balance))
            "GET /cash/button" -> ok(JSONObject().put("cash", coins(user)))
            "POST /cash/button" -> ok(JSONObject().put("cash", coins(user))).also { collectCoins(user) }
            "GET /cash/history" -> ok(history(user))
            "POST /cash/use" -> useCash(args, user)
            "GET /cashbox/user" -> ok(JSONObject().put("isAvailable", user.cashBoxAvailable).put("isFirst", user.cashBoxFirst))
            "POST /cashbox/use" -> openCashBox(user)
            "GET /client/event" -> ok(JSONObject().put("queueCount", 0))
            "POST /client/log" -> ok().also { store.logs.add(args.optString("name")) }
            "GET /inventory/items" -> ok(store.array(user.inventory))
            "GET /inventory/item" -> item(args, user)?.let { ok(it) } ?: fail(404, "err_not_found_item", "보관함에 없는 상품입니다.")
            "PUT /inventory/item/use", "PUT /inventory/item/use/complete" -> item(args, user)
                ?.let { ok().also { _ -> it.put("isUsed", true).put("status", 3) } }
                ?: fail(404, "err_not_found_item", "보관함에 없는 상품입니다.")
            "GET /inventory/item/ticket" -> ticket(args.optString("itemID"), user)
            "POST /inventory/item/ticket" -> ticket(args.optString("itemID"), user, add = 1)
            "GET /inventory/item/ticket/count" -> ok(JSONArray().apply {
                args.optString("itemIDs").split(',').filter { it.isNotEmpty() }.forEach {
                    put(JSONObject().put("itemID", it).put("count", user.tickets[it] ?: 0))
                }
            })
            "POST /invite/user" -> inviteUser(args.optString("inviteCode"), user)
            "POST /roulette/participate" -> participate(args.optString("rouletteID"), user)
            "GET /banking/realname" -> store.accountHolders["${args.optString("bankCode")}:${args.optString("accountNumber")}"]
                ?.let { ok(JSONObject().put("bankCode", args.optString("bankCode")).put("accountNumber", args.optString("accountNumber")).put("accountName", it)) }
                ?: fail(404, "err_not_found_account", "계좌를 확인할 수 없습니다.")
            "POST /banking/transfer" -> transfer(args, user)
            "GET /mission/user/popup", "GET /mission/user", "POST /mission/action" ->
                ok(JSONObject().put("actionID", args.optString("missionID")).put("isComplete", false).put("userMissionState", JSONArray()))
            "POST /mission/reward/give" -> fail(404, "err_not_participate_mission", "참여 중인 미션이 없습니다.")
            "GET /app/dashboard" -> ok(store.array(store.dashboard))
            "GET /itempick/pickitems" -> ok(store.array(store.pickItems))
            "GET /itempick/pickitem" -> store.pickItems.flatMap { group -> group.optJSONArray("items")?.let { a -> (0 until a.length()).map { a.getJSONObject(it) } } ?: emptyList() }
                .firstOrNull { it.optString("pickItemID") == args.optString("pickItemID") }
                ?.let { ok(it) } ?: fail(404, "err_not_found_pick_item", "응모 상품을 찾을 수 없습니다.")
            "GET /itempick/pick/winner" -> ok(JSONArray())
            "POST /itempick/pick" -> fail(400, "err_pick_closed", "응모가 마감되었습니다.")
            "GET /news/contents" -> ok(JSONObject().put("page", args.optInt("page", 1)).put("hasMore", false).put("items", store.array(store.news)))
            "GET /news/content" -> store.news.firstOrNull { it.optString("newsID") == args.optString("newsID") }
                ?.let { ok(it) } ?: fail(404, "err_not_found_news", "뉴스를 찾을 수 없습니다.")
            "POST /news/reward" -> fail(400, "err_not_already_reward", "적립할 수 없는 뉴스입니다.")
            "GET /support/contact/rewards" -> ok(JSONArray())
            "POST /support/contact/reward" -> ok()
            "GET /advertising/offerwalls", "GET /advertising/postback/rewards" -> ok(JSONArray())
            "GET /advertising/offerwalls/available" -> ok(JSONObject().put("totalAvailableReward", 0))
            "GET /advertising/banner/direct/reward" -> ok(JSONObject().put("rewardable", false).put("reward", 0))
            "POST /advertising/offerwall/impression", "POST /advertising/offerwall/click",
            "POST /advertising/offerwall/close", "POST /advertising/offerwall/conversion",
            "POST /advertising/banner/direct/reward" -> fail(404, "err_fail_click_not_exists", "참여할 수 있는 광고가 없습니다.")
            else -> fail(404, "err_not_found", "$method $path")
        }
    }

    private fun login(args: JSONObject): Reply {
        val user = when (args.optString("provider")) {
            "guest" -> store.guest(args.optString("appInstanceID"))
            "recovery" -> store.users.values.firstOrNull { it.provider == "recovery" && it.providerUserID == args.optString("recoveryCode") }
                ?: return fail(404, "err_not_found_user", "회원코드를 확인해 주세요.")
            else -> return fail(400, "err_invalid_provider", "지원하지 않는 로그인입니다.")
        }
        return ok(JSONObject().put("accessToken", store.signIn(user)).put("tokenType", "bearer"))
    }

    private fun me(user: RewardStore.User) = JSONObject()
        .put("userID", user.userID)
        .put("provider", user.provider)
        .put("providerUserID", user.providerUserID)
        .put("email", user.email)
        .put("emailVerified", user.emailVerified)
        .put("phone", user.phone)
        .put("phoneVerified", user.phoneVerified)
        .put("state", 1)
        .put("appUser", JSONObject()
            .put("nickname", user.nickname)
            .put("gender", user.gender)
            .put("birthDate", user.birthDate)
            .put("state", 1)
            .put("inviteCode", user.inviteCode))
        .put("terms", JSONObject().put("collectPersonalData", JSONObject().put("type", 1).put("agree", user.termsAgreed).put("content", "")))

    /** Null when [nickname] may be taken by [user]; else the refusal. */
    private fun nickname(nickname: String, user: RewardStore.User): Reply? = when {
        nickname.isBlank() -> fail(400, "err_invalid_nickname", "닉네임을 입력해 주세요.")
        store.users.values.any { it !== user && it.nickname.equals(nickname, ignoreCase = true) } ->
            fail(409, "err_duplicate_nickname", "이미 사용 중인 닉네임입니다.")
        else -> null
    }

    private fun updateMe(args: JSONObject, user: RewardStore.User): Reply {
        if (args.has("nickname")) nickname(args.getString("nickname"), user)?.let { return it }
        if (args.has("phone")) user.phone = args.getString("phone")
        if (args.has("phoneVerified")) user.phoneVerified = args.getBoolean("phoneVerified")
        if (args.has("email")) user.email = args.getString("email")
        if (args.has("emailVerified")) user.emailVerified = args.getBoolean("emailVerified")
        if (args.has("nickname")) user.nickname = args.getString("nickname")
        if (args.has("gender")) user.gender = args.getString("gender")
        if (args.has("birthYear")) user.birthDate = args.getString("birthYear")
        return ok()
    }

    /** A guest becomes a member: the profile it sends is kept under the recovery code it chose. */
    private fun link(args: JSONObject, user: RewardStore.User): Reply {
        nickname(args.optString("nickname"), user)?.let { return it }
        if (args.optString("providerUserID").isEmpty()) return fail(400, "err_invalid_recovery_code", "회원코드가 없습니다.")
        user.provider = "recovery"
        user.providerUserID = args.getString("providerUserID")
        user.nickname = args.getString("nickname")
        user.phone = args.optString("phone", user.phone)
        user.phoneVerified = args.optBoolean("phoneVerified", user.phoneVerified)
        user.email = args.optString("email", user.email)
        user.gender = args.optString("gender", user.gender)
        user.birthDate = args.optString("birthDate", user.birthDate)
        return ok(JSONObject().put("accessToken", store.signIn(user)).put("tokenType", "bearer"))
    }

    private fun verification(args: JSONObject): Reply {
        val phone = args.optString("phone").filter { it.isDigit() }
        if (phone.length !in 10..11) return fail(400, "err_invalid_phone", "휴대폰 번호를 확인해 주세요.")
        val id = UUID.randomUUID().toString()
        store.verifications[id] = phone
        return ok(JSONObject().put("verificationID", id))
    }

    private fun verify(args: JSONObject, user: RewardStore.User?): Reply {
        val phone = store.verifications[args.optString("verificationID")]
            ?: return fail(404, "err_not_found_verification", "인증번호를 다시 요청해 주세요.")
        if (args.optString("code").isBlank()) return fail(400, "err_invalid_code", "인증번호를 입력해 주세요.")
        val inUse = store.users.values.any { it !== user && it.phone == phone && it.phoneVerified }
        return ok(JSONObject().put("isInUse", inUse))
    }

    /** The button's coins: its setting's cash for each full term since the last collection, up to its maximum. */
    private val collected = mutableMapOf<String, Long>()

    private fun coins(user: RewardStore.User): Int {
        val refresh = store.settings.optJSONObject("buttonRefresh") ?: return user.coin
        val since = collected.getOrPut(user.userID) { System.currentTimeMillis() }
        val terms = (System.currentTimeMillis() - since) / refresh.optLong("term", 420000).coerceAtLeast(1)
        return (user.coin + terms * refresh.optInt("cash")).toInt().coerceAtMost(refresh.optInt("maximumCash", 70))
    }

    private fun collectCoins(user: RewardStore.User) {
        val coins = coins(user)
        if (coins > 0) store.addCash(user, coins, "캐시버튼 적립")
        user.coin = 0
        collected[user.userID] = System.currentTimeMillis()
    }

    private fun history(user: RewardStore.User): JSONObject {
        val today = DateTime().withTimeAtStartOfDay()
        fun earnedOn(day: DateTime) = user.history.filter {
            it.optInt("cash") > 0 && DateTime.parse(it.getString("createDateTime")).withTimeAtStartOfDay() == day
        }.sumOf { it.optInt("cash") }
        return JSONObject()
            .put("button", JSONObject().put("today", earnedOn(today)).put("yesterday", earnedOn(today.minusDays(1)))
                .put("beforeYesterday", earnedOn(today.minusDays(2))))
            .put("history", store.array(user.history))
    }

    private fun useCash(args: JSONObject, user: RewardStore.User): Reply {
        val cash = args.optInt("cash")
        if (cash <= 0) return fail(400, "err_invalid_cash", "사용할 캐시를 확인해 주세요.")
        if (cash > user.balance) return fail(400, "err_not_enough_cash", "캐시가 부족합니다.")
        store.addCash(user, -cash, args.optString("description"))
        return ok(JSONObject().put("cashTransactionID", UUID.randomUUID().toString()).put("balance", user.balance))
    }

    private fun openCashBox(user: RewardStore.User): Reply {
        if (!user.cashBoxAvailable) return fail(400, "err_cash_box_not_available", "오늘은 캐시박스를 모두 열었습니다.")
        user.cashBoxAvailable = false
        user.cashBoxFirst = false
        val reward = store.cashBoxReward
        if (reward > 0) store.addCash(user, reward, "캐시박스")
        return ok(JSONObject().put("isWin", reward > 0).put("rewardText", if (reward > 0) "${reward}캐시" else ""))
    }

    private fun item(args: JSONObject, user: RewardStore.User): JSONObject? =
        user.inventory.firstOrNull { it.optString("storeID") == args.optString("storeID") }

    /** A ticket item: how many the user received today (its count) as the SDK reads it; adding one receives one. */
    private fun ticket(itemID: String, user: RewardStore.User, add: Int = 0): Reply {
        val today = "${DateTime().toString("yyyyMMdd")}:$itemID"
        if (add > 0) {
            user.tickets[itemID] = (user.tickets[itemID] ?: 0) + add
            user.ticketsReceived[today] = (user.ticketsReceived[today] ?: 0) + add
        }
        return ok(JSONObject().put("itemID", itemID).put("ticketCount", user.ticketsReceived[today] ?: 0).put("ticketLimitCount", 0))
    }

    private fun inviteUser(code: String, user: RewardStore.User): Reply {
        val inviter = store.users.values.firstOrNull { it.inviteCode.equals(code, ignoreCase = true) }
        return when {
            inviter == null -> fail(404, "err_not_found_invite_code", "추천인 코드를 확인해 주세요.")
            inviter === user -> fail(400, "err_own_invite_code", "본인의 추천인 코드는 입력할 수 없습니다.")
            user.invitedBy != null -> fail(409, "err_already_invited", "이미 추천인 코드를 입력했습니다.")
            else -> ok().also { user.invitedBy = inviter.userID }
        }
    }

    private fun game(rouletteID: String): JSONObject? = store.rouletteGames.firstOrNull { it.optString("rouletteID") == rouletteID }

    /**
     * A play pays the game's participation items (its "participateItems": a ticket item and how many)
     * and gives the first of the game's prizes that the store keeps under "rewards" ({rewardID,
     * rewardGrade, rewardText, cash}; grade 1 is a win), adding its cash to the balance.
     */
    private fun participate(rouletteID: String, user: RewardStore.User): Reply {
        val game = game(rouletteID) ?: return fail(404, "err_not_found_roulette", "룰렛을 찾을 수 없습니다.")
        val costs = game.optJSONArray("participateItems") ?: JSONArray()
        val prices = (0 until costs.length()).map { costs.getJSONObject(it) }
        if (prices.any { (user.tickets[it.optString("itemID")] ?: 0) < it.optInt("amount") }) {
            return fail(400, "err_not_enough_ticket", "티켓이 부족합니다.")
        }
        val prize = game.optJSONArray("rewards")?.optJSONObject(0)
            ?: return fail(400, "err_roulette_no_reward", "준비된 상품이 없습니다.")
        prices.forEach { user.tickets[it.optString("itemID")] = user.tickets.getValue(it.optString("itemID")) - it.optInt("amount") }
        if (prize.optInt("cash") > 0) store.addCash(user, prize.optInt("cash"), game.optString("title"))
        return ok(JSONObject().put("rewardID", prize.optString("rewardID")).put("rewardGrade", prize.optInt("rewardGrade"))
            .put("rewardText", prize.optString("rewardText")))
    }

    /** A withdrawal to a bank account the real-name check knows, paid from the balance. */
    private fun transfer(args: JSONObject, user: RewardStore.User): Reply {
        val account = "${args.optString("bankCode")}:${args.optString("accountNumber")}"
        val cash = args.optInt("cash")
        return when {
            args.optString("accountNumber").isEmpty() -> fail(400, "err_invalid_account", "계좌번호를 입력해 주세요.")
            store.accountHolders[account] == null -> fail(404, "err_not_found_account", "계좌를 확인할 수 없습니다.")
            cash <= 0 || cash > user.balance -> fail(400, "err_not_enough_cash", "캐시가 부족합니다.")
            else -> {
                store.addCash(user, -cash, "출금", account)
                ok(JSONObject().put("success", true).put("balance", user.balance))
            }
        }
    }
}
