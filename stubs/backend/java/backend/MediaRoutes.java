// Part of the backend stand-in (see Backend.java): the media it serves itself — pictures (a plain PNG of one
// colour chosen by the name), sounds (a short WAV tone), videos and the update package (bytes it makes) — and
// the uploads it keeps, served back under /media/uploads/.
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class MediaRoutes implements Backend.Routes {

    private static final Map<String, Backend.Media> uploads = new ConcurrentHashMap<>();

    @Override
    public void register(Backend b) {
        b.route("/media/*", r -> {
            String name = r.path.substring("/media/".length());
            if (uploads.containsKey(name)) {
                return uploads.get(name);
            }
            if (name.endsWith(".png") || name.endsWith(".jpg")) {
                return new Backend.Media(png(name.hashCode()), "image/png");
            }
            if (name.endsWith(".mp3") || name.endsWith(".wav")) {
                return new Backend.Media(wav(440 + Math.abs(name.hashCode() % 400)), "audio/wav");
            }
            if (name.endsWith(".apk")) {
                return new Backend.Media(new byte[64 * 1024], "application/vnd.android.package-archive");
            }
            return new Backend.Media(new byte[16 * 1024], "video/mp4");
        });
    }

    /** Keeps an uploaded file and gives the address it is served at. */
    static String keep(Backend.Request r, String name, byte[] bytes, String type) {
        String key = "uploads/" + System.nanoTime() + "-" + name;
        uploads.put(key, new Backend.Media(bytes, type));
        return "{server}/media/" + key;
    }

    static byte[] png(int seed) throws Exception {
        int w = 64, h = 64;
        int rgb = 0x404040 | (seed & 0xBFBFBF);
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[raw.length + 64];
        int n = deflater.deflate(buffer);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        byte[] idat = new byte[n];
        System.arraycopy(buffer, 0, idat, 0, n);
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Half a second of a sine tone, 8 kHz mono 16-bit. */
    static byte[] wav(int hz) {
        int rate = 8000, samples = rate / 2;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        }
        return b.array();
    }
}
