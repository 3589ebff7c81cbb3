/*
 * Callbacks for a transfer call's outcome: data, origin and a follow-up call on success, or the
 * exception on failure.
 */
package unnamed;

public interface TransferListener {
  void onSuccess(TransferCall call, Object data, DataOrigin origin, int dataSource, TransferCall followUp);

  void onError(TransferCall call, Exception exception, DataOrigin origin, int dataSource);
}
