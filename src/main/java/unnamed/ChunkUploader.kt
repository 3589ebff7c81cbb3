/*
 * Runs one resumable upload job as a hand-written coroutine state machine. It loads the saved job
 * JSON for the worker's id and may promote the worker to the foreground. It then either streams
 * parts, or seals the upload and sends the missing parts in parallel, and finally POSTs the finish
 * request. The state field records where to resume, and the other fields carry locals across each
 * suspension. The job is saved again after the seal and before and after finishing, so a later run
 * continues from what was stored. Network IOExceptions go to failOrRetry, and permanent failures
 * go to fail.
 */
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

class ChunkUploader(val worker: UploadWorker, completion: Continuation?) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation?, Any?> {
    var uploadedParts: LinkedHashSet<Int>? = null
    var failureReason: AtomicReference<String?>? = null
    var totalParts: Int = 0
    /**
     * Resume point: 0 on first entry, 1 after foreground promotion, 2 after streaming uploadParts,
     * 3 after the parallel part upload; any other value is rejected as a resume before invoke.
     */
    var state: Int = 0
    var scope: Any? = null
    var appContext: Context? = null
    var session: JSONObject? = null

    override fun create(value: Any?, completion: Continuation?): Continuation {
        val chunk = ChunkUploader(worker, completion)
        chunk.scope = value
        return chunk
    }

    /**
     * Each invoke runs a fresh copy made by create, so the saved state of this instance is never
     * reused.
     */
    override fun invoke(p1: CoroutineScope?, p2: Continuation?): Any? {
        return (this.create(p1, p2) as ChunkUploader).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val videoUploader = VideoUploader
        var androidContext: Context = worker.applicationContext
        val workId = worker.workId
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Captured before any branch changes state, so later checks (the streaming flag, the state
        // 3 restore) see where this call resumed from.
        val resumedAt = state
        val job: JSONObject

        when (resumedAt) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // No saved session for this upload id ends in failure.
                job = videoUploader.loadJob(androidContext, workId) ?: return WorkResult.failure()

                // A job already marked done is reported as success with no further network work.
                if (job.optString("state") == "done") return WorkResult.success()

                // Foreground promotion is best effort; any failure is ignored.
                try {
                    val foregroundInfo = worker.createForegroundInfo(job.optLong("sent"), job.optLong("size"))

                    appContext = androidContext
                    session = job

                    val foregroundUpdater = worker.params.foregroundUpdater
                    val workerId = worker.id

                    // Set before awaiting so that, if the await suspends, the next resume lands in
                    // the state 1 branch.
                    state = 1
                    if (FutureAwait.await(FutureExecution.executeAsync(worker.backgroundExecutor, "setForegroundAsync", LambdaTask(foregroundUpdater, workerId, 8, foregroundInfo, androidContext)), this) === suspended) return suspended
                } catch (ignored: Throwable) {
                }
            }
            1 -> {
                // Restores the job and context saved before suspending; a failed foreground call
                // is swallowed here as well.
                job = session!!
                androidContext = appContext!!
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (ignored: Throwable) {
                }
            }
            2, 3 -> {
                job = session!!
                androidContext = appContext!!
            }
            else -> {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        val partCount: Int
        val completedParts: LinkedHashSet<Int>
        val reasonHolder: AtomicReference<String?>

        // State 3 skips streaming, sealing and part scheduling and goes straight to the outcome
        // checks with the saved part data.
        if (resumedAt == 3) {
            // Resumed after the parallel part upload finished.
            partCount = totalParts
            completedParts = uploadedParts!!
            reasonHolder = failureReason!!
            try {
                ResultChecks.throwOnFailure(result)
            } catch (e: IOException) {
                return worker.failOrRetry(job, "rete")
            }
        } else {
            // Resuming at state 2 means streaming already ran, so the flag counts as true without
            // reading the job.
            val streamingFlag = resumedAt == 2 || job.optBoolean("streaming")

            if (streamingFlag) {
                val streamOutcome = try {
                    val streamed: Any?
                    if (resumedAt == 2) {
                        ResultChecks.throwOnFailure(result)
                        streamed = result
                    } else {
                        appContext = androidContext
                        session = job
                        state = 2
                        streamed = (suspend { worker.uploadParts(job) }).startCoroutineUninterceptedOrReturn(this)
                        if (streamed === suspended) return suspended
                    }
                    // A null result from uploadParts falls through to sealing and part uploads;
                    // any non-null result ends the run with it.
                    streamed as WorkResult?
                } catch (e: IOException) {
                    worker.failOrRetry(job, "rete")
                }

                if (streamOutcome != null) return streamOutcome
            }

            // The flag is saved once the seal is sent, so later runs skip it. A network error or
            // an error status leaves it unset and retries the run, which seals again.
            if (!job.optBoolean("sealSent")) {
                try {
                    worker.sealUpload(job)
                } catch (e: IOException) {
                    return worker.failOrRetry(job, "sigillo")
                } catch (ignored: Throwable) {
                }
                job.put("sealSent", true)
                videoUploader.saveJob(androidContext, workId, job)
            }
            val totalSize = job.getLong("size")
            val partSize = job.getLong("partSize")
            // Ceiling division, e.g. size 10 and partSize 4 give (10+4-1)/4 = 3 parts; partSize
            // must be above zero.
            partCount = (((totalSize + partSize) - 1L) / partSize).toInt()

            // Duplicate numbers in the saved done array collapse into one entry.
            completedParts = LinkedHashSet<Int>()
            val doneArray = job.getJSONArray("done")

            var idx = 0
            val limit = doneArray.length()
            while (idx < limit) {
                val part = doneArray.getInt(idx)

                completedParts.add(part)

                idx += 1
            }

            try {
                val sourceFile = File(job.getString("source"))
                val availableParts = mutableListOf<Int>()

                // Part numbers are 1-based; with 3 parts and done [2], parts 1 and 3 remain to
                // send.
                var partNumber = 1
                while (partNumber <= partCount) {
                    if (!completedParts.contains(partNumber)) availableParts.add(partNumber)
                    partNumber += 1
                }

                // The counter, failure holder, lock, remaining list and done set are all handed to
                // PartUploader; the done set and failure holder also go into fields so the state 3
                // resume can read them.
                val partCounter = AtomicInteger(0)
                reasonHolder = AtomicReference<String?>(null)
                val partLock = Object()

                appContext = androidContext
                session = job
                uploadedParts = completedParts
                failureReason = reasonHolder
                totalParts = partCount
                state = 3
                // Continues here directly only if the scope finished without suspending; otherwise
                // the outcome checks run on the resume at state 3.
                if (ScopeBuilders.coroutineScope(PartUploader(partSize, totalSize, null, androidContext, worker, sourceFile, partLock, availableParts, completedParts, partCounter, reasonHolder, job), this) === suspended) return suspended
            } catch (e: IOException) {
                return worker.failOrRetry(job, "rete")
            }
        }

        try {
            // When the worker is stopped, return RetryResult before any outcome is checked.
            if (worker.isStopped) return RetryResult()

            val failureText = reasonHolder.get()

            if (failureText != null) {
                // The reason "scaduto" goes to fail and skips failOrRetry; any other recorded
                // reason goes to failOrRetry.
                if (failureText == "scaduto") return worker.fail(job, "scaduto")

                return worker.failOrRetry(job, failureText)
            }

            // Fewer completed parts than expected, e.g. 2 of 3, also goes to failOrRetry.
            if (completedParts.size < partCount) return worker.failOrRetry(job, "pezzi mancanti")

            // Saved as finishing before the POST, so the stored job shows that the finish step
            // began.
            job.put("state", "finishing")
            videoUploader.saveJob(androidContext, workId, job)

            val httpConnection = URL(job.getString("finishUrl")).openConnection() as HttpURLConnection
            httpConnection.setRequestMethod("POST")
            httpConnection.setDoOutput(true)
            // 30 s to connect and 120 s to read the response.
            httpConnection.setConnectTimeout(30000)
            httpConnection.setReadTimeout(120000)
            httpConnection.setRequestProperty("content-type", "application/json")

            httpConnection.getOutputStream().use { it.write(job.getString("finishBody").toByteArray(Charsets.UTF_8)) }

            val status = httpConnection.getResponseCode()
            val body = runCatching {
                // Error responses are read from the error stream, which may be null; any read
                // failure leaves body null.
                val responseInput = if (status in 200..299) httpConnection.getInputStream() else httpConnection.getErrorStream()
                responseInput?.let {
                    BufferedReader(InputStreamReader(it, Charsets.UTF_8), 8192).readText()
                }
            }.getOrNull()

            httpConnection.disconnect()

            if (status !in 200..299) {
                // Client errors other than timeout and rate limiting are permanent.
                if (status in 400..499 && status != 408 && status != 429) return worker.fail(job, "server $status")

                return worker.failOrRetry(job, "server $status")
            }

            // A missing body parses as an empty object; a missing messageId gives an empty string
            // and malformed JSON gives null, and neither is stored.
            val uploadMessageId = runCatching { JSONObject(body ?: "{}").optString("messageId") }.getOrNull()
            job.put("state", "done")

            if (!uploadMessageId.isNullOrEmpty()) job.put("messageId", uploadMessageId)

            // The local source file is deleted before the done state is saved.
            File(job.getString("source")).delete()
            videoUploader.saveJob(androidContext, workId, job)

            return WorkResult.success()
        } catch (e: IOException) {
            return worker.failOrRetry(job, "rete")
        }
    }
}
