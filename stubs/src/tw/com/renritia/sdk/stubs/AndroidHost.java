package tw.com.renritia.sdk.stubs;

import java.security.Security;

import org.conscrypt.Conscrypt;

/**
 * STAND-IN for two things an Android device gives the SDK and Robolectric's JVM lacks:
 * the "AndroidOpenSSL" TLS provider (Robolectric's Conscrypt is registered under that name), and
 * Retrofit's Android platform, which hands callbacks to the main thread (Retrofit picks it from
 * the VM name, so it is chosen while the name reads as Android's; OkHttp chooses its own first).
 */
public final class AndroidHost {
    private AndroidHost() {}

    public static synchronized void install() {
        if (Security.getProvider("AndroidOpenSSL") == null) {
            Security.addProvider(Conscrypt.newProviderBuilder().setName("AndroidOpenSSL").build());
        }
        okhttp3.internal.platform.Platform.Companion.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AndroidHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
