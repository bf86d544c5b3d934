/*
 * Holds one immutable byte string whose bytes lie in several arrays, each used from its own start
 * position. `directory` has two halves: entry i is the cumulative end offset of segment i within
 * the whole string, and entry segments.size + i is where that segment's bytes begin inside
 * segments[i]. Writing to a Buffer, digesting, hashing, single-byte reads and range comparisons
 * walk these slices in order. Text and conversion methods first flatten everything into one array.
 */
package okio

import java.security.MessageDigest

internal class SegmentedByteString(@Transient val segments: Array<ByteArray>, @Transient val directory: IntArray) :
    ByteString(ByteString.e.k()) {

    /**
     * For each slice that covers offset up to offset + byteCount, this creates a Segment over the
     * backing array itself and links it into buffer's ring. The size is raised by byteCount once,
     * after the loop.
     */
    override fun H(buffer: Buffer, offset: Int, byteCount: Int) {
        var pos = offset
        var remainingByteCount = byteCount
        val s = pos + remainingByteCount
        var segmentIndex = hw.c_2.b(this, pos)
        while (pos < s) {
            // Example: segments of sizes 3 and 5 give directory [3, 8, p0, p1]. For pos 4,
            // byteCount 3 and segmentIndex 1, segmentOffset is 3 and segmentSize is 5.
            // byteCountToCopy is min(7, 8) - 4 = 3, and the slice starts at p1 + 1.
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            val byteCountToCopy = minOf(s, segmentOffset + segmentSize) - pos
            val segmentPos2 = segmentPos + (pos - segmentOffset)
            val segment = Segment(segments[segmentIndex], segmentPos2, segmentPos2 + byteCountToCopy, true, false)
            // An empty buffer gets a one-element ring: the segment is its own g and f and becomes
            // the head. Later segments go through c on the head's g neighbour.
            if (buffer.a == null) {
                segment.g = segment
                segment.f = segment.g
                buffer.a = segment.f
            } else {
                buffer.a!!.g!!.c(segment)
            }

            pos += byteCountToCopy
            segmentIndex += 1
        }
        buffer.h0(buffer.i0() + byteCount)
    }

    /**
     * Copies each segment's bytes back to back into an array sized by D(). Each copy starts at the
     * segment's start position and runs for its end offset minus the previous one.
     */
    internal fun K(): ByteArray {
        val result = ByteArray(D())
        var segmentOffset = 0
        var segmentIndex = 0
        val segmentCount = segments.size
        while (segmentIndex < segmentCount) {
            val segmentPos = directory[segmentCount + segmentIndex]
            val nextSegmentOffset = directory[segmentIndex]
            val segment = segments[segmentIndex]
            val size = nextSegmentOffset - segmentOffset
            segment.copyInto(result, segmentOffset, segmentPos, segmentPos + size)
            segmentOffset += size
            segmentIndex += 1
        }
        return result
    }

    /**
     * Feeds every slice to the digest in segment order, so the result matches hashing the bytes as
     * one run. An unknown algorithm name makes getInstance throw NoSuchAlgorithmException.
     */
    override fun h(algorithm: String): ByteString {
        val messageDigest = MessageDigest.getInstance(algorithm)
        var offset = 0
        var segmentIndex = 0
        val segmentCount = segments.size
        while (segmentIndex < segmentCount) {
            val pos = directory[segmentCount + segmentIndex]
            val size = directory[segmentIndex] - offset
            messageDigest.update(segments[segmentIndex], pos, size)
            offset += size
            segmentIndex += 1
        }
        val result = messageDigest.digest()
        return ByteString(result)
    }

    override fun hashCode(): Int {
        // A cached value of 0 counts as not yet computed, so a string whose hash really is 0 is
        // recomputed on every call.
        var result = l()
        if (result != 0) return result

        // Starts at 1 and folds in each byte as 31 * result + byte, in order. Two different
        // segmentations of the same bytes therefore hash alike.
        result = 1
        var segmentOffset = 0
        var segmentIndex = 0
        val segmentCount = segments.size
        while (segmentIndex < segmentCount) {
            val segmentPos = directory[segmentCount + segmentIndex]
            val nextSegmentOffset = directory[segmentIndex]
            val segment = segments[segmentIndex]
            val s = segmentPos + nextSegmentOffset - segmentOffset
            var i = segmentPos
            while (i < s) {
                result = 31 * result + segment[i]
                i++
            }
            segmentOffset = nextSegmentOffset
            segmentIndex += 1
        }

        z(result)
        return result
    }

    override fun t(pos: Int): Byte {
        f0_2.b(directory[segments.size - 1].toLong(), pos.toLong(), 1)
        val segmentIndex = hw.c_2.b(this, pos)
        val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
        val segmentPos = directory[segments.size + segmentIndex]
        // Example: with directory [3, 8, p0, p1], pos 4 in segment 1 reads segments[1][4 - 3 +
        // p1].
        return segments[segmentIndex][pos - segmentOffset + segmentPos]
    }

    /**
     * Hands each slice of this string to other.y, so other checks its own offsets. An out-of-range
     * offset here gives false rather than an exception.
     */
    override fun w(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
        var pos = offset
        var remainingByteCount = byteCount
        if (pos < 0 || pos > D() - remainingByteCount) return false

        val s = pos + remainingByteCount
        var segmentIndex = hw.c_2.b(this, pos)
        var otherOffset = otherOffset
        while (pos < s) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            val byteCountToCopy = minOf(s, segmentOffset + segmentSize) - pos
            if (!other.y(otherOffset, segments[segmentIndex], segmentPos + (pos - segmentOffset), byteCountToCopy)) {
                return false
            }

            otherOffset += byteCountToCopy
            pos += byteCountToCopy
            segmentIndex += 1
        }
        return true
    }

    /**
     * Checks all four bounds before any read, so a negative offset or a range that overruns either
     * side returns false.
     */
    override fun y(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        var pos = offset
        var remainingOtherOffset = otherOffset
        var remainingByteCount = byteCount
        if (pos < 0 || pos > D() - remainingByteCount || remainingOtherOffset < 0 || remainingOtherOffset > other.size - remainingByteCount) return false

        val s = pos + remainingByteCount
        var index = hw.c_2.b(this, pos)
        while (pos < s) {
            val segmentOffset = if (index == 0) 0 else directory[index - 1]
            val segmentSize = directory[index] - segmentOffset
            val segmentPos = directory[segments.size + index]
            val byteCountToCopy = minOf(s, segmentOffset + segmentSize) - pos
            if (!f0_2.a(segments[index], segmentPos + (pos - segmentOffset), other, remainingOtherOffset, byteCountToCopy)) {
                return false
            }
            remainingOtherOffset += byteCountToCopy
            pos += byteCountToCopy
            index++
        }
        return true
    }

    /**
     * Builds a new flat ByteString from K() on every call. The conversions below delegate to it.
     */
    private fun L(): ByteString = ByteString(K())

    override fun a(): String = L().a()

    override fun F(): ByteString = L().F()

    override fun o(): String = L().o()

    override fun p(): ByteArray = K()

    override fun equals(other: Any?): Boolean =
        if (other === this) { true } else if (other is ByteString && other.D() == D() && w(0, other, 0, D())) { true } else { false }

    override fun m(): Int = directory[segments.size - 1]

    override fun toString(): String = L().toString()
}
