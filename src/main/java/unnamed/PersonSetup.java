package unnamed;

import android.app.Person;

/**
 * Finishes the device user's Person of a chat: a fixed key keeps the user apart from senders of the
 * same name.
 */
public final class PersonSetup {
    public static Person.Builder prepare(Person.Builder builder) {
        return builder.setKey("self");
    }
}
