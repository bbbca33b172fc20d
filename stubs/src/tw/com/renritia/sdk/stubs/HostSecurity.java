package tw.com.renritia.sdk.stubs;

import java.security.Security;

import org.conscrypt.Conscrypt;

/**
 * STAND-IN for the host's TLS provider: Android has "AndroidOpenSSL", Robolectric lacks it, so
 * Robolectric's Conscrypt is registered under that name, as an app's device would provide it.
 */
public final class HostSecurity {
    private HostSecurity() {}

    public static synchronized void install() {
        if (Security.getProvider("AndroidOpenSSL") == null) {
            Security.addProvider(Conscrypt.newProviderBuilder().setName("AndroidOpenSSL").build());
        }
    }
}
