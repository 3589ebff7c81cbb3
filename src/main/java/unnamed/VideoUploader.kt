package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import expo.modules.tableupvoicerecorder.UploadWorker
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Upload jobs under filesDir/tableup-bg: `<id>.json` holds the job, `<id>.src` a copied source and
 * `<id>.sealed` the final size of a streamed file. UploadWorker runs a job as unique work named by
 * its id.
 */
object VideoUploader {
    @JvmStatic
    fun getWorkDir(context: Context): File = File(context.filesDir, "tableup-bg").apply { mkdirs() }

    fun loadJob(context: Context, id: String): JSONObject? =
        File(getWorkDir(context), "$id.json").takeIf { it.exists() }?.let { JSONObject(it.readText()) }

    // Written whole then renamed, so a reader never sees half a job.
    fun saveJob(context: Context, id: String, job: JSONObject) {
        val file = File(getWorkDir(context), "$id.json")
        val temp = File(file.path + ".tmp")
        temp.writeText(job.toString())
        temp.renameTo(file)
    }

    // A job started again under its id replaces the work running it.
    @JvmStatic
    fun startUpload(context: Context, id: String) {
        val request = OneTimeWorkRequest.Builder(UploadWorker::class.java).setInputData(Data.Builder().putString("id", id).build()).build()
        WorkManager.getInstance(context).enqueueUniqueWork(id, ExistingWorkPolicy.REPLACE, request)
    }

    // Its only caller, cancel, passes forget = false: the job's files stay and its status stays readable.
    fun stopUpload(context: Context, id: String, forget: Boolean) {
        WorkManager.getInstance(context).cancelUniqueWork(id)
    }

    /** Registers and starts a job that uploads file while it is written, until `<id>.sealed` appears. */
    fun uploadStream(context: Context, id: String, file: File, stream: Map<*, *>, title: String) {
        val job = JSONObject()
            .put("id", id)
            .put("source", file.absolutePath)
            .put("partSize", (stream["partSize"] as Number).toLong())
            .put("partUrl", stream["partUrl"])
            .put("finishUrl", stream["finishUrl"])
            .put("finishBody", stream["finishBody"])
            .put("title", title)
            .put("done", JSONArray())
            .put("state", "uploading")
            .put("streaming", true)
        // A seal left by an earlier task under this id would end the streaming at once.
        File(getWorkDir(context), "$id.sealed").delete()
        saveJob(context, id, job)
        startUpload(context, id)
    }
}
