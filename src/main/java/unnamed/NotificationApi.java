/*
 * Thin static wrappers that create Person builders, messaging styles and messages and set a
 * person's icon. Each returns the framework object so the caller can keep chaining setters.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;
import android.graphics.drawable.Icon;

/**
 * The messaging-style pieces (API 28) the chat restyle builds, kept out of line.
 */
public final class NotificationApi {
    public static Person.Builder newPersonBuilder() {
        return new Person.Builder();
    }

    public static Notification.MessagingStyle newMessagingStyle(Person user) {
        return new Notification.MessagingStyle(user);
    }

    public static Notification.MessagingStyle.Message newMessage(CharSequence text, long timestamp, Person sender) {
        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }

    /**
     * Returns the builder that setIcon returns, so calls can chain.
     */
    public static Person.Builder setPersonIcon(Person.Builder builder, Icon icon) {
        return builder.setIcon(icon);
    }
}
