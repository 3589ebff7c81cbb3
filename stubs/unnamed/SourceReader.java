// Stand-in for a library reader whose read is a suspend function in state-machine form: it is re-entered with its ContinuationState.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SourceReader {
    Object read(Object target, long offset, int count, Object options, Continuation<Object> continuation);
}
