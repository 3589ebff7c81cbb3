/*
 * Exposes native functions that restyle an already posted notification, found by tag with id 0,
 * into a messaging-style conversation. restyleChat waits for the notification, merges the new
 * message into a per-chat history stored as a JSON array in shared preferences, and trims that
 * history. It then rebuilds people and messages with circular icons and re-posts over the same tag
 * and id. clearChat deletes the history and cancels the notification.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Icon
import android.os.Build
import android.service.notification.StatusBarNotification
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.HashMap

class TableUpNotifyModule : BaseModule() {

  val sharedPrefsName = "tableup_notify_chat"
  val maxStoredChats = 6
  /**
   * Equals 21,600,000 ms. Entries older than this are dropped when the next message is merged, and
   * maxStoredChats keeps only the newest 6.
   */
  val maxAgeMillis = 6 * 60 * 60 * 1000L

  override fun definition() = module {
    name("TableUpNotify")

    // Only reports API level 28 or higher; the other functions do not check this themselves.
    Function("isAvailable") { Build.VERSION.SDK_INT >= Build.VERSION_CODES.P }

    AsyncFunction("restyleChat") { notifTag: String, config: Map<String, Any?> ->
      val context = appContext.reactContext ?: return@AsyncFunction false
      restyleChat(context, notifTag, config)
    }

    Function("clearChat") { notifTag: String ->
      val context = appContext.reactContext ?: return@Function false
      val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

      // Removes the history under notifTag, which is restyleChat's key only when no chatKey was
      // passed.
      context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE).edit().remove(notifTag)
        .apply()

      // Id 0 is the id restyleChat re-posts with and findNotification matches.
      manager.cancel(notifTag, 0)
      return@Function true
    }
  }

  suspend fun restyleChat(context: Context, notifTag: String, config: Map<String, Any?>): Boolean {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val startTime = System.currentTimeMillis()
    val expectedMessagingClass = Notification.MessagingStyle::class.java.name
    var entry: StatusBarNotification? = findNotification(manager, notifTag)
    var attempts = 0

    // Poll up to 30 times for a freshly posted notification that is not messaging-styled yet
    while ((entry == null || entry.postTime < startTime - 500L ||
        entry.notification.extras.getString("android.template") == expectedMessagingClass) && attempts < 30
    ) {
      // At 100 ms per attempt this waits about 3 s at most. A notification posted over 500 ms
      // before the call, or one already messaging-styled, keeps the loop going.
      kotlinx.coroutines.delay(100L)
      entry = findNotification(manager, notifTag)
      attempts++
    }

    // Only a missing notification aborts here; a stale or already styled entry still left after 30
    // attempts is used.
    if (entry == null) {
      return false
    }

    val chatKey = config["chatKey"] as? String ?: notifTag
    // A missing or blank sender name or text returns false before anything is stored.
    val senderName = (config["senderName"] as? String)?.takeIf { !it.isBlank() }
      ?: return false
    val messageText = (config["text"] as? String)?.takeIf { !it.isBlank() }
      ?: return false
    val selfName = (config["selfName"] as? String)?.takeIf { !it.isBlank() } ?: "Me"
    val iconUri = config["iconPath"] as? String
    val senderKey = config["senderKey"] as? String ?: senderName

    val now = System.currentTimeMillis()
    val messages = getStoredMessages(context, chatKey)

    // Example: with now 30,000,000, a stored t of 5,000,000 is 25,000,000 ms old and is dropped. A
    // missing t defaults to 0 and is dropped too.
    val remaining = messages.filter { now - it.optLong("t", 0L) < maxAgeMillis }.toMutableList()

    val isPlaceholder = config["placeholder"] as? Boolean ?: false
    if (!isPlaceholder) {
      // A real message replaces the latest placeholder from the same senderKey, so the placeholder
      // is superseded rather than repeated.
      val idx = remaining.indexOfLast { it.optBoolean("p") && it.optString("k") == senderKey }
      if (idx >= 0) remaining.removeAt(idx)
    }

    // The keys hold the placeholder flag, name, sender key, text, timestamp and icon path, where
    // an empty path means no icon.
    val msgJson = JSONObject().put("p", isPlaceholder).put("n", senderName).put("k", senderKey)
      .put("x", messageText).put("t", now).put("i", iconUri ?: "")
    remaining.add(msgJson)

    // With 8 entries after the add, the first 2 are discarded from both storage and the rebuilt
    // style.
    val trimmed: List<JSONObject> = remaining.takeLast(maxStoredChats)
    context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE).edit()
      .putString(chatKey, JSONArray(trimmed).toString()).apply()

    val selfBuilder = NotificationApi.newPersonBuilder().setName(selfName)
    val style = NotificationApi.newMessagingStyle(PersonSetup.prepare(selfBuilder).build())
    // Caching by path within one call means repeated senders decode their image only once.
    val iconCache = HashMap<String, Icon?>()

    for (msg in trimmed) {
      val msgIconPath = msg.optString("i")
      val icon = if (msgIconPath.isNotEmpty()) {
        iconCache.getOrPut(msgIconPath) { loadIcon(msgIconPath) }
      } else null

      val personBuilder = NotificationApi.newPersonBuilder().setName(msg.optString("n")).setKey(msg.optString("k"))
      if (icon != null) {
        NotificationApi.setPersonIcon(personBuilder, icon)
      }

      style.addMessage(
        NotificationApi.newMessage(
          msg.optString("x"), msg.optLong("t"), personBuilder.build()
        )
      )
    }

    val notification = entry.notification
    // Rebuilds from the posted notification so its other settings carry over. setOnlyAlertOnce
    // keeps the re-post from alerting again.
    val builder = Notification.Builder.recoverBuilder(context, notification)
    builder.setStyle(style)
    builder.setOnlyAlertOnce(true)
    if (iconUri != null) {
      loadIcon(iconUri)?.let { builder.setLargeIcon(it) }
    }
    manager.notify(notifTag, 0, builder.build())
    return true
  }

  private fun getStoredMessages(context: Context, chatKey: String): MutableList<JSONObject> {
    val prefs = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE)
    // Unparseable stored JSON is read as an empty history instead of failing the call.
    val arr = try {
      JSONArray(prefs.getString(chatKey, "[]"))
    } catch (e: Throwable) {
      JSONArray()
    }
    // Array elements that are not objects are skipped.
    return (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }.toMutableList()
  }

  /**
   * Returns null for a missing or undecodable file. Otherwise it center-crops the image to a
   * square and draws it into a 192x192 circle. For example, a 300x200 image gives srcSize 200,
   * srcX 50 and srcY 0. SRC_IN keeps image pixels only where the oval was painted.
   */
  fun loadIcon(path: String): Icon? {
    val cleanPath = path.removePrefix("file://")
    val file = File(cleanPath)
    if (!file.exists()) return null
    val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return null
    val size = 192
    val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    val rect = RectF(0f, 0f, size.toFloat(), size.toFloat())
    canvas.drawOval(rect, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    val srcSize = minOf(bitmap.width, bitmap.height)
    val srcX = (bitmap.width - srcSize) / 2
    val srcY = (bitmap.height - srcSize) / 2
    canvas.drawBitmap(
      bitmap,
      Rect(srcX, srcY, srcX + srcSize, srcY + srcSize),
      Rect(0, 0, size, size),
      paint
    )
    return Icon.createWithBitmap(output)
  }

  fun findNotification(
    manager: NotificationManager,
    tag: String,
  ): StatusBarNotification? {
    // Matches on tag and on id 0 only.
    return manager.activeNotifications.find { it.tag == tag && it.id == 0 }
  }
}
