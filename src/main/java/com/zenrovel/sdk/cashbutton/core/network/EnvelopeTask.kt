/*
 * Sends one HTTPS request built from a method type, URL, optional headers and an optional body
 * map, then turns the reply into a callback result. The constructor rejects non-https URLs and
 * fixes the final URL, adding the body as a query string for GET and DELETE. execute stores the
 * callback and starts a RequestTask on AsyncTask's serial executor; doInBackground opens the
 * connection (writing a JSON body for POST and PUT) and reads status, body and headers into a
 * TaskResult. onPostExecute then picks a handler by status code, and each handler updates
 * CashButtonConfig's inspecting status, logs, calls the callback and may notify Flower.
 */
package com.zenrovel.sdk.cashbutton.core.network

import android.annotation.SuppressLint
import android.os.AsyncTask

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.entity.settings.InspectionSetting
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.urlEncode
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.util.HashMap

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLHandshakeException

import org.json.JSONObject

@Suppress("DEPRECATION", "LeakingThis")
class EnvelopeTask<T : EnvelopeSuccess>(
    val reqType: Envelope.MethodType,
    val reqUrl: String,
    val reqHeader: HashMap<String, String>? = null,
    val reqBody: HashMap<String, Any>? = null,
    private val responseClass: Class<T>
) {
    /**
     * Set as Content-type for every method in makeURLConnection, after the caller's headers, so it
     * replaces any Content-type given in reqHeader.
     */
    private val contentTypeValue: String = "application/json; charset=utf-8"
    /**
     * Fixed once in init and reused by every RequestTask this instance starts.
     */
    private val requestURL: URL

    init {
        // The check is a case-sensitive prefix match, so a non-https URL throws while the object
        // is being built and no task can be created from it.
        if (!reqUrl.startsWith("https")) {
            throw Exception("support only https protocol")
        }
        // Body placement is decided here: POST and PUT keep the bare URL and later send reqBody as
        // JSON, while GET and DELETE move reqBody into the query string.
        requestURL = when (reqType) {
            Envelope.MethodType.POST,
            Envelope.MethodType.PUT -> {
                URL(reqUrl)
            }
            Envelope.MethodType.GET,
            Envelope.MethodType.DELETE -> {
                val queryString = makeQueryBodyString()
                if (queryString.isNotEmpty()) URL("$reqUrl?$queryString") else URL(reqUrl)
            }
        }
    }

    private fun headerValue(target: Map<String, List<String>>?, name: String): String? {
        return target?.get(name)?.get(0)
    }

    /**
     * A single field shared by all RequestTasks of this instance, so each result goes to whichever
     * callback the last execute call set.
     */
    private var envelopeCallback: IEnvelopeCallback<in T>? = null
    private fun onHandleFailure(failure: EnvelopeFailure) {
        this.envelopeCallback?.onFailure(failure)
    }

    private fun onHandleResponse(success: T) {
        this.envelopeCallback?.onSuccess(success)
    }

    fun execute(envelopeCallback: IEnvelopeCallback<in T>? = null) {
        // The callback must be stored before the task starts, because onPostExecute reads it
        // through onHandleFailure and onHandleResponse.
        this.envelopeCallback = envelopeCallback
        // SERIAL_EXECUTOR runs queued AsyncTasks one after another, so this request waits behind
        // any earlier serial task in the process.
        RequestTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    // ************************************************************************************************
    // private
    // ************************************************************************************************
    private fun makeQueryBodyString(): String {
        // Returns "" when reqBody is null, when it is empty, or when encoding throws, and init
        // then adds no "?".
        var queryBody = ""
        this.reqBody?.let {
            try {
                val body = StringBuilder()
                // Pairs come out in HashMap iteration order, not insertion order; each key and
                // value goes through urlEncode and is joined as key=value with "&" between pairs.
                for ((key, value) in it) {
                    if (body.isNotEmpty()) {
                        body.append("&")
                    }
                    body.append(key.urlEncode())
                    body.append('=')
                    body.append(value.toString().urlEncode())
                }
                queryBody = body.toString()
            } catch (ignored: Exception) {
                queryBody = ""
            }
        }
        return queryBody
    }

    private fun makeJSONBodyString(): String {
        // A null reqBody sends "{}" rather than an empty body; values are put as they are, so
        // nested maps or lists rely on JSONObject's handling of them.
        return this.reqBody?.let {
            val json = JSONObject()
            for ((key, value) in it) {
                json.put(key, value)
            }
            json.toString()
        } ?: "{}"
    }

    /**
     * Runs inside doInBackground, so the body write below also happens off the main thread; any
     * exception is logged and turned into null, which doInBackground reports as a connection
     * failure.
     */
    private fun makeURLConnection(): HttpsURLConnection? {
        var connection: HttpsURLConnection? = null
        try {
            connection = this.requestURL.openConnection() as HttpsURLConnection
            connection.useCaches = false
            // Both limits are in milliseconds; a read that exceeds readTimeout surfaces in
            // doInBackground as SocketTimeoutException.
            connection.connectTimeout = 30000 // 접속에 대한 제한시간 30초
            connection.readTimeout = 30000 // 값을 읽는 시간 조정 30초
            connection.requestMethod = this.reqType.value

            // 헤더 설정
            this.reqHeader?.let {
                for ((key, value) in it) {
                    connection.setRequestProperty(key, value)
                }
            }

            // 파라미터 설정
            when (reqType) {
                Envelope.MethodType.GET,
                Envelope.MethodType.DELETE -> {
                    connection.setRequestProperty(
                        "Content-type",
                        contentTypeValue
                    )
                    connection.doInput = true
                }
                Envelope.MethodType.PUT,
                Envelope.MethodType.POST -> {
                    connection.setRequestProperty(
                        "Content-type",
                        contentTypeValue
                    )
                    connection.doInput = true
                    connection.doOutput = true

                    makeJSONBodyString().also {
                        if (it.isNotEmpty()) {
                            // Getting outputStream starts the request, so headers and method must
                            // already be set above before this point.
                            val writer =
                                OutputStreamWriter(connection.outputStream)
                            writer.write(it)
                            writer.flush()
                            // Closing the writer finishes the request body; the reply itself is
                            // read only later, when doInBackground asks for responseCode.
                            writer.close()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogTracer.e { "makeURLConnection -> Exception : $e" }
            connection = null
        }
        return connection
    }

    @SuppressLint("StaticFieldLeak")
    private inner class RequestTask : AsyncTask<Void, Void, RequestTask.TaskResult>() {

        /**
         * Handles every status not matched in onPostExecute, including code 0 from a TaskResult
         * that doInBackground built after an exception.
         */
        private fun processFailure(result: TaskResult) {
            CashButtonConfig.updateInspectingStatus(false, null)
            logFailure(result.responseCode, result.responseBody)
            if (result.responseBody.isNotEmpty()) {
                try {
                    val json = JSONObject(result.responseBody)
                    // The body's "status" field wins over the HTTP code; the HTTP code is passed
                    // as the default for when the field is absent.
                    val statusCode = json.toIntValue(
                        key = "status",
                        defaultValue = result.responseCode
                    )
                    val errorCodeString = json.toStringValue(key = "code")
                    val errorMessage = json.toStringValue(key = "message")
                    onHandleFailure(
                        failure = EnvelopeFailure(
                            failureType = Envelope.FailureType.ERROR,
                            failureMessage = errorMessage,
                            errorCode = statusCode,
                            errorTitle = errorCodeString
                        )
                    )
                    // The case-insensitive match runs after the callback, so the caller sees the
                    // failure before Flower is told phone verification is needed.
                    if (errorCodeString.equals("err_need_phone_verification", true)) {
                        Flower.needPhoneVerification()
                    }
                } catch (e: Exception) {
                    // Reached when the body is not valid JSON, giving an ERROR with only the HTTP
                    // code and an empty title.
                    onHandleFailure(
                        failure = EnvelopeFailure(
                            failureType = Envelope.FailureType.ERROR,
                            errorCode = result.responseCode,
                            errorTitle = ""
                        )
                    )
                }
            } else {
                onHandleFailure(
                    failure = EnvelopeFailure(
                        failureType = Envelope.FailureType.ERROR,
                        errorCode = result.responseCode,
                        errorTitle = ""
                    )
                )
            }
        }

        /**
         * Returns null instead of throwing, so callers can fall back to an empty message when the
         * body is empty or not JSON.
         */
        private fun parseJSONError(jsonString: String): JSONObject? {
            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject(jsonString)
            } catch (e: Exception) {
                LogTracer.e { "EnvelopeTask -> parseJSONError { exception: $e }" }
            }
            return jsonObject
        }

        private fun processUnAuthenticated(result: TaskResult) {
            CashButtonConfig.updateInspectingStatus(false, null)
            logFailure(result.responseCode, result.responseBody)
            val failureMessage: String
            val json: JSONObject? = parseJSONError(jsonString = result.responseBody)
            failureMessage = json?.toStringValue(key = "message") ?: ""
            onHandleFailure(
                failure = EnvelopeFailure(
                    failureType = Envelope.FailureType.UNAUTHENTICATED,
                    failureMessage = failureMessage,
                    errorCode = result.responseCode,
                    errorTitle = "envelope-failure:unauthenticated"
                )
            )
            // The callback gets the failure first, then Flower is notified of the 401.
            Flower.unauthorized()
        }

        private fun processForbidden(result: TaskResult) {
            CashButtonConfig.updateInspectingStatus(false, null)
            logFailure(result.responseCode, result.responseBody)
            val failureMessage: String
            val json: JSONObject? = parseJSONError(jsonString = result.responseBody)
            failureMessage = json?.toStringValue(key = "message") ?: ""
            onHandleFailure(
                failure = EnvelopeFailure(
                    failureType = Envelope.FailureType.FORBIDDEN,
                    failureMessage = failureMessage,
                    errorCode = result.responseCode,
                    errorTitle = "envelope-failure:forbidden"
                )
            )
            // Same order as the 401 path: the callback gets the failure before Flower is told of
            // the 403.
            Flower.forbidden()
        }

        /**
         * Used for 503 and 504: inspecting status is set to true with details from the body, or
         * with null details when the body is not valid JSON, and the callback always gets an
         * INSPECTION failure.
         */
        private fun processInspection(result: TaskResult) {
            try {
                val json = JSONObject(result.responseBody)
                val inspectionSetting = InspectionSetting(
                    startDateTime = json.toDateTimeValue(key = "startDateTime"),
                    endDateTime = json.toDateTimeValue(key = "endDateTime"),
                    message = json.toStringValue(key = "message"),
                    link = json.toStringValue(key = "link")
                )
                CashButtonConfig.updateInspectingStatus(true, inspectionSetting)
            } catch (e: Exception) {
                LogTracer.e { "EnvelopeTask -> onPostExecute -> processInspection -> Exception -> $e" }
                CashButtonConfig.updateInspectingStatus(true, null)
            }
            logFailure(result.responseCode, result.responseBody)
            onHandleFailure(
                failure = EnvelopeFailure(
                    failureType = Envelope.FailureType.INSPECTION,
                    errorCode = result.responseCode,
                    errorTitle = ""
                )
            )
        }

        /**
         * Inspecting status is cleared first, so a 2xx reply ends any inspection state left by an
         * earlier 503 or 504.
         */
        private fun processSuccess(result: TaskResult) {
            CashButtonConfig.updateInspectingStatus(false, null)
            var isSuccess = false
            // Built by reflection, so T needs a public no-argument constructor.
            val response: T = responseClass.newInstance()
            try {
                // If setProperty throws, a 2xx reply is still reported as an ERROR failure
                // carrying the HTTP code.
                response.setProperty(
                    result.responseCode,
                    result.responseBody
                )
                isSuccess = true
            } catch (e: Exception) {
                logException(result.responseCode, result.responseBody, e)
            }
            if (isSuccess) {
                logSuccess(result.responseCode, result.responseBody)
                onHandleResponse(success = response)
            } else {
                logFailure(result.responseCode, result.responseBody)
                onHandleFailure(
                    failure = EnvelopeFailure(
                        failureType = Envelope.FailureType.ERROR,
                        errorCode = result.responseCode,
                        errorTitle = ""
                    )
                )
            }
        }

        override fun doInBackground(vararg params: Void?): TaskResult {
            // The early return leaves responseCode at 0, so onPostExecute sends it to
            // processFailure.
            val connection = makeURLConnection()
                ?: return TaskResult().apply {
                    this.failureType = Envelope.FailureType.ERROR
                    this.failureMessage =
                        "envelope-failure:unknown: connection is null"
                }

            return try {
                val responseCode = connection.responseCode
                // Reading responseCode sends the GET or DELETE request here and waits for the
                // status line for every method.
                val success = (responseCode in 200..299)
                val responseStream: BufferedReader = if (success) {
                    // 200 ~ 299
                    BufferedReader(InputStreamReader(connection.inputStream))
                } else {
                    // errorStream can be null for some failed replies, so an empty stream stands
                    // in and the body becomes "".
                    BufferedReader(InputStreamReader(connection.errorStream ?: "".byteInputStream()))
                }
                val output = StringBuffer()
                var line: String? = null
                // readLine drops line breaks, so a body sent over several lines is joined into one
                // string with no separators.
                while (responseStream.readLine().also { line = it } != null) {
                    output.append(line)
                }
                responseStream.close()
                TaskResult().apply {
                    this.responseCode = responseCode
                    this.responseBody = output.toString()
                    this.responseHeaders = connection.headerFields
                }
            } catch (e: SSLHandshakeException) {
                TaskResult().apply {
                    failureType = Envelope.FailureType.ERROR
                    failureMessage =
                        "envelope-failure:ssl-handshake: ${e.message}"
                }
            } catch (e: MalformedURLException) {
                TaskResult().apply {
                    failureType = Envelope.FailureType.ERROR
                    failureMessage =
                        "envelope-failure:malformed-url: ${e.message}"
                }
            } catch (e: SocketTimeoutException) {
                TaskResult().apply {
                    failureType = Envelope.FailureType.ERROR
                    failureMessage =
                        "envelope-failure:socket-timeout: ${e.message}"
                }
            } catch (e: IOException) {
                TaskResult().apply {
                    failureType = Envelope.FailureType.ERROR
                    failureMessage = "envelope-failure:io: ${e.message}"
                }
            } catch (e: Exception) {
                TaskResult().apply {
                    failureType = Envelope.FailureType.ERROR
                    failureMessage =
                        "envelope-failure:unknown: ${e.message}"
                }
            } finally {
                // Runs on both success and failure paths, after the whole body has been read.
                connection.disconnect()
            }
        }

        override fun onPostExecute(result: TaskResult) {
            // Routing example: 204 goes to processSuccess, 401 to processUnAuthenticated, 503 to
            // processInspection, and 0 or 500 to processFailure.
            when (result.responseCode) {
                in 200..299 -> {
                    processSuccess(result)
                }
                401 -> {
                    processUnAuthenticated(result)
                }
                403 -> {
                    processForbidden(result)
                }
                503, 504 -> {
                    processInspection(result)
                }
                else -> processFailure(result)
            }
        }

        // ************************************************************************************************
        // TaskResult
        // ************************************************************************************************

        inner class TaskResult {
            var responseCode: Int = 0
            var responseBody: String = ""
            var responseHeaders: Map<String, List<String>>? = null
            var failureType: Envelope.FailureType = Envelope.FailureType.ERROR
            var failureMessage: String? = null
        }
    }

    // ************************************************************************************************
    // Error Process
    // ************************************************************************************************

    private fun logException(
        resCode: Int,
        resValue: String?,
        e: Exception
    ) {
        // The message is built inside a lambda handed to LogTracer.i, and any exception while
        // building or writing it is caught so that logging cannot break result handling.
        try {
            LogTracer.i {
                "-->\n----------------------------------------------------------------------------------------------------\n" +
                        "EnvelopeTask -> onPostExecute -> Exception {\n" +
                        "\trequestUrl: ${reqType.value}#$reqUrl\n" +
                        "\t, requestHeader: ${reqHeader?.toString()}\n" +
                        "\t, requestBody: ${reqBody?.toString()}\n" +
                        "\t, responseCode: $resCode\n" +
                        "\t, responseBody: $resValue\n" +
                        "\t, exception: ${e.message}\n" +
                        "}\n" +
                        "----------------------------------------------------------------------------------------------------"
            }
        } catch (ignored: Exception) {
            LogTracer.e { "EnvelopeTask -> onPostExecute -> log -> Exception -> $ignored" }
        }
    }

    private fun logFailure(resCode: Int, resValue: String?) {
        try {
            // Logs method, URL, request headers, request body, status code and response body as
            // one block; used by every failure handler.
            LogTracer.i {
                "-->\n----------------------------------------------------------------------------------------------------\n" +
                        "EnvelopeTask -> onPostExecute -> Failure {\n" +
                        "\trequestUrl: ${reqType.value}#$reqUrl\n" +
                        "\t, requestHeader: ${reqHeader?.toString()}\n" +
                        "\t, requestBody: ${reqBody?.toString()}\n" +
                        "\t, responseCode: $resCode\n" +
                        "\t, responseBody: $resValue\n" +
                        "}\n" +
                        "----------------------------------------------------------------------------------------------------"
            }
        } catch (ignored: Exception) {
            LogTracer.e { "EnvelopeTask -> onPostExecute -> log -> Exception -> $ignored" }
        }
    }

    private fun logSuccess(resCode: Int, resValue: String?) {
        try {
            // Same layout as logFailure, written only after setProperty has succeeded and right
            // before the success callback.
            LogTracer.i {
                "-->\n----------------------------------------------------------------------------------------------------\n" +
                        "EnvelopeTask -> onPostExecute -> Success {\n" +
                        "\trequestUrl: ${reqType.value}#$reqUrl\n" +
                        "\t, requestHeader: ${reqHeader?.toString()}\n" +
                        "\t, requestBody: ${reqBody?.toString()}\n" +
                        "\t, responseCode: $resCode\n" +
                        "\t, responseBody: $resValue\n" +
                        "}\n" +
                        "----------------------------------------------------------------------------------------------------"
            }
        } catch (ignored: Exception) {
            LogTracer.e { "EnvelopeTask -> onPostExecute -> log -> Exception -> $ignored" }
        }
    }
}
