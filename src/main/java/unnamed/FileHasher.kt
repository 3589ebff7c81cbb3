package unnamed

import java.io.File
import java.io.RandomAccessFile
import java.security.MessageDigest

object FileHasher {
    /** SHA-256 of length bytes of file from offset, as lowercase hex; a file ending early hashes the bytes it has. */
    fun hashRange(offset: Long, length: Long, file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        RandomAccessFile(file, "r").use { input ->
            input.seek(offset)
            val buffer = ByteArray(256 * 1024)
            var remaining = length
            while (remaining > 0) {
                val read = input.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
                if (read < 0) break
                digest.update(buffer, 0, read)
                remaining -= read
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
