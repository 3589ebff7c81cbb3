// Stand-in for the compiled form's worker result type: WorkManager's own ListenableWorker.Result.
package unnamed

typealias WorkResult = androidx.work.ListenableWorker.Result
