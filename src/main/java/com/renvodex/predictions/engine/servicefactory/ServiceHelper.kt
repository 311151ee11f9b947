/*
 * Builds request URLs and decodes HTTP responses for the app's services, with both steps keyed by
 * the same integer service codes. getServiceURL picks a relative path, fills its placeholders from
 * queryData, and puts the base URL that getEndPointUrl picks for authType in front of it. After
 * the call, getMappedObject reads the OkHttp response body once and uses Gson to turn it into the
 * entity that matches the code, first wrapping some bodies in a JSON object. A read or parse
 * failure, or a code with no mapping, yields an Error with code 400 from parseError, so callers
 * receive Any and must check its type.
 */
package com.renvodex.predictions.engine.servicefactory

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.engine.entities.ChallengeDetails
import com.renvodex.predictions.engine.entities.CountryTimeZone
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.engine.entities.InAppNotification
import com.renvodex.predictions.engine.entities.predict.MatchStatistics
import com.renvodex.predictions.engine.entities.sponsor_dashboard.dashboard.SponsorshipDashboardResponse
import com.renvodex.predictions.engine.servicefactory.modules.SSOAccount
import com.renvodex.predictions.engine.servicefactory.response.GetActiveChampionsPredictResponse
import com.renvodex.predictions.engine.servicefactory.response.GetBulkPredictionResponse
import com.renvodex.predictions.engine.servicefactory.response.GetBulkPredictionsResponse
import com.renvodex.predictions.engine.servicefactory.response.GetChallengesResponse
import com.renvodex.predictions.engine.servicefactory.response.GetChampUsersRanks
import com.renvodex.predictions.engine.servicefactory.response.GetChampionsSportsResponse
import com.renvodex.predictions.engine.servicefactory.response.GetGroupRankResponse
import com.renvodex.predictions.engine.servicefactory.response.GetHomeResponse
import com.renvodex.predictions.engine.servicefactory.response.GetInvitationsResponse
import com.renvodex.predictions.engine.servicefactory.response.GetMatchEventResponse
import com.renvodex.predictions.engine.servicefactory.response.GetMyChallengesResponse
import com.renvodex.predictions.engine.servicefactory.response.GetMyGroupsResponse
import com.renvodex.predictions.engine.servicefactory.response.GetUserChampsGatewayPredictResponse
import com.renvodex.predictions.engine.servicefactory.response.GetUserProfileResponse
import com.renvodex.predictions.engine.servicefactory.response.GetUsersPrediction
import com.renvodex.predictions.engine.servicefactory.response.PostUserPredictionBulkResponse

import java.io.IOException
import java.util.Hashtable

import okhttp3.Response

/**
 * A stateless singleton: each call builds its own Gson instance and its own result, so no state is
 * shared between requests.
 */
object ServiceHelper {

    /**
     * Codes missing from the when, such as 4 or 10, fall to else and return only the base URL.
     * Each %s is filled from queryData.get, and String.format writes a missing key as the text
     * null, so code 22 without group_id gives the path group/null.
     */
    fun getServiceURL(authType: Int, serviceId: Int, queryData: Hashtable<String, String>): String {
            val serviceUrl = when (serviceId) {
                // Codes 0 and 17 return absolute URLs, so their callers need an authType other
                // than 1, 3 or 4, where getEndPointUrl adds an empty prefix; otherwise a base URL
                // is glued in front.
                0 -> "https://app.example/AndroidApp/predictappinfo.txt"
                // The champs_ids text goes into the $filter clause as given, after a space, and
                // nothing here encodes it.
                1 -> String.format("api/championships?\$filter= %s&\$select=Id,Name,ChampionshipTypeId,ChampionshipTypeName,Weeks&\$expand=Rounds,Stages(\$expand=Groups,Rounds)",
                    queryData.get("champs_ids"), queryData.get("champs_ids"))

                2 -> "activechamps"
                3 -> "user/champsrank/page/1/pageSize/10" // for specific champion

                7 -> "predictionbulk" // post matches predictions
                9 -> "prediction"

                // A member's points carry their user id; without one the server answers for the signed-in user.
                11 -> String.format("rank/matcheventsscore?matchId=%s", queryData.get("match_id")) +
                    (queryData.get("user_id")?.let { "&userId=$it" } ?: "")
                12 -> String.format("statistics?matchId=%s", queryData.get("match_id"))
                // With PageNumber 2, PageSize 20 and champ_id 5 this yields
                // champ/usersrank/page/2/pageSize/20?champId=5. Here the page size comes from the
                // caller, unlike the fixed sizes of 10, 50 or 100 in the other paths.
                13 -> String.format("champ/usersrank/page/%s/pageSize/%s?champId=%s",
                    queryData.get("PageNumber"), queryData.get("PageSize"), queryData.get("champ_id"))

                17-> String.format("http://geoip.example/api/GeoIP?client=YOUR_CLIENT_ID&ip=%s", queryData.get("country_ip"))

                // DATA is appended after the question mark as a raw query string, so the caller
                // must pass it already in key=value form joined by ampersands.
                19 -> String.format("predictionbulk/page/%s/pageSize/10?%s", queryData.get("page"),
                    queryData.get("DATA"))

                20 -> String.format("prediction?matchId=%s&champId=%s",
                    queryData.get("match_id"), queryData.get("champ_id"))
                21 -> "group"
                22 -> String.format("group/%s", queryData.get("group_id")) // get group details
                23 -> "group/refreshcode"
                // This builds the same path as code 22, so the URL alone does not tell the two
                // codes apart.
                24 -> String.format("group/%s", queryData.get("group_id")) // delete group details
                25 -> "group/invite"
                26 -> "group/join"
                27 -> "group/deleteuser"
                28 -> String.format("group/%s/rank?page=%s&pageSize=10",
                    queryData.get("group_id"), queryData.get("PageNumber"))
                29 -> "api/account"
                30 -> "group/handleinvite"
                31 -> "group/invites?page=1&pageSize=50"
                32 -> String.format("group/user?page=%s&pageSize=100", queryData.get("PageNumber"))
                33 -> String.format("challenge/page/%s/pageSize/10", queryData.get("PageNumber"))
                34 -> String.format("challenge/%s", queryData.get("challenge_id"))

                35 -> String.format("challenge/%s/rank/page/%s/pageSize/10",
                    queryData.get("challenge_id"), queryData.get("PageNumber"))
                36 -> "challenge/join"

                37 -> "home"

                // User Profile
                38 -> String.format("profile/%s", queryData.get("id"))
                // With id 8 and champ_id 3 this gives profile/8/championship/3; codes 38, 39 and
                // 40 all decode into GetUserProfileResponse.
                39 -> String.format("profile/%s/championship/%s",
                    queryData.get("id"), queryData.get("champ_id"))
                40 -> String.format("profile/%s/challenge/%s",
                    queryData.get("id"), queryData.get("challenge_id"))

                // User Challenges
                41 -> String.format("challenge/user/page/%s/pageSize/10", queryData.get("PageNumber"))

                //SSO (Account)
                58 -> "token"
                // Codes 59, 60 and 62 have no branch in getMappedObject, so their responses map to
                // the 400 Error even when the call succeeded.
                59 -> "api/register"
                60 -> "api/forgotpassword"
                61 -> "api/ExternalLogin"
                62 -> "api/changepassword"

                // Codes 29 and 63 build the same account path, but only 29 is decoded in
                // getMappedObject, so a response for 63 becomes the 400 Error.
                63 -> "api/account"

                // Delete User
                64 -> "api/DeleteUser"

                // This uses a full URL held on GApplication. Concatenating it with an empty string
                // turns a null value into the text null instead of failing.
                50 -> GApplication.sponsorShipDashboardUrl+""
                else -> ""
            }

            // This is plain concatenation: no slash is inserted between the base and the path, so
            // the separator must come from the base URL.
            return getEndPointUrl(authType) + serviceUrl
    }

    /**
     * responseObject must be an okhttp3.Response. The cast sits outside the try, so any other
     * object throws ClassCastException to the caller instead of becoming an Error. The HTTP status
     * is never checked, so an error body is parsed like a success and becomes the Error only if it
     * fails to parse.
     */
    fun getMappedObject(serviceCode: Int, responseObject: Any): Any {

        val oResponse = responseObject as Response
        try {
            val body = oResponse.body
            // A null body fails the !! and lands in the Throwable catch. string() consumes the
            // body, so it is read exactly once here and the response cannot be read again
            // afterwards.
            val requestRawBody = body!!.string()
            return when (serviceCode) {
                    // Code 64 returns true without parsing, but the body is still read and
                    // discarded first.
                    64 -> {
                        true
                    }
                    0 -> {
                        // If Gson returns null, for example for an empty body, the cast to a
                        // non-null type throws and the Throwable catch turns it into the 400
                        // Error. This holds for every parsing branch below.
                        val objectResponse = Gson().fromJson(requestRawBody, InAppNotification::class.java) as InAppNotification
                        objectResponse
                    }
                    // challenges
                    33 -> {
                        // Wrapping the raw body as the value of items lets Gson map a top-level
                        // array onto the items field of the response class. Codes 7 and 50 use the
                        // same wrapping, while codes 2 and 31 wrap the body under data instead.
                        val objectResponse = Gson().fromJson("{\"items\":" + requestRawBody + "}", GetChallengesResponse::class.java) as GetChallengesResponse
                        objectResponse
                    }
                    // CHALLENGE DETAILS
                    34 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, ChallengeDetails::class.java) as ChallengeDetails
                        objectResponse
                    }
                    36 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, ChallengeDetails::class.java) as ChallengeDetails
                        objectResponse
                    }
                    // GET CHALLENGE USER PREDICTION
                    35 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GetUsersPrediction::class.java) as GetUsersPrediction
                        objectResponse
                    }

                    37 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GetHomeResponse::class.java) as GetHomeResponse
                        objectResponse
                    }
                    // user_profile
                    38 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GetUserProfileResponse::class.java) as GetUserProfileResponse
                        objectResponse
                    }
                    39 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GetUserProfileResponse::class.java) as GetUserProfileResponse
                        objectResponse
                    }
                    40 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GetUserProfileResponse::class.java) as GetUserProfileResponse
                        objectResponse
                    }
                    41 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GetMyChallengesResponse::class.java) as GetMyChallengesResponse
                        objectResponse
                    }

                    // Every group code decodes into GroupDetails, whatever action it stands for.
                    21, 22, 23, 24, 25, 26, 27, 30 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GroupDetails::class.java) as GroupDetails
                        objectResponse
                    }
                    1 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GetChampionsSportsResponse::class.java) as GetChampionsSportsResponse
                        objectResponse
                    }
                    2 -> {
                        // The body is wrapped under the key data, so the response class needs a
                        // data field to receive it.
                        val objectResponse = Gson().fromJson("{\"data\":" + requestRawBody + "}", GetActiveChampionsPredictResponse::class.java) as GetActiveChampionsPredictResponse
                        objectResponse
                    }
                    3 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GetUserChampsGatewayPredictResponse::class.java) as GetUserChampsGatewayPredictResponse
                        objectResponse
                    }
                    7 -> {
                        val objectResponse = Gson().fromJson("{\"items\":" + requestRawBody + "}", PostUserPredictionBulkResponse::class.java) as PostUserPredictionBulkResponse
                        objectResponse
                    }
                    9 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GetBulkPredictionResponse::class.java) as GetBulkPredictionResponse
                        objectResponse
                    }
                    11 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GetMatchEventResponse::class.java) as GetMatchEventResponse
                        objectResponse
                    }
                    12 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, MatchStatistics::class.java) as MatchStatistics
                        objectResponse
                    }
                    13 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GetChampUsersRanks::class.java) as GetChampUsersRanks
                        objectResponse
                    }

                    17 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, CountryTimeZone::class.java) as CountryTimeZone
                        objectResponse
                    }
                    19 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GetBulkPredictionsResponse::class.java) as GetBulkPredictionsResponse
                        objectResponse
                    }

                    20 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GetBulkPredictionResponse::class.java) as GetBulkPredictionResponse
                        objectResponse
                    }
                    28 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GetGroupRankResponse::class.java) as GetGroupRankResponse
                        objectResponse
                    }
                    31 -> {
                        val objectResponse = Gson().fromJson("{\"data\":" + requestRawBody + "}", GetInvitationsResponse::class.java) as GetInvitationsResponse
                        objectResponse
                    }
                    32 -> {
                        val objectResponse = Gson().fromJson(requestRawBody, GetMyGroupsResponse::class.java) as GetMyGroupsResponse
                        objectResponse
                    }
                // SSO Account Services
                    29, 58, 61 -> {

                    // Account fetch, token and external login all decode into the same SSOAccount
                    // shape.
                    val objectResponse = Gson().fromJson(requestRawBody, SSOAccount::class.java) as SSOAccount
                    objectResponse
                }
                    50 -> {
                    var objectResponse = Gson().fromJson("{\"items\":" + requestRawBody + "}", SponsorshipDashboardResponse::class.java) as SponsorshipDashboardResponse
                    objectResponse
                }

                    else -> {
                    // An unmapped code yields the same Error as a parse failure, so the result
                    // alone cannot tell the two apart.
                    parseError()
                }
                }
        } catch (e: IOException) {
            // handle failure to read error
            return parseError()
        } catch (e: IllegalStateException) {
            // handle failure to read error
            return parseError()
        } catch (e: JsonSyntaxException) {
            // handle failure to read error
            return parseError()
        } catch (e: Throwable) {
            // handle failure to read error
            return parseError()
        }
    }

    /**
     * Builds a fresh Error on each call with code 400, whatever the HTTP status or the exception
     * that led here.
     */
    private fun parseError(): com.renvodex.predictions.engine.servicefactory.modules.Error {
        var error = com.renvodex.predictions.engine.servicefactory.modules.Error()

        error.code = 400
        return error
    }

    /**
     * Maps 1, 3 and 4 to base URLs held on GApplication, and any other authType, including 2,
     * gives an empty prefix. The !! makes an unset base URL throw NullPointerException while the
     * URL is built, and getServiceURL does not catch it.
     */
    private fun getEndPointUrl(authType: Int): String = when (authType) {
        1 -> GApplication.sportsEngineBaseUrl!!
        3 -> GApplication.SSOBaseUrl!!
        4 -> GApplication.predictBaseUrl!!
        else -> ""
    }

}
