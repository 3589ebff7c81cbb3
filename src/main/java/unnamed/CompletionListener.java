/*
 * Callback interface that receives a TaskResult through its single onComplete method.
 */
package unnamed;

public interface CompletionListener {
  void onComplete(TaskResult result);
}
