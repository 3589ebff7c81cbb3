/*
 * Native module exposing async functions that read and write a Base64-encoded key in a backup
 * store, request a drive token and report network info. Each store call builds a fresh store from
 * the current context and suspends on the returned task. A pending result is completed by the next
 * activity result and then cleared.
 */
package unnamed

import android.net.ConnectivityManager
import android.util.Base64
import java.util.Collections
import kotlinx.coroutines.tasks.await

class TableUpBackupModule : ExpoModulePort() {
    @JvmField
    var pendingResult: PendingResult? = null

    override fun definition() = ModuleDefinition {
        Name("TableUpBackup")

        // Reads the backup key from the block store and returns it Base64-encoded, or null when absent.
        AsyncFunction("getSyncedKey") Coroutine { ->
            val keys = listOf("com.tavoloaccessibile.app.e2ee-backup-key-v1")
            val request = RetrieveKeysRequest(false, keys)

            val backupStore = createBackupStore()
            val call = StoreCallBuilder.create()
            call.features = arrayOf(BackupFeatures.RETRIEVE)
            call.remoteCall = BackupRemoteCall(backupStore, request, 5)
            call.autoResolveMissingFeatures = false
            call.methodKey = 1668
            // await suspends until the task finishes and rethrows the task's failure.
            val response = backupStore.submit(0, call.build()).await()

            val entry = Collections.unmodifiableMap(response.dataByKey)["com.tavoloaccessibile.app.e2ee-backup-key-v1"]
            // Returns null when the key has no entry or the entry has no bytes.
            entry?.bytes?.let {
                Base64.encodeToString(it, Base64.NO_WRAP)
            }
        }

        AsyncFunction("setSyncedKey") Coroutine { value: String ->
            val data = Base64.decode(value, Base64.NO_WRAP)
            val backupStore = createBackupStore()
            backupStore.storeBytes("com.tavoloaccessibile.app.e2ee-backup-key-v1", data).await()
        }

        AsyncFunction("driveToken") { interactive: Boolean ->
            requestDriveToken(interactive)
        }

        AsyncFunction("networkInfo") { ->
            val context = appContext.reactContextHolder.currentContext()!!
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
            NetworkStatusMapper.getNetworkInfo(context, connectivityManager)
        }

        OnActivityResult { _, payload ->
            pendingResult?.complete(payload)
            // Cleared so that a later activity result cannot complete the same request again.
            pendingResult = null
        }
    }

    private fun createBackupStore(): BackupStore {
        val context = appContext.reactContextHolder.currentContext()
            ?: throw IllegalStateException("no context")
        return BackupStore(context, null, BackupStore.API, ApiOptionDefaults.NO_OPTIONS, ClientSettings.DEFAULT)
    }

}
