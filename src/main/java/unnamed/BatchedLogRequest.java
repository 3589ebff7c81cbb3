/*
 * Value holder that wraps a list of log requests and can itself be used as a log request;
 * equality, hash and text form depend only on that list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends LogRequest {
  public final ArrayList logRequests;

  public BatchedLogRequest(ArrayList logRequests) {
    this.logRequests = logRequests;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (other instanceof BatchedLogRequest) {
      BatchedLogRequest that = (BatchedLogRequest) other;
      return this.logRequests.equals(that.logRequests);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // XORs the list hash with the constant 1000003, so equal lists give equal hashes, as equals
    // requires.
    return 1000003 ^ logRequests.hashCode();
  }

  @Override
  public String toString() {
    return "BatchedLogRequest{logRequests=" + logRequests + "}";
  }
}
