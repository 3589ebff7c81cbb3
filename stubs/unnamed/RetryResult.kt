// Stand-in for the compiled form's retry result: WorkManager's own ListenableWorker.Result.Retry.
package unnamed

typealias RetryResult = androidx.work.ListenableWorker.Result.Retry
