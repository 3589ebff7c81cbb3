package unnamed

/**
 * The uploads and video compression module: start (ModuleCallback 8, the start that keeps ids inside
 * the work folder), status, cancel and list of part uploads, and compressVideo.
 */
class UploadModule : BaseModule() {
    override fun definition() = module {
        name("TableUpVoiceRecorder")
        // Its body takes no promise: what it returns settles the call.
        AsyncFunctionComponent("startUpload", arrayOf(Map::class.java)) { ModuleCallback(8, this@UploadModule).invoke(it, null) }
        AsyncFunctionComponent("getUploadStatus", arrayOf(String::class.java), UploadTaskFunction(this@UploadModule, 1))
        AsyncFunctionComponent("cancelUpload", arrayOf(String::class.java), UploadTaskFunction(this@UploadModule, 2))
        AsyncFunctionComponent("listUploads", arrayOf(), UploadTaskFunction(this@UploadModule, 3))
        AsyncFunctionWithPromiseComponent("compressVideo", arrayOf(String::class.java, String::class.java, Int::class.javaObjectType, Map::class.java)) { a, promise ->
            VideoCompressor.compressVideo(appContext.reactContextHolder.getReactContext(), a[0] as String, a[1] as String, a[2] as Int, a[3] as Map<*, *>, promise)
        }
    }
}
