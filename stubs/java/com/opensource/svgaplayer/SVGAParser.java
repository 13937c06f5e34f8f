// Stand-in for SVGAPlayer 2.5's com.opensource.svgaplayer.SVGAParser (the library is not served here).
// It reads the header of an SVGA file, either format: 2.x (zlib-deflated protobuf MovieEntity) or 1.x
// (a zip with movie.binary or movie.spec), and answers ParseCompletion on the main thread: onComplete
// with the movie's view box, fps and frames, or onError when the data is not an SVGA movie. Images and
// sprites are not decoded.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    /**
     * Unlike the library, which parses on a background thread pool and caches the movie under
     * cacheKey, this stub reads and parses the whole stream on the calling thread and ignores
     * cacheKey. Only the callback is posted to the main thread, so it still arrives after this
     * method has returned.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream) {
        SVGAVideoEntity entity = null;
        try {
            entity = parse(readAll(inputStream));
        } catch (Exception ignored) {
            // not an SVGA movie: reported through onError below
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                    // nothing more to do
                }
            }
        }
        final SVGAVideoEntity result = entity;
        if (callback != null) {
            mainHandler.post(() -> {
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        }
    }

    /**
     * Only the movie header is read here. The library also decodes the images and sprites, so an
     * entity from this stub carries nothing that can be drawn.
     */
    static SVGAVideoEntity parse(byte[] data) throws Exception {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
            ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data));
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.getName().equals("movie.binary")) {
                    return fromMovieEntity(readAll(zip));
                }
                if (entry.getName().equals("movie.spec")) {
                    return fromSpec(new String(readAll(zip), "UTF-8"));
                }
            }
            return null;
        }
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                return null;
            }
            out.write(buffer, 0, n);
        }
        inflater.end();
        return fromMovieEntity(out.toByteArray());
    }

    /** 1.x JSON: {"movie":{"viewBox":{"width":..,"height":..},"fps":..,"frames":..}}. */
    private static SVGAVideoEntity fromSpec(String spec) throws Exception {
        JSONObject movie = new JSONObject(spec).getJSONObject("movie");
        JSONObject viewBox = movie.getJSONObject("viewBox");
        return entity(viewBox.getDouble("width"), viewBox.getDouble("height"),
                movie.optInt("fps", 20), movie.optInt("frames", 0));
    }

    /** Protobuf MovieEntity: field 2 is MovieParams {1 viewBoxWidth float, 2 viewBoxHeight float, 3 fps, 4 frames}. */
    private static SVGAVideoEntity fromMovieEntity(byte[] bytes) {
        ProtoReader movie = new ProtoReader(bytes, 0, bytes.length);
        while (movie.hasMore()) {
            int key = movie.varint();
            if (key >>> 3 == 2 && (key & 7) == 2) {
                int length = movie.varint();
                ProtoReader params = new ProtoReader(bytes, movie.pos, movie.pos + length);
                float width = 0;
                float height = 0;
                int fps = 20;
                int frames = 0;
                while (params.hasMore()) {
                    int k = params.varint();
                    int field = k >>> 3;
                    if ((k & 7) == 5 && (field == 1 || field == 2)) {
                        float value = Float.intBitsToFloat(params.fixed32());
                        if (field == 1) {
                            width = value;
                        } else {
                            height = value;
                        }
                    } else if ((k & 7) == 0 && (field == 3 || field == 4)) {
                        int value = params.varint();
                        if (field == 3) {
                            fps = value;
                        } else {
                            frames = value;
                        }
                    } else {
                        params.skip(k & 7);
                    }
                }
                return entity(width, height, fps, frames);
            }
            movie.skip(key & 7);
        }
        return null;
    }

    private static SVGAVideoEntity entity(double width, double height, int fps, int frames) {
        if (!(width > 0) || !(height > 0)) {
            return null;
        }
        return new SVGAVideoEntity(width, height, fps, frames);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static final class ProtoReader {
        private final byte[] bytes;
        private final int end;
        int pos;

        ProtoReader(byte[] bytes, int start, int end) {
            if (start < 0 || end > bytes.length || start > end) {
                throw new IllegalArgumentException("truncated");
            }
            this.bytes = bytes;
            this.pos = start;
            this.end = end;
        }

        boolean hasMore() {
            return pos < end;
        }

        int varint() {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                byte b = next();
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return (int) result;
                }
            }
            throw new IllegalArgumentException("bad varint");
        }

        int fixed32() {
            return (next() & 0xff) | (next() & 0xff) << 8 | (next() & 0xff) << 16 | (next() & 0xff) << 24;
        }

        void skip(int wireType) {
            switch (wireType) {
                case 0:
                    varint();
                    break;
                case 1:
                    advance(8);
                    break;
                case 2:
                    advance(varint());
                    break;
                case 5:
                    advance(4);
                    break;
                default:
                    throw new IllegalArgumentException("bad wire type " + wireType);
            }
        }

        private void advance(int n) {
            if (n < 0 || pos + n > end) {
                throw new IllegalArgumentException("truncated");
            }
            pos += n;
        }

        private byte next() {
            if (pos >= end) {
                throw new IllegalArgumentException("truncated");
            }
            return bytes[pos++];
        }
    }
}
