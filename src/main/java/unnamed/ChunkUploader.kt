package unnamed

import android.content.Context

import expo.modules.tableupvoicerecorder.UploadWorker

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.Unit
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2

import org.json.JSONObject

/**
 * Upload worker body as a resumable state machine: state 0 start, 1 after the foreground request,
 * 2 after the streamed upload, 3 after the parallel part upload. Fields keep locals across
 * suspension.
 */
class ChunkUploader(val worker: UploadWorker, completion: Continuation?) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation?, Any?> {
    var uploadedParts: LinkedHashSet<Int>? = null
    var failureReason: AtomicReference<String?>? = null
    var totalParts: Int = 0
    var state: Int = 0
    var scope: Any? = null
    var appContext: Context? = null
    var session: JSONObject? = null

    override fun create(value: Any?, completion: Continuation?): Continuation {
        val chunk = ChunkUploader(worker, completion)
        chunk.scope = value
        return chunk
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation?): Any? {
        return (this.create(p1, p2) as ChunkUploader).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val battery1 = VideoUploader
        val androidContext = worker.applicationContext
        val scopeVar = worker.workId
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val resumedAt = state
        var contextVar: Context = androidContext
        val bridgeVar: JSONObject

        when (resumedAt) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // No saved session for this upload id ends in failure.
                bridgeVar = battery1.loadJob(contextVar, scopeVar) ?: return WorkResult.failure()

                // A session already marked done succeeds without uploading again.
                if (bridgeVar.optString("state") == "done") return WorkResult.success()

                // Foreground promotion is best effort; any failure is ignored.
                try {
                    val countdown = worker.createForegroundInfo(bridgeVar.optLong("sent"), bridgeVar.optLong("size"))

                    // Stash locals before suspending so state 1 can restore them.
                    appContext = contextVar
                    session = bridgeVar

                    val foregroundJson = worker.params.foregroundUpdater
                    val workerIntent = worker.id

                    state = 1
                    if (FutureAwait.await(FutureExecution.executeAsync(worker.backgroundExecutor, "setForegroundAsync", LambdaTask(foregroundJson, workerIntent, 8, countdown, contextVar)), this) === suspended) return suspended
                } catch (ignored: Throwable) {
                }
            }
            1 -> {
                bridgeVar = session!!
                contextVar = appContext!!
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (ignored: Throwable) {
                }
            }
            // States 2 and 3 check their result further down, where IOException maps to a retry.
            2, 3 -> {
                bridgeVar = session!!
                contextVar = appContext!!
            }
            else -> {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        val sessionHeaderAsInt: Int
        val completedParts: LinkedHashSet<Int>
        val reasonHolder: AtomicReference<String?>

        if (resumedAt == 3) {
            // Resumed after the parallel part upload finished.
            sessionHeaderAsInt = totalParts
            completedParts = uploadedParts!!
            reasonHolder = failureReason!!
            try {
                ResultChecks.throwOnFailure(result)
            } catch (e: IOException) {
                return worker.failOrRetry(bridgeVar, "rete")
            }
        } else {
            // Resuming at 2 means streaming was already chosen in an earlier step.
            val streamingFlag = resumedAt == 2 || bridgeVar.optBoolean("streaming")

            if (streamingFlag) {
                val streamOutcome = try {
                    val streamed: Any?
                    if (resumedAt == 2) {
                        ResultChecks.throwOnFailure(result)
                        streamed = result
                    } else {
                        appContext = contextVar
                        session = bridgeVar
                        state = 2
                        streamed = (suspend { worker.uploadParts(bridgeVar) }).startCoroutineUninterceptedOrReturn(this)
                        if (streamed === suspended) return suspended
                    }
                    streamed as WorkResult?
                } catch (e: IOException) {
                    worker.failOrRetry(bridgeVar, "rete")
                }

                // A null streamed result falls through to the part upload; anything else ends the
                // run.
                if (streamOutcome != null) return streamOutcome
            }

            // The flag is saved once the seal is sent, so later runs skip it. A network error or
            // an error status leaves it unset and retries the run, which seals again.
            if (bridgeVar.optBoolean("sealSent")) { } else {
                try {
                    worker.sealUpload(bridgeVar)
                } catch (e: IOException) {
                    return worker.failOrRetry(bridgeVar, "sigillo")
                } catch (exception1: Throwable) {
                }
                bridgeVar.put("sealSent", true)
                battery1.saveJob(contextVar, scopeVar, bridgeVar)
            }
            val sizeValue = bridgeVar.getLong("size")
            val deviceId = bridgeVar.getLong("partSize")
            // Ceiling division, e.g. size 10_000_000 and partSize 4_000_000 give 3 parts. partSize
            // must be nonzero, since Long division by zero throws.
            val sessionHeader = ((sizeValue + deviceId) - 1L) / deviceId
            sessionHeaderAsInt = sessionHeader.toInt()

            // Part numbers run from 1; the set drops duplicates from the saved done list.
            completedParts = LinkedHashSet<Int>()
            val doneArray = bridgeVar.getJSONArray("done")

            var idx = 0
            val limit = doneArray.length()
            while (idx < limit) {
                val part = doneArray.getInt(idx)

                completedParts.add(part)

                idx += 1
            }

            try {
                val sourceFile = File(bridgeVar.getString("source"))
                val availableParts = mutableListOf<Int>()

                // Collect parts 1..count not finished in earlier runs.
                var iteratorIdentifier = 1
                while (iteratorIdentifier <= sessionHeaderAsInt) {
                    if (!completedParts.contains(iteratorIdentifier)) availableParts.add(iteratorIdentifier)
                    iteratorIdentifier += 1
                }

                val partCounter = AtomicInteger(0)
                reasonHolder = AtomicReference<String?>(null)
                val partLock = Object()

                // Stash everything read after resuming at 3; PartUploader fills completedParts and
                // reasonHolder in place.
                appContext = contextVar
                session = bridgeVar
                uploadedParts = completedParts
                failureReason = reasonHolder
                totalParts = sessionHeaderAsInt
                state = 3
                if (ScopeBuilders.coroutineScope(PartUploader(deviceId, sizeValue, null, contextVar, worker, sourceFile, partLock, availableParts, completedParts, partCounter, reasonHolder, bridgeVar), this) === suspended) return suspended
            } catch (e: IOException) {
                return worker.failOrRetry(bridgeVar, "rete")
            }
        }

        try {
            // When the worker is stopped, return RetryResult before any outcome is checked.
            if (worker.isStopped) return RetryResult()

            val failureText = reasonHolder.get()

            if (failureText != null) {
                // Only "scaduto" is permanent; any other failure text schedules a retry.
                if (failureText == "scaduto") return worker.fail(bridgeVar, "scaduto")

                return worker.failOrRetry(bridgeVar, failureText)
            }

            // Any part still missing retries instead of finishing.
            if (completedParts.size < sessionHeaderAsInt) return worker.failOrRetry(bridgeVar, "pezzi mancanti")

            // Persist "finishing" before the finish request is sent.
            bridgeVar.put("state", "finishing")
            battery1.saveJob(contextVar, scopeVar, bridgeVar)

            val httpConnection = URL(bridgeVar.getString("finishUrl")).openConnection() as HttpURLConnection
            httpConnection.setRequestMethod("POST")
            httpConnection.setDoOutput(true)
            httpConnection.setConnectTimeout(30000)
            httpConnection.setReadTimeout(120000)
            httpConnection.setRequestProperty("content-type", "application/json")

            val payloadStream = httpConnection.getOutputStream()
            payloadStream.use { it.write(bridgeVar.getString("finishBody").toByteArray(Charsets.UTF_8)) }

            val status = httpConnection.getResponseCode()
            val bodyValue = runCatching {
                // Non-2xx bodies come from getErrorStream, which may be null; read errors give a
                // null body.
                val responseInput = if (status in 200..299) httpConnection.getInputStream() else httpConnection.getErrorStream()
                responseInput?.let {
                    BufferedReader(InputStreamReader(it, Charsets.UTF_8), 8192).readText()
                }
            }
            val body = bodyValue.getOrNull()

            httpConnection.disconnect()

            if (status !in 200..299) {
                // Client errors other than timeout and rate limiting are permanent.
                if (status in 400..499 && status != 408 && status != 429) return worker.fail(bridgeVar, "server $status")

                return worker.failOrRetry(bridgeVar, "server $status")
            }

            // A missing or unparsable body leaves messageId unset; success is still recorded.
            val uploadMessageId = runCatching { JSONObject(body ?: "{}").optString("messageId") }.getOrNull()
            bridgeVar.put("state", "done")

            if (!uploadMessageId.isNullOrEmpty()) bridgeVar.put("messageId", uploadMessageId)

            // The source file is deleted only after a 2xx finish response.
            File(bridgeVar.getString("source")).delete()
            battery1.saveJob(contextVar, scopeVar, bridgeVar)

            return WorkResult.success()
        } catch (e: IOException) {
            // Any IOException during finishing schedules a retry.
            return worker.failOrRetry(bridgeVar, "rete")
        }
    }
}
