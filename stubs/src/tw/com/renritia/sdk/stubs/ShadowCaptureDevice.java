package tw.com.renritia.sdk.stubs;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraDeviceImpl;

/**
 * STAND-IN part of the camera (Robolectric delivers no frames): Robolectric's camera device,
 * which also tells CameraStandIn the surfaces a capture session targets, so frames reach them.
 */
@Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl")
public class ShadowCaptureDevice extends ShadowCameraDeviceImpl {
    private List<Surface> targets;

    @Implementation
    @Override
    protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback,
            Handler handler) throws CameraAccessException {
        targets = outputs;
        CameraStandIn.setTargets(outputs);
        super.createCaptureSession(outputs, callback, handler);
    }

    @Implementation
    @Override
    protected void close() {
        CameraStandIn.dropTargets(targets);
        super.close();
    }
}
