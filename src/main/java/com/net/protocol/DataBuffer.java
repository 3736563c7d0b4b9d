/*
 * Growable big-endian byte buffer used to assemble packets. writePos is the cursor for writing,
 * and also for reading when the buffer is the source of append. size is the highest position ever
 * written. writeUTF produces the same layout as DataOutputStream.writeUTF (a 2-byte length, then
 * modified UTF-8 bytes), which ReceiveThread reads back with readUTF.
 */
package com.net.protocol;

import java.io.UTFDataFormatException;

public class DataBuffer {

	private byte bytes[] = null;
	private int writePos = 0;
	private int size = 0;
	/**
	 * Capacity starts at 0 whatever the array length, so the first write always calls grow, which
	 * then sizes the array to at least the bytes needed.
	 */
	private int capacity = 0;
	/**
	 * Each grow adds at least 75% of the current capacity.
	 */
	private float growFactor=0.75f;

	public DataBuffer() {
		bytes = new byte[32];
	}

	public DataBuffer(int initCapacity) {
		bytes = new byte[initCapacity];
	}

	public final int writeUTF(String s) throws UTFDataFormatException {
		int i = 0;
		int c = 0;
		int utflen = 0;
		int strlen = s.length();

		// The first guess is one byte per char plus the 2-byte prefix.
		utflen = strlen + 2;

		// This checks the char count only; the encoded length is checked again once non-ASCII
		// chars are counted.
		if (strlen > 65535)
			throw new UTFDataFormatException("encoded string too long: "
					+ strlen + " bytes");

		if (writePos + utflen > capacity) {
			grow(writePos + utflen - capacity);
		}

		int begPos = writePos;

		bytes[writePos++] = (byte) ((strlen >>> 8) & 0xFF);
		
		bytes[writePos++] = (byte) ((strlen >>> 0) & 0xFF);

		for (i = 0; i < strlen; i++) {
			c = s.charAt(i);
			// The one-byte path stops at the first char outside 1..0x7F; NUL (0) takes the
			// two-byte form, as modified UTF-8 requires.
			if (!((c >= 0x0001) && (c <= 0x007F)))
				break;
			bytes[writePos++] = (byte) c;
		}

		if (i < strlen) {
			// utflen restarts at the char count, and each non-ASCII char adds 1 (two-byte form, up
			// to 0x7FF) or 2 (three-byte form); for example, "aé€" gives 3 + 1 + 2 = 6.
			utflen = strlen;
			for (int j = i; j < strlen; j++) {
				c = s.charAt(j);
				if (!((c >= 0x0001) && (c <= 0x007F))) {
					if (c > 0x07FF) {
						utflen += 2;
					} else {
						utflen++;
					}
				}
			}

			if (utflen > 65535) {
				// Rewinding the cursor drops the prefix and ASCII bytes already written, since
				// size is raised only at the end.
				writePos = begPos;
				throw new UTFDataFormatException("encoded string too long: "
						+ utflen + " bytes");
			}

			// These are the bytes still needed: the total encoded length minus the i one-byte
			// chars already written.
			int len = utflen - i;

			if (writePos + len > capacity) {
				grow(writePos + len - capacity);
			}

			for (; i < strlen; i++) {
				c = s.charAt(i);
				if ((c >= 0x0001) && (c <= 0x007F)) {
					bytes[writePos++] = (byte) c;
				} else if (c > 0x07FF) {
					bytes[writePos++] = (byte) (0xE0 | ((c >> 12) & 0x0F));
					bytes[writePos++] = (byte) (0x80 | ((c >> 6) & 0x3F));
					bytes[writePos++] = (byte) (0x80 | ((c >> 0) & 0x3F));

				} else {
					bytes[writePos++] = (byte) (0xC0 | ((c >> 6) & 0x1F));
					bytes[writePos++] = (byte) (0x80 | ((c >> 0) & 0x3F));
				}
			}

			// rewrite the length prefix with the encoded byte count
			bytes[begPos++] = (byte) ((utflen >>> 8) & 0xFF);
			bytes[begPos++] = (byte) ((utflen >>> 0) & 0xFF);
		}else{
			utflen = strlen;
		}
		if (size < writePos)
			size = writePos;
		// Returns the payload byte count, without the 2-byte prefix.
		return utflen;
	}

	public final DataBuffer append(DataBuffer buffer) {
		// The source is rewound so that all of its size bytes are copied; afterwards its cursor
		// sits at its end.
		buffer.seek(0);
		return append(buffer, buffer.size);
	}

	public final DataBuffer append(DataBuffer buffer, int len) {
		// Copying starts at the source's cursor, so len must fit between that cursor and the
		// source's size.
		if (buffer == null || len < 0 || buffer.size - buffer.writePos < len) {
			throw new IllegalArgumentException("the argument is invalid!");
		}

		if (writePos + len > capacity) {
			grow(writePos + len - capacity);
		}
		System.arraycopy(buffer.bytes, buffer.writePos, bytes, writePos, len);
		buffer.writePos += len;
		if (buffer.size < buffer.writePos)
			buffer.size = buffer.writePos;
		writePos += len;
		if (size < writePos)
			size = writePos;
		// The source buffer is returned, not this one.
		return buffer;
	}

	public void grow(final int minIncrement) {
		// From capacity 0 with 10 bytes needed the increment is 10; from capacity 40 with 2 needed
		// it is 30.
		int increment = Math.max(minIncrement, (int) (capacity * growFactor));
		byte[] tmp = new byte[capacity + increment];
		System.arraycopy(bytes, 0, tmp, 0, capacity);
		bytes = tmp;
		capacity = bytes.length;
	}
	
	public final byte[] toByteArray(){
		byte[] data = new byte[size];
		System.arraycopy(bytes, 0, data, 0, size);
		// The cursor moves to the end so that later writes append.
		writePos = size;
		return data;
	}
	
	public int size(){
		return size;
	}
	public final void writeShort(int v) {
		if (writePos + 2 > capacity)
			grow(2);
		// Only the low 16 bits of v are stored.
		bytes[writePos++] = (byte) (v >>> 8);
		bytes[writePos++] = (byte) (v >>> 0 );
		if (size < writePos)
			size = writePos;
	}

	public final void writeInt(int v) {
		if (writePos + 4 > capacity)
			grow(4);
		bytes[writePos++] = (byte) (v >>> 24);
		bytes[writePos++] = (byte) (v >>> 16);
		bytes[writePos++] = (byte) (v >>> 8);
		bytes[writePos++] = (byte) (v >>> 0);
		if (size < writePos)
			size = writePos;
	}

	public int seek(int pos) {
		// After a backward seek, writes overwrite existing bytes, and size grows only if they pass
		// it.
		if (pos < 0 || pos > size)
			throw new IllegalArgumentException("the value is invalid!");
		writePos = pos;
		return pos;
	}

}
