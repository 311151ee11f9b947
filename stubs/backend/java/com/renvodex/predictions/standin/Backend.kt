// The stand-in for the app's servers (sign-in, predictions, sports, config, GeoIP, sponsorship), which can't be had here.
package com.renvodex.predictions.standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.sign

/**
 * One local server for every host the app calls: the paths of ServiceHelper on the sign-in,
 * prediction and sports hosts, the app config, GeoIP and the sponsorship dashboard, plus the
 * images and pages those name. What it serves comes from the JSON files under /backend/ on the
 * classpath (stubs/backend/data), where "{{base}}" stands for this server's own URL and match
 * times are hours from the server's start. What the app posts (accounts, predictions, groups,
 * invitations, challenge joins) is kept in memory for the life of the server. The bearer tokens
 * it issues stand for the account that signed in.
 */
class Backend {
    class Account(var userId: Int = 0, var email: String? = null, var userName: String? = null, var password: String? = null,
                  var firstName: String? = null, var lastName: String? = null, var mobileNumber: String? = null,
                  var picture: String? = null, var gender: Int = 0)
    class Player(var personId: Int = 0, var personName: String? = null, var personPositionId: Int = 0, var personPositionName: String? = null)
    class Team(var teamId: Int = 0, var teamName: String? = null, var players: List<Player> = emptyList())
    class Round(var id: Int = 0, var name: String? = null)
    class Champ(var champId: Int = 0, var champName: String? = null, var coverageTypeId: Int = 2, var championshipTypeId: Int = 1,
                var isActive: Boolean = true, var hoursToDisablePredictions: Float = 1f, var rounds: List<Round> = emptyList())
    class Match(var matchId: Int = 0, var championshipId: Int = 0, var roundId: Int = 0, var week: Int = 0, var homeTeamId: Int = 0,
                var awayTeamId: Int = 0, var startsInHours: Double = 0.0, var matchStatusId: Int = 1, var matchStatusString: String? = null,
                var homeTeamScore: Int? = null, var awayTeamScore: Int? = null)
    class Challenge(var id: Int = 0, var name: String? = null, var championshipId: Int = 0, var coverageTypeId: Int = 2, var image: String? = null,
                    var maxUsers: Int = 0, var matchIds: List<Int> = emptyList(), val members: MutableList<Int> = mutableListOf())
    class Group(var id: Int = 0, var groupName: String? = null, var groupImage: String? = null, var code: String? = null,
                var ownerSSOUserId: Int = 0, var championshipId: Int = 0,
                val members: MutableList<Int> = mutableListOf(), val invited: MutableList<Int> = mutableListOf())
    class Prediction(var userId: Int = 0, var matchId: Int = 0, var home: Int? = null, var away: Int? = null, var full: JsonObject? = null)
    class Stat(var homeTeamId: Int = 0, var awayTeamId: Int = 0, var homeTeamWin: Int = 0, var awayTeamWin: Int = 0, var matchDraw: Int = 0)
    class Home(var featuredChampionships: List<Int> = emptyList(), var featuredChallenges: List<Int> = emptyList())

    private class Fail(val code: Int) : RuntimeException()

    private val gson = Gson()
    private val server = MockWebServer()
    private val startedAt = System.currentTimeMillis() / 60_000 * 60_000
    private var base = ""
    private lateinit var accounts: MutableList<Account>
    private lateinit var teams: Map<Int, Team>
    private lateinit var champs: List<Champ>
    private lateinit var matches: List<Match>
    private lateinit var challenges: List<Challenge>
    private lateinit var groups: MutableList<Group>
    private lateinit var predictions: MutableList<Prediction>
    private lateinit var stats: List<Stat>
    private lateinit var home: Home
    private val ssoTokens = HashMap<String, Int>()
    private val predictTokens = HashMap<String, Int?>()   // null: a token issued without a signed-in account
    private val images = HashMap<String, ByteArray>()
    /** The path of every request answered, in order. */
    val paths: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Starts on a free port of 127.0.0.1 and returns the base URL, e.g. http://127.0.0.1:PORT/. */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@Backend) {
                paths.add(request.requestUrl!!.encodedPath)
                try {
                    route(request)
                } catch (e: Fail) {
                    status(e.code)
                } catch (e: JsonParseException) {
                    status(400)
                } catch (e: IllegalStateException) {
                    status(400)
                } catch (e: NumberFormatException) {
                    status(400)
                } catch (e: Exception) {
                    e.printStackTrace(); status(500)
                }
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        base = "http://127.0.0.1:${server.port}/"
        accounts = load("accounts.json"); teams = load<List<Team>>("teams.json").associateBy { it.teamId }
        champs = load("championships.json"); matches = load("matches.json"); challenges = load("challenges.json")
        groups = load("groups.json"); predictions = load("predictions.json"); stats = load("statistics.json"); home = load("home.json")
        return base
    }

    fun shutdown() = server.shutdown()

    /** Kicks a match off, as its start time would: predictions on it close. */
    fun kickOff(matchId: Int) = synchronized(this) { match(matchId)?.matchStatusId = 3 }

    private fun text(name: String) = javaClass.getResource("/backend/$name")?.readText()?.replace("{{base}}", base)
    private inline fun <reified T> load(name: String): T = gson.fromJson(text(name), object : TypeToken<T>() {}.type)

    private fun status(code: Int) = MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody("{\"status\":$code}")
    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body)
    private fun ok(body: Any?) = json(gson.toJson(body))
    private fun fail(code: Int): Nothing = throw Fail(code)

    private fun route(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val p = url.pathSegments.filter { it.isNotEmpty() }.joinToString("/")
        // The sign-in server serves each account's current picture at profile/{userId}.png.
        val file = Regex("profile/(\\d+)\\.png").matchEntire(p)?.let { account(it.groupValues[1].toInt())?.picture?.removePrefix(base) ?: fail(404) } ?: p
        val body = r.body.readUtf8()
        val method = r.method ?: ""
        val get = method == "GET"
        when {
            get && p == "AndroidApp/predictappinfo.txt" -> return json(text("config.json")!!)
            get && p == "dashboard.json" -> return json(text("dashboard.json")!!)
            get && p == "api/GeoIP" -> return json(JsonParser.parseString(text("geoip.json")!!).asJsonObject
                .apply { getAsJsonObject("countryObject").addProperty("ip", url.queryParameter("ip")) }.toString())
            get && (file.startsWith("images/") || file.startsWith("pages/")) -> {
                val bytes = images[file.removePrefix("images/")] ?: javaClass.getResource("/backend/$file")?.readBytes() ?: fail(404)
                return MockResponse().setHeader("Content-Type", if (file.endsWith(".png")) "image/png" else "text/html; charset=utf-8")
                    .setBody(Buffer().write(bytes))
            }
            // Sports engine (service 1): the championships whose ids the filter names, or all.
            get && p == "api/championships" -> {
                val ids = Regex("\\d+").findAll(url.queryParameter("\$filter") ?: "").map { it.value.toInt() }.toSet()
                return ok(mapOf("data" to champs.filter { ids.isEmpty() || it.champId in ids }.map {
                    mapOf("Id" to it.champId, "Name" to it.champName, "ChampionshipTypeId" to it.championshipTypeId, "Rounds" to it.rounds)
                }))
            }
            method == "POST" && p == "token" -> return token(body.split("&").filter { "=" in it }
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") })
        }
        val bearer = r.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        if (p.startsWith("api/")) return account("$method ${p.lowercase()}", body, accounts.firstOrNull { it.userId == bearer?.let { b -> ssoTokens[b] } })
        if (bearer == null || !predictTokens.containsKey(bearer)) fail(401)
        return predict(method, url.pathSegments, { url.queryParameter(it) }, body, predictTokens[bearer])
    }

    // ---- Sign-in (SSO) ----

    /** Both token requests share the path: the prediction one carries client_secret (and ssoToken once signed in). */
    private fun token(f: Map<String, String>): MockResponse {
        if (f["grant_type"] != "password") fail(400)
        if (f.containsKey("client_secret")) {
            val sso = f["ssoToken"]
            val userId = if (sso.isNullOrEmpty()) null else ssoTokens[sso] ?: fail(400)
            if (userId != null && f["ssoUserId"] != userId.toString()) fail(400)
            val t = UUID.randomUUID().toString()
            predictTokens[t] = userId
            // Neither kind of token issued here is ever refused for its age, whatever expires_in
            // says, unlike an OAuth 2.0 server, which rejects a bearer token once that lifetime
            // has passed.
            return ok(mapOf("access_token" to t, "token_type" to "bearer", "expires_in" to 86400))
        }
        val a = find(f["UserName"]) ?: fail(400)
        if (a.password == null || a.password != f["Password"]) fail(400)
        return ok(signIn(a))
    }

    private fun signIn(a: Account): Map<String, Any?> {
        val t = UUID.randomUUID().toString()
        ssoTokens[t] = a.userId
        return accountView(a) + mapOf("access_token" to t, "token_type" to "bearer", "expires_in" to 86400)
    }

    private fun account(call: String, body: String, me: Account?): MockResponse {
        when (call) {
            "POST api/register" -> {
                val o = obj(body)
                val email = o.text("email") ?: fail(400)
                val password = o.text("password") ?: fail(400)
                if (find(email) != null || find(o.text("userName")) != null) fail(409)
                val a = Account(newId(accounts.map { it.userId }, 1000), email, o.text("userName"), password, o.text("firstName"),
                    o.text("lastName"), o.text("mobileNumber"), gender = o.int("gender") ?: 0)
                a.picture = image("user/${a.userId}.png", o.text("image"))
                accounts.add(a)
                return ok(accountView(a))
            }
            "POST api/forgotpassword" -> return if (find(gson.fromJson(body, String::class.java)) != null) ok(true) else fail(400)
            "POST api/externallogin" -> {
                val o = obj(body)
                val name = o.text("userName") ?: fail(400)
                val a = find(name) ?: Account(newId(accounts.map { it.userId }, 1000), name, name, null, o.text("firstName"),
                    o.text("lastName"), picture = o.text("profilePicture")).also { accounts.add(it) }
                return ok(signIn(a))
            }
        }
        me ?: fail(401)
        when (call) {
            "GET api/account" -> return ok(accountView(me))
            "PUT api/account" -> {
                val o = obj(body)
                if (o.int("id") != me.userId) fail(403)
                val email = o.text("email")
                val name = o.text("userName")
                if (accounts.any { it !== me && (same(it.email, email) || same(it.userName, name)) }) fail(409)
                email?.let { me.email = it }; name?.let { me.userName = it }
                o.text("firstName")?.let { me.firstName = it }; o.text("lastName")?.let { me.lastName = it }
                o.text("mobileNumber")?.let { me.mobileNumber = it }
                image("user/${me.userId}.png", o.text("profilePicture"))?.let { me.picture = it }
                return ok(accountView(me))
            }
            "POST api/changepassword" -> {
                val o = obj(body)
                if (o.str("oldPassword") != me.password) fail(400)
                me.password = o.text("newPassword") ?: fail(400)
                return ok(true)
            }
            "DELETE api/deleteuser" -> {
                val id = me.userId
                accounts.remove(me); ssoTokens.values.removeAll { it == id }; predictTokens.values.removeAll { it == id }
                predictions.removeAll { it.userId == id }
                challenges.forEach { it.members.remove(id) }
                groups.forEach { g -> g.members.remove(id); g.invited.remove(id); if (g.ownerSSOUserId == id && g.members.isNotEmpty()) g.ownerSSOUserId = g.members[0] }
                groups.removeAll { it.members.isEmpty() }
                return ok(true)
            }
        }
        fail(404)
    }

    // ---- Prediction server ----

    private fun predict(method: String, segments: List<String>, q: (String) -> String?, body: String, uid: Int?): MockResponse {
        val shape = segments.joinToString("/") { if (it.toIntOrNull() != null) "#" else it }
        val n = segments.mapNotNull { it.toIntOrNull() }
        val need = { uid ?: fail(401) }
        val qInt = { k: String -> q(k)?.toIntOrNull() }
        return when ("$method $shape") {
            "GET activechamps" -> ok(champs.filter { it.isActive }.map { champView(it, uid) })
            "GET user/champsrank/page/#/pageSize/#" ->
                ok(mapOf("champsRank" to champs.filter { uid != null && uid in predictors(it) }.paged(n[0], n[1]).map { champView(it, uid) }))
            "GET predictionbulk/page/#/pageSize/#" -> {
                val c = champ(qInt("champId"))
                val now = System.currentTimeMillis()
                val all = filtered(matches.filter { c == null || it.championshipId == c.champId }, q)
                val list = if (q("type") == "predicted") all.filter { date(it) <= now || it.matchStatusId !in OPEN || pred(uid, it.matchId) != null }.sortedByDescending(::date)
                           else all.filter { it.matchStatusId in OPEN && date(it) > now }.sortedBy(::date)
                ok(mapOf("hoursToDisablePredictions" to (c?.hoursToDisablePredictions ?: 0f), "champMenu" to c?.let { champView(it, uid) },
                    "rounds" to c?.rounds, "teams" to matches.filter { it.championshipId == c?.champId }.flatMap { listOf(it.homeTeamId, it.awayTeamId) }
                        .distinct().mapNotNull { teams[it] }.map { mapOf("teamId" to it.teamId, "teamName" to it.teamName) },
                    "matches" to list.paged(n[0], n[1]).map { matchView(it, uid) }))
            }
            "POST predictionbulk" -> {
                val me = need()
                ok(JsonParser.parseString(body).asJsonArray.map { it.asJsonObject }.map { o ->
                    val m = match(o.int("matchId")) ?: fail(400)
                    val open = isOpen(m)
                    if (open) save(me, m.matchId, o.int("PredictedHomeTeamResult"), o.int("PredictedAwayTeamResult"), null)
                    mapOf("matchId" to m.matchId, "championshipId" to m.championshipId, "roundId" to m.roundId, "homeTeamId" to m.homeTeamId,
                        "awayTeamId" to m.awayTeamId, "predictedHomeTeamResult" to o.int("PredictedHomeTeamResult"),
                        "predictedAwayTeamResult" to o.int("PredictedAwayTeamResult"), "matchStartDateUTC" to utc(date(m)),
                        "matchStatusId" to if (open) m.matchStatusId else 4, "matchStatusString" to m.matchStatusString)   // 4: closed, as the app reads it
                })
            }
            "POST prediction" -> {
                val me = need()
                val o = obj(body)
                val m = match(o.int("matchId")) ?: fail(400)
                if (!isOpen(m)) fail(400)
                val result = o.getAsJsonObject("matchResultModel")
                save(me, m.matchId, result?.int("homeTeamResult"), result?.int("awayTeamResult"), o)
                ok(winMore(m, me))
            }
            "GET prediction" -> {
                val m = match(qInt("matchId")) ?: fail(404)
                if (!isOpen(m)) fail(403)
                ok(winMore(m, uid))
            }
            "GET rank/matcheventsscore" -> {
                val m = match(qInt("matchId")) ?: fail(404)
                val who = qInt("userId") ?: uid
                // Someone else's prediction shows only once its match is closed.
                val p = pred(who, m.matchId)?.takeIf { who == uid || !isOpen(m) }
                ok(mapOf("coverageTypeId" to champ(m.championshipId)?.coverageTypeId, "prediction" to p?.let { breakdown(it, m) }, "match" to matchView(m, uid, true)))
            }
            "GET statistics" -> {
                val m = match(qInt("matchId")) ?: fail(404)
                val s = stats.firstOrNull { it.homeTeamId == m.homeTeamId && it.awayTeamId == m.awayTeamId }
                    ?: stats.firstOrNull { it.homeTeamId == m.awayTeamId && it.awayTeamId == m.homeTeamId }
                        ?.let { Stat(m.homeTeamId, m.awayTeamId, it.awayTeamWin, it.homeTeamWin, it.matchDraw) } ?: Stat(m.homeTeamId, m.awayTeamId)
                val total = (s.homeTeamWin + s.awayTeamWin + s.matchDraw).coerceAtLeast(1) / 100f
                ok(mapOf("homeTeamId" to m.homeTeamId, "awayTeamId" to m.awayTeamId, "homeTeamName" to teams[m.homeTeamId]?.teamName,
                    "awayTeamName" to teams[m.awayTeamId]?.teamName, "homeTeamWin" to s.homeTeamWin, "awayTeamWin" to s.awayTeamWin,
                    "matchDraw" to s.matchDraw, "homeTeamWinPercentage" to s.homeTeamWin / total,
                    "awayTeamWinPercentage" to s.awayTeamWin / total, "matchDrawPercentage" to s.matchDraw / total))
            }
            "GET champ/usersrank/page/#/pageSize/#" -> {
                val c = champ(qInt("champId")) ?: fail(404)
                val table = standings(predictors(c), filtered(champMatches(c), q))
                val mine = table.firstOrNull { it["ssoUserId"] == uid }
                ok(mapOf("champUsersRanks" to mapOf("usersRanks" to table.paged(n[0], n[1]), "currentUserRank" to mine?.get("rank"),
                    "currentUserScore" to mine?.get("score"))))
            }
            "POST group" -> {
                val me = need()
                val o = obj(body)
                val c = champ(o.int("championshipId")) ?: fail(400)
                val g = Group(newId(groups.map { it.id }, 300), o.text("groupName") ?: fail(400), null, newCode(), me, c.champId, mutableListOf(me))
                g.groupImage = image("group/${g.id}.png", o.text("groupImage"))
                groups.add(g)
                ok(groupView(g, me))
            }
            "PUT group/#" -> {
                val g = owned(group(n[0]), need())
                val o = obj(body)
                o.text("groupName")?.let { g.groupName = it }
                image("group/${g.id}.png", o.text("groupImage"))?.let { g.groupImage = it }
                champ(o.int("championshipId"))?.let { g.championshipId = it.champId }
                ok(groupView(g, uid))
            }
            "POST group/refreshcode" -> ok(groupView(owned(group(obj(body).int("groupId")), need()).apply { code = newCode() }, uid))
            "GET group/#" -> ok(groupView(group(n[0]), uid))
            "POST group/invite" -> {
                val o = obj(body)
                val g = group(o.int("groupId"))
                if (need() !in g.members) fail(403)
                val invitee = find(o.text("email")) ?: fail(404)
                if (invitee.userId in g.members) fail(421)          // Constants.STATUS_USER_ALREADY_JOINED
                if (invitee.userId in g.invited) fail(420)          // Constants.STATUS_INVITATION_ALREADY_SENT
                g.invited.add(invitee.userId)
                ok(groupView(g, uid))
            }
            "POST group/join" -> {
                val me = need()
                val code = obj(body).text("groupCode")
                val g = groups.firstOrNull { same(it.code, code) } ?: fail(400)   // the join dialog reads 400 as a wrong code
                if (me !in g.members) g.members.add(me)
                g.invited.remove(me)
                ok(groupView(g, me))
            }
            "POST group/deleteuser" -> {
                val me = need()
                val o = obj(body)
                val g = group(o.int("groupId"))
                val who = o.int("ssoUserId") ?: fail(400)
                if (me != g.ownerSSOUserId && me != who) fail(403)
                if (!g.members.remove(who)) fail(400)
                if (g.members.isEmpty()) groups.remove(g) else if (who == g.ownerSSOUserId) g.ownerSSOUserId = g.members[0]
                ok(groupView(g, me))
            }
            "GET group/#/rank" -> {
                val g = group(n[0])
                ok(mapOf("usersRanks" to standings(g.members, champMatches(champ(g.championshipId))).paged(qInt("page"), qInt("pageSize"))))
            }
            "POST group/handleinvite" -> {
                val me = need()
                val o = obj(body)
                val g = group(o.int("groupId"))
                if (!g.invited.remove(me)) fail(400)
                if (o.get("accepted")?.asBoolean == true && me !in g.members) g.members.add(me)
                ok(groupView(g, me))
            }
            "GET group/invites" -> ok(groups.filter { uid in it.invited }.paged(qInt("page"), qInt("pageSize")).map { groupView(it, uid) })
            "GET group/user" -> ok(mapOf("groups" to groups.filter { uid in it.members }.paged(qInt("page"), qInt("pageSize")).map { groupView(it, uid) },
                "challenges" to challenges.filter { uid in it.members }.map { challengeView(it, uid) }))
            "GET challenge/page/#/pageSize/#" -> ok(challenges.paged(n[0], n[1]).map { challengeView(it, uid) })
            "GET challenge/user/page/#/pageSize/#" ->
                ok(mapOf("challenges" to challenges.filter { uid in it.members }.paged(n[0], n[1]).map { challengeView(it, uid) }))
            "GET challenge/#" -> ok(challengeView(challenge(n[0]), uid))
            "GET challenge/#/rank/page/#/pageSize/#" -> {
                val c = challenge(n[0])
                if (uid == null || uid !in c.members) fail(400)     // the details screen reads 400 as "not a member"
                val table = standings(c.members, challengeMatches(c))
                val mine = table.firstOrNull { it["ssoUserId"] == uid }
                ok(mapOf("usersRanks" to table.paged(n[1], n[2]), "currentUserRank" to mine?.get("rank"), "currentUserScore" to mine?.get("score")))
            }
            "POST challenge/join" -> {
                val me = need()
                val c = challenge(obj(body).int("challengeId"))
                if (me !in c.members) {
                    if (c.maxUsers > 0 && c.members.size >= c.maxUsers) fail(400)
                    c.members.add(me)
                }
                ok(challengeView(c, me))
            }
            "GET home" -> ok(mapOf("featuredChampionships" to home.featuredChampionships.mapNotNull { champ(it) }.map { champView(it, uid) },
                "featuredChallenges" to home.featuredChallenges.map { challengeView(challenge(it), uid) },
                "groups" to groups.filter { uid in it.members }.map { groupView(it, uid) }))
            "GET profile/#" -> {
                val a = account(n[0]) ?: fail(404)
                val champRanks = champs.filter { a.userId in predictors(it) }.map { c ->
                    val row = standings(predictors(c), champMatches(c)).first { it["ssoUserId"] == a.userId }
                    mapOf("champId" to c.champId, "champName" to c.champName, "isActive" to c.isActive, "rank" to row["rank"], "score" to row["score"])
                }
                val challengeRanks = challenges.filter { a.userId in it.members }.map { c ->
                    val row = standings(c.members, challengeMatches(c)).first { it["ssoUserId"] == a.userId }
                    mapOf("challengeId" to c.id, "challengeName" to c.name, "challengeImageMobile" to c.image, "rank" to row["rank"],
                        "isActive" to challengeMatches(c).any(::isOpen))
                }
                ok(mapOf("user" to userView(a), "championships" to mapOf("totalCount" to champRanks.size, "champsRanks" to champRanks),
                    "challenges" to mapOf("totalCount" to challengeRanks.size, "ssoUserId" to a.userId, "challengesRanks" to challengeRanks)))
            }
            "GET profile/#/championship/#", "GET profile/#/challenge/#" -> {
                val a = account(n[0]) ?: fail(404)
                val ms = if (segments[2] == "championship") champMatches(champ(n[1]) ?: fail(404)) else challengeMatches(challenge(n[1]))
                // Someone else's predictions show only once their match is closed.
                ok(mapOf("user" to userView(a), "matches" to ms.filter { pred(a.userId, it.matchId) != null && (a.userId == uid || !isOpen(it)) }
                    .sortedByDescending(::date).map { matchView(it, a.userId) }))
            }
            else -> fail(404)
        }
    }

    // ---- Rules and lookups ----

    private val OPEN = setOf(1, 2, 11)
    private val FINISHED = setOf(9, 10, 12)

    private fun date(m: Match) = startedAt + (m.startsInHours * 3_600_000).toLong()
    private fun utc(time: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(time)
    /** Open for predictions: not started, and before the championship's closing window. */
    private fun isOpen(m: Match) = m.matchStatusId in OPEN &&
        System.currentTimeMillis() < date(m) - ((champ(m.championshipId)?.hoursToDisablePredictions ?: 0f) * 3_600_000).toLong()
    /** Points of a prediction on a finished match: 5 for the exact score, 2 for the right winner or draw. */
    private fun points(p: Prediction?, m: Match): Int? {
        val h = p?.home ?: return null
        val a = p.away ?: return null
        if (m.matchStatusId !in FINISHED) return null
        val mh = m.homeTeamScore ?: return null
        val ma = m.awayTeamScore ?: return null
        return if (h == mh && a == ma) 5 else if ((h - a).sign == (mh - ma).sign) 2 else 0
    }
    /** Users ordered by points over the matches; equal points share a rank. */
    private fun standings(userIds: Collection<Int>, ms: List<Match>): List<Map<String, Any?>> {
        val scored = userIds.mapNotNull { account(it) }.map { a -> a to ms.sumOf { points(pred(a.userId, it.matchId), it) ?: 0 } }
            .sortedWith(compareByDescending<Pair<Account, Int>> { it.second }.thenBy { it.first.userId })
        return scored.map { (a, score) ->
            mapOf("ssoUserId" to a.userId, "name" to fullName(a), "email" to a.email, "image" to a.picture, "score" to score,
                "rank" to 1 + scored.count { it.second > score })
        }
    }

    private fun save(uid: Int, matchId: Int, home: Int?, away: Int?, full: JsonObject?) {
        val p = pred(uid, matchId) ?: Prediction(uid, matchId).also { predictions.add(it) }
        p.home = home; p.away = away
        if (full != null) p.full = full
        else p.full?.getAsJsonObject("matchResultModel")?.run { addProperty("homeTeamResult", home); addProperty("awayTeamResult", away) }
    }

    /**
     * The points breakdown of a prediction: the score of each side, then each scorer named; the
     * score earns the points once the match is finished, a scorer none.
     */
    private fun breakdown(p: Prediction, m: Match): Map<String, Any?> {
        val result = p.full?.getAsJsonObject("matchResultModel")
        fun scorers(key: String, team: Int) = result?.get(key)?.takeIf { it.isJsonArray }?.asJsonArray
            ?.map { mapOf("eventId" to 3, "eventName" to "Goal scorers", "teamId" to team, "playerAId" to it.asInt, "score" to 0) }.orEmpty()
        val events = listOf(mapOf("eventId" to 1, "eventName" to "Final score", "teamId" to m.homeTeamId, "count" to p.home, "score" to (points(p, m) ?: 0)),
            mapOf("eventId" to 1, "eventName" to "Final score", "teamId" to m.awayTeamId, "count" to p.away, "score" to 0)) +
            scorers("homeTeamGoalsScoredPlayers", m.homeTeamId) + scorers("awayTeamGoalsScoredPlayers", m.awayTeamId)
        return mapOf("events" to events, "predictedHomeTeamResult" to p.home, "predictedAwayTeamResult" to p.away, "predictedResultScore" to points(p, m))
    }

    private fun winMore(m: Match, uid: Int?): Map<String, Any?> {
        val p = pred(uid, m.matchId)
        val next = matches.filter { it.championshipId == m.championshipId && it.matchId != m.matchId && isOpen(it) && pred(uid, it.matchId) == null }
            .minByOrNull(::date)
        return mapOf("prediction" to (p?.full?.deepCopy()?.apply { add("mobileEvents", gson.toJsonTree(breakdown(p!!, m))) } ?: mapOf("matchId" to m.matchId, "homeTeamId" to m.homeTeamId, "awayTeamId" to m.awayTeamId,
            "championshipId" to m.championshipId, "roundId" to m.roundId,
            // As the app reads it: the result and penalty models always come, their lists empty.
            "matchResultModel" to mapOf("homeTeamResult" to p?.home, "awayTeamResult" to p?.away,
                "homeTeamGoalsScoredPlayers" to emptyList<Int>(), "awayTeamGoalsScoredPlayers" to emptyList<Int>()),
            "matchPenaltiesModel" to mapOf("homeTeamPenalties" to emptyList<Int>(), "awayTeamPenalties" to emptyList<Int>()))),
            "champMenu" to champ(m.championshipId)?.let { champView(it, uid) }, "match" to matchView(m, uid, true),
            "nextMatch" to next?.let { matchView(it, uid) })
    }

    private fun filtered(ms: List<Match>, q: (String) -> String?): List<Match> {
        val round = q("roundId")?.toIntOrNull()
        val week = q("weekId")?.toIntOrNull()
        val team = q("teamId")?.toIntOrNull()
        return ms.filter { (round == null || it.roundId == round) && (week == null || it.week == week) &&
            (team == null || it.homeTeamId == team || it.awayTeamId == team) }
    }

    private fun champ(id: Int?) = champs.firstOrNull { it.champId == id }
    private fun match(id: Int?) = matches.firstOrNull { it.matchId == id }
    private fun account(id: Int?) = accounts.firstOrNull { it.userId == id }
    private fun group(id: Int?) = groups.firstOrNull { it.id == id } ?: fail(404)
    private fun challenge(id: Int?) = challenges.firstOrNull { it.id == id } ?: fail(404)
    private fun owned(g: Group, uid: Int) = if (g.ownerSSOUserId == uid) g else fail(403)
    private fun pred(uid: Int?, matchId: Int) = predictions.firstOrNull { it.userId == uid && it.matchId == matchId }
    private fun champMatches(c: Champ?) = matches.filter { it.championshipId == c?.champId }
    private fun challengeMatches(c: Challenge) = c.matchIds.mapNotNull { match(it) }
    private fun predictors(c: Champ) = predictions.filter { match(it.matchId)?.championshipId == c.champId }.map { it.userId }.distinct()
    private fun find(name: String?) = accounts.firstOrNull { same(it.email, name) || same(it.userName, name) }
    private fun same(a: String?, b: String?) = a != null && b != null && a.equals(b, ignoreCase = true)
    private fun fullName(a: Account) = listOfNotNull(a.firstName, a.lastName).joinToString(" ")
    private fun newId(ids: List<Int>, floor: Int) = (ids.maxOrNull() ?: floor).coerceAtLeast(floor) + 1
    private fun newCode(): String {
        val code = UUID.randomUUID().toString().replace("-", "").take(6).uppercase()
        return if (groups.any { same(it.code, code) }) newCode() else code
    }
    private fun <T> List<T>.paged(page: Int?, size: Int?): List<T> {
        val s = (size ?: 10).coerceAtLeast(1)
        return drop(((page ?: 1) - 1).coerceAtLeast(0) * s).take(s)
    }

    /** Keeps an uploaded data-URI picture, served back from images/; null when there is none. */
    private fun image(key: String, dataUri: String?): String? {
        if (dataUri != null && !dataUri.startsWith("data:")) return dataUri
        val encoded = dataUri?.substringAfter(",")?.takeIf { it.isNotBlank() && it != "null" } ?: return null
        images[key] = runCatching { Base64.getMimeDecoder().decode(encoded) }.getOrNull()?.takeIf { it.isNotEmpty() } ?: return null
        return base + "images/" + key
    }

    private fun obj(body: String) = JsonParser.parseString(body).asJsonObject
    private fun JsonObject.str(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.text(k: String) = str(k)?.takeIf { it.isNotBlank() }
    private fun JsonObject.int(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asInt

    // ---- Views, in the field names of the app's classes ----

    private fun accountView(a: Account) = mapOf("userId" to a.userId.toString(), "userName" to a.userName, "firstName" to a.firstName,
        "lastName" to a.lastName, "email" to a.email, "mobileNumber" to a.mobileNumber, "picture" to a.picture, "isDeleted" to false)

    private fun userView(a: Account) = mapOf("id" to a.userId, "firstName" to a.firstName, "lastName" to a.lastName,
        "fullName" to fullName(a), "profilePicture" to a.picture)

    private fun champView(c: Champ, uid: Int?): Map<String, Any?> {
        val row = standings(predictors(c), champMatches(c)).firstOrNull { it["ssoUserId"] == uid }
        return mapOf("champId" to c.champId, "champName" to c.champName, "coverageTypeId" to c.coverageTypeId,
            "championshipTypeId" to c.championshipTypeId, "isActive" to c.isActive, "rank" to row?.get("rank"), "score" to row?.get("score"))
    }

    private fun matchView(m: Match, uid: Int?, squads: Boolean = false): Map<String, Any?> {
        val p = pred(uid, m.matchId)
        return mapOf("id" to m.matchId, "matchId" to m.matchId, "championshipId" to m.championshipId, "week" to m.week, "roundId" to m.roundId,
            "matchStatusId" to m.matchStatusId, "matchStatusString" to m.matchStatusString, "homeTeamId" to m.homeTeamId,
            "awayTeamId" to m.awayTeamId, "homeTeamName" to teams[m.homeTeamId]?.teamName, "awayTeamName" to teams[m.awayTeamId]?.teamName,
            "homeTeamScore" to m.homeTeamScore, "awayTeamScore" to m.awayTeamScore, "date" to utc(date(m)),
            "predictedHomeTeamResult" to p?.home, "predictedAwayTeamResult" to p?.away, "score" to points(p, m),
            "matchTeamsSquads" to if (!squads) null else listOf(m.homeTeamId, m.awayTeamId).flatMap { t ->
                teams[t]?.players.orEmpty().map { gson.toJsonTree(it).asJsonObject.apply { addProperty("teamId", t.toString()) } }
            })
    }

    private fun groupView(g: Group, uid: Int?): Map<String, Any?> {
        val c = champ(g.championshipId)
        val row = standings(g.members, champMatches(c)).firstOrNull { it["ssoUserId"] == uid }
        val users = g.members.mapNotNull { account(it) }.map { userView(it) }
        return mapOf("id" to g.id, "groupName" to g.groupName, "groupImage" to g.groupImage, "code" to g.code,
            "ownerSSOUserId" to g.ownerSSOUserId, "isChampActive" to c?.isActive,
            "championship" to c?.let { mapOf("id" to it.champId, "name" to it.champName) },
            "groupRank" to mapOf("currentUserRank" to (row?.get("rank") ?: -1), "currentUserScore" to (row?.get("score") ?: 0)),
            "groupUsers" to users, "groupUserData" to users)
    }

    private fun challengeView(c: Challenge, uid: Int?) = mapOf("id" to c.id, "name" to c.name, "challengeImageMobile" to c.image,
        "championshipId" to c.championshipId, "championship" to champ(c.championshipId)?.let { mapOf("id" to it.champId, "name" to it.champName) },
        "coverageTypeId" to c.coverageTypeId, "isMember" to (uid in c.members),
        "isReachedItsMaximumCapacity" to (c.maxUsers > 0 && c.members.size >= c.maxUsers),
        "matches" to challengeMatches(c).map { matchView(it, uid) }, "users" to c.members.mapNotNull { account(it) }.map { userView(it) })
}
