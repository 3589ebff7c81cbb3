// Stand-in for the caller's continuation a suspend call resumes.
package unnamed;

import kotlin.coroutines.Continuation;

public interface Resumable extends Continuation<Object> {
}
