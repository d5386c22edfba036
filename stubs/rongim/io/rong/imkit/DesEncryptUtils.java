// Stand-in for the DesEncryptUtils the app's customised RongCloud IMKit carries (io.rong.imkit,
// not served): chat text is DES-encrypted in transit when the server says a conversation needs it
// (setIsNeedEncrypt(1)). The kit's own key is not known, so this stand-in uses a DES key made for
// the process; encrypted text is marked with a prefix, so plain text passes decryptData unchanged.
package io.rong.imkit;

import android.content.Context;
import android.text.TextUtils;

import io.rong.message.HQVoiceMessage;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesEncryptUtils {
    private static final String PREFIX = "des:";
    private static volatile int isNeedEncrypt = 0;
    private static SecretKey key;

    public static void setIsNeedEncrypt(int needEncrypt) {
        isNeedEncrypt = needEncrypt;
    }

    public static int getIsNeedEncrypt() {
        return isNeedEncrypt;
    }

    private static synchronized SecretKey key() throws Exception {
        if (key == null) {
            byte[] raw = new byte[8];
            new SecureRandom().nextBytes(raw);
            key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(raw));
        }
        return key;
    }

    /** Encrypts when encryption is on for the open chat; otherwise returns the text as it is. */
    public static String encryptString(String text) {
        if (isNeedEncrypt != 1 || TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key());
            return PREFIX + Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    /** Decrypts text this class encrypted; anything else is returned unchanged. */
    public static String decryptData(String data) {
        if (data == null || !data.startsWith(PREFIX)) {
            return data;
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key());
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(data.substring(PREFIX.length())));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
    }

    /**
     * High-quality voice files are stored as they were recorded here (nothing encrypts them), so
     * there is nothing to undo; a message without a local file is an error.
     */
    public static void decryptHQVoiceMessage(Context context, HQVoiceMessage message) {
        if (message == null || message.getLocalPath() == null) {
            throw new IllegalArgumentException("HQ voice message has no local file");
        }
    }
}
