/*
 * Serves a firmware file to a FOTA DataReader consumer through a read-only RandomAccessFile. open
 * must come first: getSize, getHash and read each throw IOException until it has run. close
 * releases the handle and clears the flag, so open can be called again later. getHash and read
 * seek away and then restore the file pointer, so the shared position survives between calls.
 */
package com.brivira.android.device.bluetooth.rita

import com.bluetrum.fota.manager.DataReader
import java.io.IOException
import java.io.RandomAccessFile
import java.security.MessageDigest

class RitaDataReader(private val filePath: String) : DataReader {

    private var randomAccessFile: RandomAccessFile? = null
    private var isOpened = false

    override fun open() {
        randomAccessFile = RandomAccessFile(filePath, "r")
        isOpened = true
    }

    override fun getSize(): Int {
        if (isOpened && randomAccessFile != null) {
            // The Long length is narrowed to Int.
            return randomAccessFile!!.length().toInt()
        }
        throw IOException("File not opened")
    }

    override fun getHash(): ByteArray {
        if (isOpened && randomAccessFile != null) {
            val mark = randomAccessFile!!.filePointer
            val buffer = ByteArray(1024)
            randomAccessFile!!.seek(0L)
            try {
                val digest = MessageDigest.getInstance("MD5")
                var length = randomAccessFile!!.read(buffer)
                // read returns -1 at end of file, which ends the loop.
                while (length > 0) {
                    digest.update(buffer, 0, length)
                    length = randomAccessFile!!.read(buffer)
                }
                randomAccessFile!!.seek(mark)
                val result = digest.digest()
                // Only the first 4 bytes of the MD5 digest are used
                val hash4 = ByteArray(4)
                System.arraycopy(result, 0, hash4, 0, 4)
                return hash4
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached when MD5 lookup or reading fails; four bytes of -1 are returned instead of
            // throwing.
            return byteArrayOf(-1, -1, -1, -1)
        }
        throw IOException("File not opened")
    }

    override fun read(srcPos: Int, dst: ByteArray?, dstPos: Int, length: Int): Int {
        if (isOpened && randomAccessFile != null) {
            if (dst == null) throw IOException("Destination buffer is null")
            val mark = randomAccessFile!!.filePointer
            randomAccessFile!!.seek(srcPos.toLong())
            // Can return fewer bytes than length, or -1 when srcPos is at or past the end.
            val readCount = randomAccessFile!!.read(dst, dstPos, length)
            randomAccessFile!!.seek(mark)
            return readCount
        }
        throw IOException("File not opened")
    }

    override fun close() {
        if (randomAccessFile != null) {
            randomAccessFile!!.close()
            randomAccessFile = null
            isOpened = false
        }
    }
}
