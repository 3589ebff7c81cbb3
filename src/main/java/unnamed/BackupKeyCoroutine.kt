/*
 * Suspending helpers that run backup, provider and media work, and that fetch a saved password
 * through a credential request. The pick and credential paths return null instead of throwing when
 * nothing is pending or no usable credential comes back.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import expo.modules.imagepicker.ImagePickerOptions
import java.util.ArrayList

internal suspend inline fun BackupRunner.runBackupRunner() {
    reload()
}

internal suspend inline fun ImagePicker.pickImages(): Any? {
    val pending = pendingPick ?: return null
    val items = pending.items
    val options: ImagePickerOptions = pending.options
    // Cleared before reading, so a second call returns null instead of reading the same items
    // twice.
    pendingPick = null

    return mediaReader.read(items, options)
}

internal suspend inline fun ProviderCall.runProviderCall() =
    execute()

internal suspend inline fun CredentialsModule.getCredentials(): Map<String, String>? {
    val activity: Activity = appContext.findActivity() ?: return null
    // Any throwable from building or running the request yields null, and so does a credential
    // that is not a SavedPassword.
    return try {
        val options = ArrayList<PasswordOption>()
        val allowedUserIds = AllowedUserIds.NONE
        val requestData = Bundle()
        // The same allowed user ids go into both the request bundle and the candidate query
        // bundle.
        requestData.putStringArrayList("androidx.credentials.BUNDLE_KEY_ALLOWED_USER_IDS", ArrayList(allowedUserIds))
        val candidateQueryData = Bundle()
        candidateQueryData.putStringArrayList("androidx.credentials.BUNDLE_KEY_ALLOWED_USER_IDS", ArrayList(allowedUserIds))
        options.add(PasswordOption(requestData, candidateQueryData, allowedUserIds))
        val request = CredentialRequest(options.toList())
        val response = CredentialLookup.getCredential(activity, request)
        when (val credential = response.credential) {
            is SavedPassword -> mapOf("user" to credential.id, "password" to credential.password)
            else -> null
        }
    } catch (_: Throwable) {
        null
    }
}
