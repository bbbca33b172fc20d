package tw.com.renritia.sdk.stubs;

import android.media.Image;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageReader;

/**
 * STAND-IN part of the camera: an ImageReader image whose planes hold the frame CameraStandIn
 * posted (Y at full size, U and V at half size, as YUV_420_888 lays them out).
 */
@Implements(className = "android.media.ImageReader$SurfaceImage")
public class ShadowFrameImage extends ShadowImageReader.ShadowSurfaceImage {
    private Image.Plane[] planes;

    @Implementation
    protected Image.Plane[] getPlanes() {
        if (planes == null) {
            CameraStandIn.Frame frame = CameraStandIn.takeFrame();
            int w = frame.width;
            byte[] chroma = new byte[frame.y.length / 4];
            java.util.Arrays.fill(chroma, (byte) 128);
            planes = new Image.Plane[] {plane(frame.y, w, 1), plane(chroma, w / 2, 1), plane(chroma.clone(), w / 2, 1)};
        }
        return planes;
    }

    private static Image.Plane plane(byte[] data, int rowStride, int pixelStride) {
        return new Image.Plane() {
            @Override
            public int getRowStride() {
                return rowStride;
            }

            @Override
            public int getPixelStride() {
                return pixelStride;
            }

            @Override
            public ByteBuffer getBuffer() {
                return ByteBuffer.wrap(data);
            }
        };
    }
}
