package com.alvotix.utils;

import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * Serves random reads over a forward-only InputStream by resetting and skipping whenever the
 * requested position differs from the last read end.
 */
public class MediaStream implements IMediaDataSource {
    private InputStream stream;
    private long position = 0;

    public MediaStream(InputStream is) throws IOException {
        if (is == null) {
            throw new IOException("InputStream is null");
        } else {
            stream = is;
            // The start is marked, so reset() can return to it for a read at another position.
            stream.mark(Integer.MAX_VALUE);
        }
    }

    @Override
    public void close() throws IOException {
        stream.close();
        stream = null;
    }

    @Override
    public long getSize() throws IOException {
        // available() of an asset or raw stream counts the bytes after the read point, so the
        // position read so far is added to give the whole length.
        return position + stream.available();
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        if (size > 0) {
            if (this.position != position) {
                // reset() returns to the start marked in the constructor; without mark support this
                // throws IOException.
                stream.reset();
                // skip may move fewer bytes than asked, so position records where the stream
                // really is.
                this.position = stream.skip(position);
            }
            size = stream.read(buffer, offset, size);
            // A read of -1 at end of stream is returned to the caller and leaves position as is.
            if (size > 0) this.position += size;
        }
        return size;
    }
}
