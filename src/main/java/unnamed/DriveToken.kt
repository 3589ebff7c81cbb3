package unnamed

import android.app.Activity
import kotlinx.coroutines.tasks.await

private const val DRIVE_SCOPE = "https://www.googleapis.com/auth/drive.appdata"
private const val REQUEST_DRIVE_AUTHORIZATION = 4731

/**
 * The Drive token for the app-data scope: the granted one, or, when interactive, the one the
 * consent screen hands back through OnActivityResult. Null when there is no grant and no consent.
 */
internal suspend fun TableUpBackupModule.requestDriveToken(interactive: Boolean): String? {
  val context = appContext.reactContextHolder.currentContext() ?: throw IllegalStateException("no context")
  val authorization = DriveAuthorization.authorize(context, DRIVE_SCOPE).await()
  val consent = authorization.consentIntent ?: return authorization.accessToken
  val activity = appContext.currentActivity
  if (!interactive || activity == null) return null
  val pending = PendingResult()
  pendingResult = pending
  activity.runOnUiThread { activity.startActivityForResult(consent, REQUEST_DRIVE_AUTHORIZATION) }
  val payload = pending.await()
  if (payload.requestCode != REQUEST_DRIVE_AUTHORIZATION || payload.resultCode != Activity.RESULT_OK) return null
  return DriveAuthorization.tokenFromResult(context, DRIVE_SCOPE, payload.data)
}

/** An activity result that OnActivityResult hands to the call waiting for it. */
class PendingResult {
  private val result = kotlinx.coroutines.CompletableDeferred<expo.modules.kotlin.events.OnActivityResultPayload>()

  fun complete(payload: expo.modules.kotlin.events.OnActivityResultPayload) = result.complete(payload)

  suspend fun await() = result.await()
}
