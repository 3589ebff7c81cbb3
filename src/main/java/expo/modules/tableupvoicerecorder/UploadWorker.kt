package expo.modules.tableupvoicerecorder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ChunkUploader
import unnamed.FileHasher
import unnamed.VideoUploader

/**
 * Caricamento a parti in foreground: le parti del file partono man mano che il file cresce,
 * al sigillo si verificano gli hash già inviati e il caricamento si chiude con la richiesta "seal".
 * Lo stato di avanzamento sta nel JSON del lavoro.
 */
class UploadWorker(
    context: Context,
    val params: WorkerParameters,
) : CoroutineWorker(context, params) {

    val workId = params.inputData.getString("id") ?: ""

    val channelId = "tableup_uploads"

    /**
     * Until a real size is known the notification shows an indeterminate bar.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
            createForegroundInfo(0, 0)

    fun createForegroundInfo(sent: Long, total: Long): ForegroundInfo {
        val context = applicationContext
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, "Invio video ai bauli", NotificationManager.IMPORTANCE_LOW)
            )
        }
        val job = VideoUploader.loadJob(context, workId)
        val title = job?.optString("title") ?: "TableUp"
        // Percent of total, e.g. 30 of 120 MB gives 25; a zero total gives 0 with an indeterminate
        // bar.
        val progress = if (total > 0) ((sent * 100) / total).toInt() else 0
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle(title)
            .setProgress(100, progress, total == 0L)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSilent(true)
            .build()
        // The low ten bits keep the id between 7300 and 8323 even for negative hash codes;
        // different works may share an id.
        val notificationId = 7300 + (workId.hashCode() and 0x3ff)
        // Da Android 10 il servizio in primo piano dichiara il tipo dataSync
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        else ForegroundInfo(notificationId, notification, 0)
    }

    // The body is ChunkUploader: streaming, seal, the missing parts, then the finish request.
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        suspendCoroutineUninterceptedOrReturn { ChunkUploader(this@UploadWorker, null).invoke(this, it) } as Result
    }

    suspend fun uploadParts(job: JSONObject): Result? {
        val context = applicationContext
        val source = File(job.getString("source"))
        val partSize = job.getLong("partSize")
        val partUrl = job.getString("partUrl")
        // Parti gia' confermate nelle tornate precedenti: non si rinviano
        val done = mutableSetOf<Int>()
        val doneArr = job.getJSONArray("done")
        for (i in 0 until doneArr.length()) done.add(doneArr.getInt(i))
        val hashes = job.optJSONObject("hashes") ?: JSONObject().also { job.put("hashes", it) }
        var settledAt = System.currentTimeMillis()
        val dir = File(context.filesDir, "tableup-bg")
        dir.mkdirs()
        // Il file .sealed contiene la dimensione finale del file registrato
        val sealed = File(dir, "$workId.sealed")
        // Starting at -1 makes the first reading always count as growth.
        var announced = -1L
        while (!sealed.exists()) {
            if (isStopped) return Result.Retry() // rinviato: ripartira' da qui
            val written = if (source.exists()) source.length() else 0L
            val now = System.currentTimeMillis()
            // Senza crescita del file per due minuti la compressione si considera fallita
            if (written != announced) {
                announced = written
                settledAt = now
            } else if (now - settledAt > 120_000L) {
                return fail(job, "compressione")
            }
            // Soglia bassa e costante: le parti partono mentre il file cresce
            val parts = mutableListOf<Int>()
            var p = 2
            // A part goes only once the file extends 2 MiB past its end: with 5 MiB parts and 12
            // MiB written, part 2 qualifies (10+2 <= 12) but part 3 does not.
            while (p * partSize + 2 * 1024 * 1024 <= written) {
                if (p !in done && !hashes.has(p.toString())) parts.add(p)
                p += 1
            }
            // Nothing eligible: poll again in a second.
            if (parts.isEmpty()) { delay(1_000); continue }
            // Le parti partono tre alla volta, ciascuna con il suo RandomAccessFile di lettura
            val batch = parts.take(3)
            val results = coroutineScope {
                batch.map { n ->
                    async {
                        // Each part gets its own digest because the uploads run concurrently.
                        val digest = MessageDigest.getInstance("SHA-256")
                        val status = RandomAccessFile(source, "r").use { reader ->
                            try { uploadPart(reader, partUrl, n, partSize, source.length(), digest) }
                            catch (e: IOException) { -1 }
                        }
                        // Lowercase hex of exactly the bytes written, 64 characters for SHA-256.
                        Triple(n, status, digest.digest().joinToString("") { "%02x".format(it) })
                    }
                }.awaitAll()
            }
            for ((n, status, hash) in results) when {
                // Permesso scaduto a meta'
                status == 404 -> return fail(job, "scaduto")
                status in 200..299 -> { done.add(n); hashes.put(n.toString(), hash) }
                else -> return failOrRetry(job, "server $status")
            }
            if (isStopped) return Result.Retry()
            // Le parti confermate si salvano nel lavoro: al riavvio si riparte da qui
            job.put("done", JSONArray(done.toList()))
            // Counts every confirmed part as full size.
            job.put("sent", done.size * partSize)
            VideoUploader.saveJob(context, workId, job)
        }
        val size = sealed.readText().trim().toLongOrNull() ?: return fail(job, "sigillo")
        // Ceiling division: 12 MiB with 5 MiB parts gives 3 parts.
        val partCount = ((size + partSize - 1) / partSize).toInt()
        // Parti oltre la dimensione finale: il file e' stato accorciato
        for (key in hashes.keys().asSequence()) {
            // Non-numeric keys count as 0 and never trip this check.
            if ((key.toIntOrNull() ?: 0) > partCount) {
                return fail(job, "accorciato")
            }
        }
        // Le parti il cui contenuto e' cambiato dopo l'invio vanno rinviate
        for (key in hashes.keys().asSequence().toList()) {
            val n = key.toIntOrNull() ?: continue
            val offset = (n - 1) * partSize
            if (FileHasher.hashRange(offset, minOf(partSize, size - offset), source) != hashes.optString(key)) {
                // Dropping the hash makes sealUpload recompute it from the file.
                done.remove(n)
                hashes.remove(key)
            }
        }
        job.put("size", size)
        job.put("done", JSONArray(done.toList()))
        // Capped because the last part may be short: three 5 MiB parts of a 12 MiB file report 12.
        job.put("sent", minOf(size, done.size * partSize))
        job.put("streaming", false)
        job.put("streamed", true)
        VideoUploader.saveJob(context, workId, job)
        return null
    }

    fun sealUpload(job: JSONObject) {
        val source = File(job.getString("source"))
        val total = job.getLong("size")
        val partSize = job.getLong("partSize")
        // Without a size or a source file no seal request is sent.
        if (total <= 0 || !source.exists()) return
        val parts = ((total + partSize - 1) / partSize).toInt()
        // Hash della parte gia' salvato (numero -> hex), o ricalcolato dal file
        val precomputed = job.optJSONObject("hashes")
        val hashes = JSONArray()
        for (n in 1..parts) {
            val offset = (n - 1) * partSize
            val length = minOf(partSize, total - offset)
            // optString yields an empty string for a missing part, so only a 64-character hash is
            // reused.
            val hex = precomputed?.optString(n.toString())?.takeIf { it.length == 64 }
                      ?: FileHasher.hashRange(offset, length, source)
            hashes.put(hex)
        }
        val body = JSONObject(job.getString("finishBody"))
        body.put("action", "seal")
        body.put("parts", hashes)
        val connection = URL(job.getString("finishUrl")).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 30000
            connection.readTimeout = 60000
            connection.setRequestProperty("content-type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            // Reading the code sends the request and waits for the reply; an error status throws,
            // so the seal is not taken as sent.
            if (connection.responseCode !in 200..299) throw IOException("server ${connection.responseCode}")
        } finally {
            connection.disconnect()
        }
    }

    // Sotto gli otto tentativi si riprova, poi il lavoro fallisce
    fun failOrRetry(job: JSONObject, reason: String): Result =
            if (runAttemptCount < 8) Result.Retry() else fail(job, reason)

    /**
     * The failure state and reason are saved into the job before returning.
     */
    fun fail(job: JSONObject, reason: String): Result.Failure {
        job.put("state", "failed")
        job.put("error", reason)
        VideoUploader.saveJob(applicationContext, workId, job)
        return Result.Failure()
    }

    companion object {
        // Invia una parte con PUT leggendola dal file; ritorna il codice HTTP
        fun uploadPart(input: RandomAccessFile, url: String, number: Int,
            partSize: Long, total: Long, hasher: MessageDigest?): Int {
            // Parts are numbered from 1: part 3 of 5 MiB starts at 10 MiB.
            val offset = (number - 1) * partSize
            // The last part is shorter than partSize.
            val length = minOf(partSize, total - offset).toInt()
            val connection = URL(url.replace("{n}", number.toString())).openConnection() as HttpURLConnection
            return try {
                connection.requestMethod = "PUT"
                connection.doOutput = true
                connection.connectTimeout = 30000
                connection.readTimeout = 120000
                // The body must be exactly length bytes; if the file ends early, closing the
                // stream throws IOException.
                connection.setFixedLengthStreamingMode(length)
                connection.setRequestProperty("content-type", "application/octet-stream")
                connection.outputStream.use { out ->
                    val buffer = ByteArray(256 * 1024)
                    var remaining = length
                    var pos = offset
                    while (remaining > 0) {
                        input.seek(pos)
                        val read = input.read(buffer, 0, minOf(buffer.size, remaining))
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        // The hasher sees only the bytes actually written.
                        hasher?.update(buffer, 0, read)
                        remaining -= read
                        pos += read
                    }
                }
                connection.responseCode
            } finally {
                connection.disconnect()
            }
        }
    }
}
