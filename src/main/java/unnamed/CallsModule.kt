/*
 * Exposes an Expo native module named TableUpCalls that lets JS drive call notifications,
 * lock-screen display, audio routing, a proximity wake lock and vibration. Notification work goes
 * to TableUpNotifier and to CallEventHandler instances chosen by an integer case, and events reach
 * JS through onCallEvent once observing starts. CallState.active is set by startOngoing and
 * cleared by stopOngoing, and wakeLock is the only state the module itself keeps. Intents carrying
 * a call action come in through OnNewIntent and handleIntent, which merge any stored notification
 * data into the event before dispatching it.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.kotlin.modules.Module
import unnamed.ModuleDefinition

class TableUpCallsModule : Module() {
  /**
   * Proximity wake lock made by setProximity; null when none exists, and only touched on the main
   * thread.
   */
  @JvmField
  var wakeLock: PowerManager.WakeLock? = null

  /**
   * Throws if the app context has no React context, so every function below fails rather than
   * running without one.
   */
  fun getReactContext(): ReactApplicationContext =
    checkNotNull(appContext.reactContext as ReactApplicationContext?)

  override fun definition() = ModuleDefinition {
    Name("TableUpCalls")

    Events("onCallEvent")

    OnStartObserving {
      getReactContext().let { context ->
        // JS listens from now on: events go out through case 0, and those queued meanwhile are handed over.
        TableUpNotifier.listener = CallEventHandler(this@TableUpCallsModule, 0)
        TableUpNotifier.takePending().forEach { TableUpNotifier.dispatchEvent(it as Map<*, *>) }
      }
    }

    OnNewIntent { intent ->
      getReactContext().currentActivity ?: return@OnNewIntent
      handleIntent(this@TableUpCallsModule, intent)
    }

    AsyncFunction("takePendingEvents") {
      TableUpNotifier.takePending()
    }

    // TableUpNotifier takes companyId first, unlike the JS argument order.
    AsyncFunction("setCallAuth") { jwt: String, server: String, companyId: String ->
      TableUpNotifier.setCallAuth(companyId, jwt, server)
    }

    // The three arguments go to case 9 as one array in JS order: data, extras, channelId.
    AsyncFunction("showIncoming") { data: Map<String, String>, extras: Map<String, String>, channelId: String ->
      CallEventHandler(this@TableUpCallsModule, 9).invoke(arrayOf(data, extras, channelId))
    }

    AsyncFunction("cancelIncoming") { callId: String ->
      TableUpNotifier.cancelCallNotification(getReactContext(), callId)
    }

    // The "spenta" channel is created or refreshed on every call, and its result goes in as the
    // fourth array element, after timeLabel and before partnerId.
    AsyncFunction("showMissed") { callId: String, callerName: String, roomId: String, partnerId: String, timeLabel: String ->
      CallEventHandler(this@TableUpCallsModule, 2).invoke(arrayOf(callId, callerName, timeLabel, TableUpNotifier.createCallChannel(getReactContext(), "spenta", "Chiamate"), partnerId))
    }

    AsyncFunction("startOngoing") { callId: String, partnerName: String, isVideo: Boolean, roomId: String, partnerNo: String ->
      val ctx = getReactContext()
      CallState.active = true
      // The handler's result is cast to ComponentName? and returned to JS as the promise value.
      val component = CallEventHandler(this@TableUpCallsModule, 3).invoke(arrayOf(callId, partnerName, isVideo, partnerNo, TableUpNotifier.createCallChannel(ctx, "spenta", "Chiamate"))) as ComponentName?
      if (callId != TableUpNotifier.KEEPALIVE_CALL_ID) {
        ctx.mainExecutor.execute { TableUpNotifier.releaseKeepalive(ctx) }
      }
      component
    }

    AsyncFunction("stopOngoing") {
      CallState.active = false
      // The ongoing notification always uses the fixed id "ongoing_call", whatever callId
      // startOngoing was given.
      TableUpNotifier.cancelCallNotification(getReactContext(), "ongoing_call")
      CallEventHandler(this@TableUpCallsModule, 10).invoke(arrayOf<Any>())
    }

    AsyncFunction("canUseFullScreenIntent") {
      val context = getReactContext()
      // Before API 34 there is no full-screen intent permission to check, so true is reported.
      if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { return@AsyncFunction true }
      val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
      return@AsyncFunction nm.canUseFullScreenIntent()
    }

    AsyncFunction("openFullScreenSettings") {
      val context = getReactContext()
      // Resolves null on older releases, where this settings screen does not exist.
      if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { return@AsyncFunction null }
      val intent = Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Uri.parse("package:" + context.packageName))
      // NEW_TASK is needed because the activity is started from an application context.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      context.startActivity(intent)
    }

    AsyncFunction("setShowWhenLocked") { active: Boolean ->
      val activity = getReactContext().currentActivity
      // Without a current activity nothing happens, and the keepalive is neither acquired nor
      // released.
      if (activity != null) {
        activity.runOnUiThread {
          if (active) {
            TableUpNotifier.acquireKeepalive(getReactContext())
            // The O_MR1 activity methods and the window flags are both set, so older releases
            // still get the lock-screen behaviour. KEEP_SCREEN_ON is only available as a flag.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
              activity.setShowWhenLocked(true)
              activity.setTurnScreenOn(true)
            }
            activity.window.addFlags(
              android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
              android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
              android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
          } else {
            TableUpNotifier.releaseKeepalive(getReactContext())
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
              activity.setShowWhenLocked(false)
              activity.setTurnScreenOn(false)
            }
            activity.window.clearFlags(
              android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
              android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
              android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
          }
        }
      }
    }

    AsyncFunction("setSpeaker") { speakerOn: Boolean ->
      val am = getReactContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
      // Below API 31 the speakerphone switch is the only route control.
      if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
        @Suppress("DEPRECATION")
        am.isSpeakerphoneOn = speakerOn
        return@AsyncFunction null
      }
      am.clearCommunicationDevice()
      // The route is cleared first. If no built-in speaker or earpiece is listed, for example an
      // earpiece on a device without one, it stays on the system default.
      val device = am.availableCommunicationDevices.find { if (speakerOn) { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER } else { it.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE } }
      device?.let { am.setCommunicationDevice(it) }
    }

    AsyncFunction("setRingback") { active: Boolean ->
      TableUpNotifier.setRingback(active)
    }

    AsyncFunction("setProximity") { active: Boolean ->
      // Wake lock creation and release run on the main thread
      getReactContext().mainExecutor.execute {
        if (active) {
          // Covers both a null lock and a released one, so repeated true calls never hold two
          // locks.
          if (wakeLock?.isHeld != true) {
            val powerManager = getReactContext().getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "CallModule:ProximityTag").apply {
              // With reference counting off, one release frees the lock however many times it was
              // acquired. acquire has no timeout, so the lock is held until setProximity(false).
              setReferenceCounted(false)
              acquire()
            }
          }
        } else {
          if (wakeLock?.isHeld == true) {
            wakeLock?.release()
            wakeLock = null
          }
        }
      }
    }

    AsyncFunction("resetAudio") {
      val am = getReactContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
      // Pre-API-31 reset also turns the speakerphone off. Newer releases clear the communication
      // device instead.
      if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
        @Suppress("DEPRECATION")
        am.mode = AudioManager.MODE_NORMAL
        @Suppress("DEPRECATION")
        am.isSpeakerphoneOn = false
        return@AsyncFunction null
      }
      am.clearCommunicationDevice()
      am.mode = AudioManager.MODE_NORMAL
    }

    AsyncFunction("vibrate") { kind: String ->
      CallEventHandler(this@TableUpCallsModule, 7).invoke(arrayOf(kind))
    }
    AsyncFunction("cancelVibration") {
      CallEventHandler(this@TableUpCallsModule, 14).invoke(arrayOf<Any>())
    }

    AsyncFunction("ensureCallChannel") { channelId: String, name: String ->
      TableUpNotifier.createCallChannel(getReactContext(), channelId, name)
    }
  }

  companion object {
    // Forwards a call notification action carried by an intent to JS as a call event.
    @JvmStatic
    fun handleIntent(module: TableUpCallsModule, intent: Intent?) {
      if (intent == null) return
      // Intents without an action or a callId are not call actions and are skipped.
      val action = intent.getStringExtra("tableup_call_action") ?: return
      val callId = intent.getStringExtra("tableup_call_id") ?: return
      val partnerId = intent.getStringExtra("tableup_partner")
      // Removing the action means a later pass over the same intent stops at the check above, so
      // one tap dispatches once.
      intent.removeExtra("tableup_call_action")

      // Read before the cancel below, which drops the stored payload.
      // In this merge the right-hand map wins, so type, callId and partnerId override any keys of
      // the same name stored for the notification. An unknown callId gives just those three keys.
      val activeMap: Map<String, Any?> = TableUpNotifier.activeNotifications[callId] as Map<String, Any?>? ?: emptyMap()

      // Only answer and message dismiss the notification here. Other actions leave it showing.
      if (action == "answer" || action == "message") {
        TableUpNotifier.cancelCallNotification(module.getReactContext(), callId)
      }

      TableUpNotifier.dispatchEvent(
        activeMap + mapOf(
          "type" to action,
          "callId" to callId,
          "partnerId" to partnerId
        )
      )
    }
  }
}
