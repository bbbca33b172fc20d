package tw.com.renritia.sdk.stubs;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * STAND-IN part of the camera: Robolectric's Camera1, which also tells CameraStandIn which camera
 * previews with a buffered callback, so preview frames reach it.
 */
@Implements(Camera.class)
public class ShadowPreviewCamera extends ShadowCamera {
    @RealObject private Camera camera;

    @Implementation
    @Override
    protected void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback) {
        super.setPreviewCallbackWithBuffer(callback);
        if (callback != null) {
            CameraStandIn.setPreviewCamera(camera);
        } else {
            CameraStandIn.dropPreviewCamera(camera);
        }
    }
}
