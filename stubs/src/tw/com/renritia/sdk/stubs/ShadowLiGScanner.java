package tw.com.renritia.sdk.stubs;

import android.app.Application;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import tw.com.renritia.sdk.algo.deviceInfo.GetDeviceId;
import tw.com.renritia.sdk.scanner.LiGScanner;
import tw.com.renritia.sdk.scanner.ScannerResultListener;
import tw.com.renritia.sdk.scanner.ScannerStatusListener;

/**
 * STAND-IN for the native library ligscanner (LiGScanner's external funs), as a Robolectric
 * shadow. Its licence server is not rebuilt: the product-key check always refuses, so the
 * scanner never becomes initialised and never reaches the engine. The other calls answer from
 * that state.
 */
@Implements(LiGScanner.class)
public class ShadowLiGScanner {
    static ScannerStatusListener statusListener;
    static ScannerResultListener resultListener;
    private static Application application;
    private static boolean initialized;
    private static boolean running;

    @Implementation
    protected void initialize(Application context, String productKey) {
        application = context;
        initialized = false;
        report(ScannerStatusListener.Status.AUTHENTICATION_FAILED);
    }

    @Implementation
    protected void deinitialize() {
        running = false;
        initialized = false;
    }

    @Implementation
    protected void start() {
        if (!initialized) {
            report(ScannerStatusListener.Status.INIT_LACK);
            return;
        }
        running = true;
    }

    @Implementation
    protected void stop() {
        running = false;
    }

    @Implementation
    protected void setStatusListener(ScannerStatusListener listener) {
        statusListener = listener;
    }

    @Implementation
    protected void setResultListener(ScannerResultListener listener) {
        resultListener = listener;
    }

    @Implementation
    protected boolean isInitialized() {
        return initialized;
    }

    @Implementation
    protected boolean isRunning() {
        return running;
    }

    @Implementation
    protected String getUUID() {
        return GetDeviceId.readDeviceID(application);
    }

    /** No licence, no token. */
    @Implementation
    protected String getAccessToken() {
        return "";
    }

    static void report(ScannerStatusListener.Status status) {
        if (statusListener != null) {
            statusListener.onScannerStatus(status);
        }
    }
}
