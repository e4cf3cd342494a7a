/*
 * Derives a short code for each signing certificate of the running package. The package name and
 * the certificate text are joined with a space, hashed with SHA-256, cut to nine bytes and
 * Base64-encoded into eleven characters. getSignatureHashes reads the signatures from the package
 * manager and passes each one through computeHash, collecting the codes in signature order.
 */
package app.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public class AppSignatureHelper extends ContextWrapper {
	
	public static final String TAG = AppSignatureHelper.class.getSimpleName();

    public AppSignatureHelper(Context context) {
        super(context);
    }

    /**
     * Get the hashes of all the app signatures for the current package
     */
    public ArrayList<String> getSignatureHashes() {
        String                              packageName;
        ArrayList<String>                   appCodes;
        Signature[]                         signatures;
        PackageInfo                         packageInfo;
        PackageManager                      packageManager;
        String                              tempHash;

        // Returned empty, not null, when the package lookup fails or no hash can be computed.
        appCodes = new ArrayList();

        try {
            packageName = this.getPackageName();
            packageManager = getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            signatures = packageInfo.signatures;

            for (Signature signature : signatures) {

                // toCharsString gives the certificate as hex text, so the hashed input has the
                // form "<package> <hex>" with one space between the two parts.
                tempHash = this.computeHash(packageName, signature.toCharsString());

                if (tempHash != null) {
                    appCodes.add(String.format("%s", tempHash));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Unable to find package to obtain hash.", e);
        }

        return appCodes;
    }


    private static String computeHash(String pkg, String signature) {
        String                  appInfo;
        MessageDigest           messageDigest;
        String                  hash = null;

        appInfo = pkg + " " + signature;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = messageDigest.digest();

            // truncated to the first 9 bytes
            hashSignature = Arrays.copyOfRange(hashSignature, 0, 9);
            // encode into Base64
            hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            // Nine bytes encode to exactly twelve Base64 characters (9 / 3 × 4, so no padding is
            // needed), and this keeps the first eleven of them.
            hash = hash.substring(0, 11);

            Log.d(TAG, String.format("pkg: %s -- hash: %s", pkg, hash));
        }
        catch (NoSuchAlgorithmException e) {
            // In this case the method returns null, and the caller skips that signature.
            Log.e(TAG, "hash:NoSuchAlgorithm", e);
        }

        return hash;
    }
}
