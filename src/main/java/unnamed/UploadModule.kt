package unnamed

/**
 * The uploads and video compression module: start (twice: the plain body and ModuleCallback 8),
 * status, cancel and list of part uploads, and compressVideo.
 */
class UploadModule : BaseModule() {
    override fun definition() = module {
        name("TableUpVoiceRecorder")
        AsyncFunctionComponent("startUpload", arrayOf(Map::class.java), UploadTaskFunction(this@UploadModule, 0))
        AsyncFunctionComponent("getUploadStatus", arrayOf(String::class.java), UploadTaskFunction(this@UploadModule, 1))
        AsyncFunctionComponent("cancelUpload", arrayOf(String::class.java), UploadTaskFunction(this@UploadModule, 2))
        AsyncFunctionComponent("listUploads", arrayOf(), UploadTaskFunction(this@UploadModule, 3))
        // Its body takes no promise: what it returns settles the call.
        AsyncFunctionComponent("enqueueUpload", arrayOf(Map::class.java)) { ModuleCallback(8, this@UploadModule).invoke(it, null) }
        AsyncFunctionWithPromiseComponent("compressVideo", arrayOf(String::class.java, String::class.java, Int::class.javaObjectType, Map::class.java)) { a, promise ->
            VideoCompressor.compressVideo(appContext.reactContextHolder.getReactContext(), a[0] as String, a[1] as String, a[2] as Int, a[3] as Map<*, *>, promise)
        }
    }
}
