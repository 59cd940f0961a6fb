// Part of the stand-in server: plain placeholder images (flags, head shots, photos) for the image URLs it serves.
package standin.server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Images {
    private Images() {
    }

    /** A 16x16 PNG of one solid colour taken from the name, so that different names look different. */
    static byte[] solid(String name) {
        int h = name.hashCode();
        byte r = (byte) (h >> 16), g = (byte) (h >> 8), b = (byte) h;
        int w = 16;
        byte[] rows = new byte[w * (1 + w * 3)];
        for (int y = 0, i = 0; y < w; y++) {
            rows[i++] = 0;
            for (int x = 0; x < w; x++) {
                rows[i++] = r;
                rows[i++] = g;
                rows[i++] = b;
            }
        }
        Deflater d = new Deflater();
        d.setInput(rows);
        d.finish();
        byte[] buf = new byte[rows.length + 64];
        int n = d.deflate(buf);
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes());
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
