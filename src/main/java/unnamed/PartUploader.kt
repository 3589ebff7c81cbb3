package unnamed

import android.content.Context
import expo.modules.tableupvoicerecorder.UploadWorker
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * ChunkUploader's parallel part upload, run in its coroutineScope: three uploaders take the missing
 * parts in turn (next indexes parts) through UploadWorker.uploadPart, save each confirmed part into
 * the job, and stop at the first failure, whose reason is kept: "scaduto" for 404, "server N"
 * otherwise. An IOException ends them all and reaches the caller through the scope.
 */
class PartUploader(
    val partSize: Long,
    val size: Long,
    completion: Continuation?,
    val context: Context,
    val worker: UploadWorker,
    val source: File,
    val lock: Any,
    val parts: List<Int>,
    val done: MutableSet<Int>,
    val next: AtomicInteger,
    val failure: AtomicReference<String?>,
    val job: JSONObject,
) : Function2<CoroutineScope?, Continuation?, Any?> {

    // The scope waits for the uploaders launched in it.
    override fun invoke(scope: CoroutineScope?, completion: Continuation?): Any? {
        repeat(3) { scope!!.launch { uploadParts() } }
        return Unit
    }

    private fun uploadParts() {
        while (failure.get() == null && !worker.isStopped) {
            val n = parts.getOrNull(next.getAndIncrement()) ?: return
            val status = RandomAccessFile(source, "r").use {
                UploadWorker.uploadPart(it, job.getString("partUrl"), n, partSize, size, null)
            }
            if (status !in 200..299) {
                failure.compareAndSet(null, if (status == 404) "scaduto" else "server $status")
            } else synchronized(lock) {
                done.add(n)
                job.put("done", JSONArray(done.toList()))
                job.put("sent", minOf(size, done.size * partSize))
                VideoUploader.saveJob(context, worker.workId, job)
            }
        }
    }
}
