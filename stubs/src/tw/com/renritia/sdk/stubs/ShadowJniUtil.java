package tw.com.renritia.sdk.stubs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import tw.com.renritia.sdk.algo.engine.QCMCoordinateInfo;
import tw.com.renritia.sdk.algo.engine.QCMRelativeCoordinates;
import tw.com.renritia.sdk.algo.engine.QCMVector3;
import tw.com.renritia.sdk.algo.jni.BaseQuicmoInfo;
import tw.com.renritia.sdk.algo.jni.CameraConfig;
import tw.com.renritia.sdk.algo.jni.CameraParams;
import tw.com.renritia.sdk.algo.jni.JniUtil;

/**
 * STAND-IN for the native library lightIDSDK (the light-detection algorithm): a Robolectric shadow
 * of JniUtil's native methods. It is not the vendor's algorithm. It keeps the config files it is
 * given, the camera config and intrinsics, queues frames, and finds lights in a frame's Y plane.
 *
 * A light is a bright rectangle (Y >= 128) on a darker background. Its box is split into CELLS
 * equal columns; the mean Y of a column gives one code digit, (mean - 128) / 32 clamped to 0..3,
 * so the levels 144, 176, 208 and 240 read as 0, 1, 2 and 3. Each light keeps a tracking index
 * (innerIndex) while its digits stay the same. Positions are reported as the algorithm does:
 * qcmPosX along the frame's short side, qcmPosY along the long side at half scale. Candidate
 * poses are computed for each light size in SIZES from the box width and the intrinsics.
 */
@Implements(JniUtil.class)
public class ShadowJniUtil {
    static final int CELLS = 8;
    private static final int MIN_SIDE = 8;
    /** Light size codes (LightStructIndex values) and their physical widths in metres. */
    static final int[] SIZE_CODES = {100, 101};
    static final float[] SIZES = {0.10f, 0.20f};

    private static final Map<Integer, byte[]> configs = new HashMap<>();
    private static CameraConfig cameraConfig;
    private static float[] intrinsics;
    private static String capturePath;
    private static boolean capture;
    private static boolean detectLocal;
    private static int logLevel;
    private static final StringBuilder log = new StringBuilder();
    private static final ArrayDeque<Frame> queue = new ArrayDeque<>();
    private static final Map<String, Integer> tracks = new HashMap<>();

    private static final class Frame {
        final byte[] y;
        final int width, height, stride;
        final long timestamp;

        Frame(ByteBuffer buffer, int width, int height, int stride, long timestamp) {
            ByteBuffer b = buffer.duplicate();
            this.y = new byte[b.remaining()];
            b.get(y);
            this.width = width;
            this.height = height;
            this.stride = stride;
            this.timestamp = timestamp;
        }

        int at(int x, int row) {
            return y[row * stride + x] & 0xff;
        }
    }

    /** What the stand-in holds, for tests: the config types loaded and the intrinsics. */
    public static synchronized boolean hasConfig(int configType) {
        return configs.containsKey(configType);
    }

    public static synchronized float[] getIntrinsics() {
        return intrinsics;
    }

    @Implementation
    protected static synchronized int _lidAlgInit(byte[] data, int length, int configType) {
        if (data == null || length <= 0 || length > data.length) {
            return -1;
        }
        byte[] copy = java.util.Arrays.copyOf(data, length);
        if (configType == 0) {
            // TYPE: the device's camera config, key=value lines
            CameraConfig config = parseCameraConfig(new String(copy, StandardCharsets.UTF_8));
            if (config == null) {
                return -2;
            }
            cameraConfig = config;
        }
        configs.put(configType, copy);
        log.append("config ").append(configType).append(" loaded ").append(length).append(" bytes\n");
        return 0;
    }

    private static CameraConfig parseCameraConfig(String text) {
        Map<String, String> values = new HashMap<>();
        for (String line : text.split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        try {
            CameraConfig config = new CameraConfig();
            config.width = Integer.parseInt(values.get("width"));
            config.height = Integer.parseInt(values.get("height"));
            config.iso = Integer.parseInt(values.get("iso"));
            config.exposure = Long.parseLong(values.get("exposure"));
            config.focus = Float.parseFloat(values.get("focus"));
            return config;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Implementation
    protected static synchronized CameraConfig _getCameraParams() {
        return cameraConfig;
    }

    @Implementation
    protected static synchronized void _setCameraOptimization(float fx, float fy, float cx, float cy) {
        intrinsics = new float[] {fx, fy, cx, cy};
    }

    @Implementation
    protected static synchronized void _setCaptureCachePath(String path) {
        capturePath = path;
    }

    @Implementation
    protected static synchronized String _getCaptureCachePath() {
        return capturePath;
    }

    @Implementation
    protected static synchronized void _setAlgLogLevel(int level) {
        logLevel = level;
    }

    @Implementation
    protected static synchronized void _detectByLocal(boolean local) {
        detectLocal = local;
    }

    @Implementation
    protected static synchronized void _isCapture(boolean isCapture) {
        capture = isCapture;
    }

    @Implementation
    protected static synchronized String _queryLog() {
        String text = log.toString();
        log.setLength(0);
        return text;
    }

    @Implementation
    protected static synchronized int _pushImgQueue(int w, int h, long timestamp, ByteBuffer y,
            ByteBuffer uv, ByteBuffer v, int stride) {
        queue.add(new Frame(y, w, h, stride, timestamp));
        return 0;
    }

    @Implementation
    protected static synchronized boolean isImgQueueEmpty() {
        return queue.isEmpty();
    }

    @Implementation
    protected static synchronized void _clearImageQueue() {
        queue.clear();
    }

    @Implementation
    protected static synchronized void releaseImageQueue() {
        queue.clear();
    }

    @Implementation
    protected static synchronized void releaseAlg() {
        configs.clear();
        cameraConfig = null;
        intrinsics = null;
        tracks.clear();
        capture = false;
    }

    @Implementation
    protected static synchronized List<BaseQuicmoInfo> _detectQuicmoByCache(float[] imu, int format,
            int frameIndex, CameraParams params) {
        Frame frame = queue.poll();
        return frame == null ? null : detect(frame, frameIndex);
    }

    @Implementation
    protected static synchronized List<BaseQuicmoInfo> _detectQuicmo(float[] imu, ByteBuffer y,
            ByteBuffer uv, ByteBuffer v, long timestamp, int format, int w, int h, int frameIndex,
            CameraParams params, String path, int stride) {
        return detect(new Frame(y, w, h, stride, timestamp), frameIndex);
    }

    private static List<BaseQuicmoInfo> detect(Frame frame, int frameIndex) {
        List<BaseQuicmoInfo> result = new ArrayList<>();
        if (capture && capturePath != null) {
            saveCapture(frame, frameIndex);
        }
        boolean[] seen = new boolean[frame.width * frame.height];
        for (int row = 0; row < frame.height; row++) {
            for (int x = 0; x < frame.width; x++) {
                if (!seen[row * frame.width + x] && frame.at(x, row) >= 128) {
                    int[] box = grow(frame, seen, x, row);
                    BaseQuicmoInfo info = toInfo(frame, box);
                    if (info != null) {
                        result.add(info);
                    }
                }
            }
        }
        log.append("frame ").append(frameIndex).append(": ").append(result.size()).append(" lights\n");
        return result;
    }

    /** Bounding box {minX, minY, maxX, maxY} of the bright region around (x, row). */
    private static int[] grow(Frame frame, boolean[] seen, int x0, int y0) {
        int[] box = {x0, y0, x0, y0};
        ArrayDeque<int[]> todo = new ArrayDeque<>();
        todo.add(new int[] {x0, y0});
        seen[y0 * frame.width + x0] = true;
        while (!todo.isEmpty()) {
            int[] p = todo.poll();
            box[0] = Math.min(box[0], p[0]);
            box[1] = Math.min(box[1], p[1]);
            box[2] = Math.max(box[2], p[0]);
            box[3] = Math.max(box[3], p[1]);
            int[][] next = {{p[0] + 1, p[1]}, {p[0] - 1, p[1]}, {p[0], p[1] + 1}, {p[0], p[1] - 1}};
            for (int[] n : next) {
                if (n[0] >= 0 && n[1] >= 0 && n[0] < frame.width && n[1] < frame.height
                        && !seen[n[1] * frame.width + n[0]] && frame.at(n[0], n[1]) >= 128) {
                    seen[n[1] * frame.width + n[0]] = true;
                    todo.add(n);
                }
            }
        }
        return box;
    }

    private static BaseQuicmoInfo toInfo(Frame frame, int[] box) {
        int w = box[2] - box[0] + 1;
        int h = box[3] - box[1] + 1;
        if (w < CELLS || h < 2) {
            return null;
        }
        int[] digits = new int[CELLS];
        StringBuilder code = new StringBuilder();
        for (int c = 0; c < CELLS; c++) {
            int from = box[0] + c * w / CELLS;
            int to = box[0] + (c + 1) * w / CELLS;
            long sum = 0;
            int n = 0;
            for (int row = box[1]; row <= box[3]; row++) {
                for (int x = from; x < to; x++) {
                    sum += frame.at(x, row);
                    n++;
                }
            }
            int mean = (int) (sum / Math.max(1, n));
            digits[c] = Math.max(0, Math.min(3, (mean - 128) / 32));
            code.append(digits[c]);
        }
        Integer index = tracks.get(code.toString());
        if (index == null) {
            index = tracks.size() + 1;
            tracks.put(code.toString(), index);
        }
        float cx = (box[0] + box[2]) / 2f;
        float cy = (box[1] + box[3]) / 2f;

        BaseQuicmoInfo info = ReflectionHelpers.callConstructor(BaseQuicmoInfo.class);
        ReflectionHelpers.setField(info, "innerIndex", index);
        ReflectionHelpers.setField(info, "isPositioningAreaValid", w >= 2 * CELLS && h >= MIN_SIDE);
        info.setBuf(digits);
        info.setQuicmo(index);
        info.setQcmPosX(cy);
        info.setQcmPosY(cx / 2f);
        info.setWidth(w);
        info.setHeight(h);
        info.setBackgroundWidth(frame.width);
        info.setBackgroundHeight(frame.height);
        info.setRoiX(box[0]);
        info.setRoiY(box[1]);
        info.setRoiWidth(w);
        info.setRoiHeight(h);
        info.setConfidence(Math.min(1f, w * h / 1024f));
        info.isDetected = true;
        info.setCoordinateInfoList(candidatePoses(frame, cx, cy, w));
        return info;
    }

    /** One pose per light size: pinhole distance from the box width, direction from the centre. */
    private static ArrayList<QCMCoordinateInfo> candidatePoses(Frame frame, float cx, float cy, int w) {
        float fx = intrinsics != null ? intrinsics[0] : frame.width;
        float fy = intrinsics != null ? intrinsics[1] : frame.width;
        float px = intrinsics != null ? intrinsics[2] : frame.width / 2f;
        float py = intrinsics != null ? intrinsics[3] : frame.height / 2f;
        ArrayList<QCMCoordinateInfo> list = new ArrayList<>();
        for (int i = 0; i < SIZE_CODES.length; i++) {
            float z = fx * SIZES[i] / w;
            float x = (cx - px) * z / fx;
            float y = (cy - py) * z / fy;
            QCMCoordinateInfo info = new QCMCoordinateInfo();
            info.setLidSizeIndex(SIZE_CODES[i]);
            QCMRelativeCoordinates position = new QCMRelativeCoordinates();
            position.x = -x;
            position.y = -y;
            position.z = -z;
            position.pose_status = true;
            position.confidenceLevel = Math.min(1f, w / 64f);
            info.setPositionInWorld(position);
            QCMVector3 rotation = new QCMVector3();
            rotation.setValue1((float) Math.atan2(cy - py, fy));
            rotation.setValue2((float) Math.atan2(cx - px, fx));
            info.setRotationVector(rotation);
            QCMVector3 translation = new QCMVector3();
            translation.setValue1(x);
            translation.setValue2(y);
            translation.setValue3(z);
            info.setTranslationVector(translation);
            list.add(info);
        }
        return list;
    }

    private static void saveCapture(Frame frame, int frameIndex) {
        File dir = new File(capturePath);
        dir.mkdirs();
        File file = new File(dir, "capture-" + frameIndex + ".pgm");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("P5\n" + frame.width + " " + frame.height + "\n255\n").getBytes(StandardCharsets.US_ASCII));
            for (int row = 0; row < frame.height; row++) {
                out.write(frame.y, row * frame.stride, frame.width);
            }
        } catch (IOException e) {
            log.append("capture failed: ").append(e).append('\n');
        }
    }
}
