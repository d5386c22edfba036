/*
 * DES encryption helpers built on javax.crypto, defaulting to DES/ECB/PKCS5Padding. Calls funnel
 * down one chain. The Base64 string methods turn the password into key bytes and the text into
 * bytes, the byte-key overloads build a DES key with createDesKey, and the Key overloads run a
 * fresh Cipher in encrypt or decrypt mode. generateKey produces random key bytes that the byte-key
 * overloads accept. Nothing is cached; every call builds its own key and cipher.
 */
package com.evlenor.guanjia.support;

import com.huawei.hms.common.util.Base64Utils;

import java.security.Key;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {

    /**
     * Used by both SecretKeyFactory and KeyGenerator, so keys from createDesKey and generateKey
     * are of the same kind.
     */
    private static final String algorithm = "DES";
    /**
     * ECB needs no IV, which is why init takes only a key; PKCS5 padding always adds 1 to 8 bytes
     * to reach a multiple of 8, e.g. 13 bytes become 16 and 16 become 24.
     */
    private static final String transformation = "DES/ECB/PKCS5Padding";

    /**
     * 字节数组转debug字符串
     */
    private static String toDebugString(byte[] bytes) {
        // Signed bytes in bracket form, e.g. [12, -3, 127], for logging.
        return Arrays.toString(bytes);
    }

    /**
     * 由字节数组生成DES密钥
     */
    private static Key createDesKey(byte[] bytes) throws Exception {
        // DESKeySpec takes the first 8 bytes as key material: a longer array has its extra bytes
        // ignored, a shorter one throws InvalidKeyException.
        DESKeySpec dks = new DESKeySpec(bytes);
        // 创建一个密匙工厂，用来将 DESKeySpec 转换成 SecretKey
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(algorithm);
        return secretKeyFactory.generateSecret(dks);
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] bytes, Key secretKey) throws Exception {
        // Uses the same default transformation as the encrypt overloads, so data from
        // encrypt(bytes, key) decrypts here.
        return decrypt(bytes, secretKey, transformation);
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] bytes, Key secretKey, String tranformation) throws Exception {
        // An unknown transformation string throws here; a new Cipher per call means no cipher
        // state is shared between calls or threads.
        Cipher cipher = Cipher.getInstance(tranformation);
        // No IV or parameters are given, so only modes that need none, such as the default ECB,
        // can decrypt through this method.
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        // doFinal strips the padding; input whose length is not a multiple of 8 throws
        // IllegalBlockSizeException, and a wrong key or altered data usually fails the padding
        // check with BadPaddingException.
        return cipher.doFinal(bytes);
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] bytes, byte[] keyBytes) throws Exception {
        return decrypt(bytes, keyBytes, transformation);
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] bytes, byte[] keyBytes, String tranformation) throws Exception {
        // The key is always built as DES, so the transformation must be a DES one or init rejects
        // the key.
        Key secretKey = createDesKey(keyBytes);
        return decrypt(bytes, secretKey, tranformation);
    }

    /**
     * base64解码后解密并返回字符串
     */
    public static String decryptBase64(String secureContent, String password) throws Exception {
        // getBytes uses the platform default charset, UTF-8 on Android, and only the first 8 bytes
        // become the key. E.g. a 10-character ASCII password uses its first 8 characters, and a
        // 3-character Chinese password gives 9 bytes of which 8 are used.
        byte[] keyBytes = password.getBytes();
        // The Base64 text from encryptBase64 is turned back into raw ciphertext before decryption.
        byte[] contentBytes = Base64Utils.decode(secureContent);
        // The plaintext bytes are read back with the default charset, mirroring content.getBytes()
        // in encryptBase64 so text round-trips.
        return new String(decrypt(contentBytes, keyBytes));
    }

    /**
     * 加密
     */
    public static byte[] encrypt(byte[] bytes, Key key) throws Exception {
        return encrypt(bytes, key, transformation);
    }

    /**
     * 加密
     */
    public static byte[] encrypt(byte[] bytes, Key key, String transformation) throws Exception {
        // A fresh Cipher per call, as in decrypt; the transformation must not need an IV, or the
        // decrypt overloads, which pass none, cannot read the result.
        Cipher cipher = Cipher.getInstance(transformation);
        // 用密匙初始化 Cipher 对象
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // Output length is the input rounded up to the next multiple of 8 after padding, e.g. 20
        // bytes give 24 and 24 give 32.
        return cipher.doFinal(bytes);
    }

    /**
     * Default-transformation overload for raw key bytes; keyBytes needs at least 8 bytes.
     */
    public static byte[] encrypt(byte[] bytes, byte[] keyBytes) throws Exception {
        return encrypt(bytes, keyBytes, transformation);
    }

    /**
     * 加密
     */
    public static byte[] encrypt(byte[] bytes, byte[] keyBytes, String transformation) throws Exception {
        // The DES key is rebuilt from keyBytes on every call.
        return encrypt(bytes, createDesKey(keyBytes), transformation);
    }

    /**
     * 加密
     */
    public static String encryptBase64(String content, String password) throws Exception {
        // Same charset and 8-byte key rule as decryptBase64; both sides must run with the same
        // default charset for the key bytes to match.
        byte[] keyBytes = password.getBytes();
        // The ciphertext is binary, so it is Base64-encoded to travel as text; decryptBase64
        // undoes both steps in reverse order.
        return Base64Utils.encode(encrypt(content.getBytes(), keyBytes));
    }

    /**
     * Raw input skips the charset step. decryptBase64 restores it only if the bytes are valid text
     * in the default charset; otherwise decode the Base64 and call decrypt directly.
     */
    public static String encryptBase64(byte[] bytes, String password) throws Exception {
        return Base64Utils.encode(encrypt(bytes, password.getBytes()));
    }

    /**
     * 生成DES密钥
     */
    public static byte[] generateKey() throws Exception {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(algorithm);
        // 56 is the DES key size; the encoded key is 8 bytes because each byte also carries a
        // parity bit.
        keyGenerator.init(56);
        SecretKey secretKey = keyGenerator.generateKey();
        // The raw bytes are returned to the caller and not kept here; they can be passed as
        // keyBytes to the encrypt and decrypt overloads.
        return secretKey.getEncoded();
    }

    /**
     * Encrypts a sample text with a fixed password and prints the Base64 result, then decrypts it
     * and prints the text, which equals the sample when the round trip works.
     */
    public static void roundTripDemo(String[] args) throws Exception {
        // A multi-line JSON sample containing Chinese text, so the round trip also exercises
        // multibyte characters through getBytes and new String.
        String protectedString = "{\n" + "    \"status\": \"1\",\n" + "    \"code\": null,\n" + "    \"msg\": \"成功\"," +
                "\n" +
                "    \"data\": {\n" + "        \"pageNo\": 1,\n" + "        \"pageSize\": 20,\n" + "        " +
                "\"totalCount\": 54,\n" + "        \"totalPage\": 3,\n" + "        \"records\": [\n" + "          " +
                "  {\n" + "                \"id\": \"1400391988328775680\",\n" + "                \"roleName\": " +
                "\"话费补偿财务组\",\n" + "                \"remark\": \"\",\n" + "                \"state\": 1,\n" + "    " +
                "            \"stateStr\": \"启用中\",\n" + "                \"created\": " +
                "\"2023-07-27T09:19:32.000+00:00\",\n" + "                \"createdStr\": \"2023-07-27 17:19:32\"\n" +
                "            },\n" + "            {\n" + "                \"id\": \"1390658939600748544\",\n" + "    " +
                "            \"roleName\": \"项目负责人\",\n" + "                \"remark\": \"\",\n" + "            " +
                "    \"state\": 1,\n" + "                \"stateStr\": \"启用中\",\n" + "                \"created\": " +
                "\"2023-07-24T02:38:23.000+00:00\",\n" + "                \"createdStr\": \"2023-07-24 10:38:23\"\n" +
                "            },\n" + "            {\n" + "                \"id\": \"1381603086956093440\",\n" + "    " +
                "            \"roleName\": \"话费补偿项目组\",\n" + "                \"remark\": \"话费补偿运营、财务人员\",\n" +
                "                \"state\": 1,\n" + "                \"stateStr\": \"启用中\",\n" + "                " +
                "\"created\": \"2023-07-21T01:25:43.000+00:00\",\n" + "                \"createdStr\": \"2023-07-21 " +
                "09:25:43\"\n" + "            },\n" + "            {\n" + "                \"id\": " +
                "\"1381602468480802816\",\n" + "                \"roleName\": \"话费专项项目组\",\n" + "                " +
                "\"remark\": \"话费补偿运营、财务人员\",\n" + "                \"state\": 0,\n" + "                " +
                "\"stateStr\": \"禁用中\",\n" + "                \"created\": \"2023-07-21T01:25:25.000+00:00\",\n" + "  " +
                "              \"createdStr\": \"2023-07-21 09:25:25\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"1209541474391408640\",\n" + "                \"roleName\": \"企微看板测试\",\n" +
                "                \"remark\": \"测试角色\",\n" + "                \"state\": 0,\n" + "                " +
                "\"stateStr\": \"禁用中\",\n" + "                \"created\": \"2023-05-24T02:24:51.000+00:00\",\n" + "  " +
                "              \"createdStr\": \"2023-05-24 10:24:51\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"1168441386146971648\",\n" + "                \"roleName\": \"等保测试角色\",\n" +
                "                \"remark\": \"供安全渗透测试使用\",\n" + "                \"state\": 1,\n" + "            " +
                "    \"stateStr\": \"启用中\",\n" + "                \"created\": \"2023-05-10T06:08:41.000+00:00\",\n" +
                "                \"createdStr\": \"2023-05-10 14:08:41\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"1165136563431219200\",\n" + "                \"roleName\": \"BOSS等科研产品\",\n" +
                "                \"remark\": \"目前仅开通网格查看权限\",\n" + "                \"state\": 1,\n" + "            " +
                "    \"stateStr\": \"启用中\",\n" + "                \"created\": \"2023-05-09T03:25:37.000+00:00\",\n" +
                "                \"createdStr\": \"2023-05-09 11:25:37\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"1130164397143490560\",\n" + "                \"roleName\": \"会话存档收集组\",\n" +
                "                \"remark\": \"会话存档收集组\",\n" + "                \"state\": 1,\n" + "            " +
                "    \"stateStr\": \"启用中\",\n" + "                \"created\": \"2023-04-27T08:41:54.000+00:00\",\n" +
                "                \"createdStr\": \"2023-04-27 16:41:54\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"1023174219120762880\",\n" + "                \"roleName\": \"项目经理\",\n" +
                "                \"remark\": \"项目经理拜访使用\",\n" + "                \"state\": 1,\n" + "            " +
                "    \"stateStr\": \"启用中\",\n" + "                \"created\": \"2023-03-22T07:44:49.000+00:00\",\n" +
                "                \"createdStr\": \"2023-03-22 15:44:49\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"922884327575576576\",\n" + "                \"roleName\": \"测试企微专用2\",\n" +
                "                \"remark\": \"测试\",\n" + "                \"state\": 1,\n" + "                " +
                "\"stateStr\": \"启用中\",\n" + "                \"created\": \"2023-02-16T12:57:50.000+00:00\",\n" + "  " +
                "              \"createdStr\": \"2023-02-16 20:57:50\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"902746531594412032\",\n" + "                \"roleName\": \"测试企微专用\",\n" +
                "                \"remark\": \"\",\n" + "                \"state\": 1,\n" + "                " +
                "\"stateStr\": \"启用中\",\n" + "                \"created\": \"2023-02-09T18:09:43.000+00:00\",\n" + "  " +
                "              \"createdStr\": \"2023-02-10 02:09:43\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"902567792235347968\",\n" + "                \"roleName\": \"门岗部管理\",\n" +
                "                \"remark\": \"\",\n" + "                \"state\": 1,\n" + "                " +
                "\"stateStr\": \"启用中\",\n" + "                \"created\": \"2023-02-09T16:43:01.000+00:00\",\n" + "  " +
                "              \"createdStr\": \"2023-02-10 00:43:01\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"902567826595086336\",\n" + "                \"roleName\": \"管家标签\",\n" +
                "                \"remark\": \"\",\n" + "                \"state\": 1,\n" + "                " +
                "\"stateStr\": \"启用中\",\n" + "                \"created\": \"2023-02-09T16:43:01.000+00:00\",\n" + "  " +
                "              \"createdStr\": \"2023-02-10 00:43:01\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"902567792235421696\",\n" + "                \"roleName\": \"总经办\",\n" +
                "                \"remark\": \"\",\n" + "                \"state\": 1,\n" + "                " +
                "\"stateStr\": \"启用中\",\n" + "                \"created\": \"2023-02-09T16:43:01.000+00:00\",\n" + "  " +
                "              \"createdStr\": \"2023-02-10 00:43:01\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"902567792235429888\",\n" + "                \"roleName\": \"3006管家\",\n" +
                "                \"remark\": \"\",\n" + "                \"state\": 1,\n" + "                " +
                "\"stateStr\": \"启用中\",\n" + "                \"created\": \"2023-02-09T16:43:01.000+00:00\",\n" + "  " +
                "              \"createdStr\": \"2023-02-10 00:43:01\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"902567826595168256\",\n" + "                \"roleName\": \"绿化、安保、保洁" +
                "\",\n" + "                \"remark\": \"\",\n" + "                \"state\": 1,\n" + "             " +
                "   \"stateStr\": \"启用中\",\n" + "                \"created\": \"2023-02-09T16:43:01.000+00:00\",\n" +
                "                \"createdStr\": \"2023-02-10 00:43:01\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"902567792235421697\",\n" + "                \"roleName\": \"区域负责人\",\n" +
                "                \"remark\": \"\",\n" + "                \"state\": 1,\n" + "                " +
                "\"stateStr\": \"启用中\",\n" + "                \"created\": \"2023-02-09T16:43:01.000+00:00\",\n" + "  " +
                "              \"createdStr\": \"2023-02-10 00:43:01\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"902567757875691520\",\n" + "                \"roleName\": \"战略测试组\",\n" +
                "                \"remark\": \"\",\n" + "                \"state\": 1,\n" + "                " +
                "\"stateStr\": \"启用中\",\n" + "                \"created\": \"2023-02-09T16:43:00.000+00:00\",\n" + "  " +
                "              \"createdStr\": \"2023-02-10 00:43:00\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"902567757875609600\",\n" + "                \"roleName\": \"诉求管理\",\n" +
                "                \"remark\": \"\",\n" + "                \"state\": 1,\n" + "                " +
                "\"stateStr\": \"启用中\",\n" + "                \"created\": \"2023-02-09T16:42:59.000+00:00\",\n" + "  " +
                "              \"createdStr\": \"2023-02-10 00:42:59\"\n" + "            },\n" + "            {\n" + "  " +
                "              \"id\": \"902550715445379072\",\n" + "                \"roleName\": \"股权公司管家\",\n" +
                "                \"remark\": \"\",\n" + "                \"state\": 1,\n" + "                " +
                "\"stateStr\": \"启用中\",\n" + "                \"created\": \"2023-02-09T16:34:43.000+00:00\",\n" + "  " +
                "              \"createdStr\": \"2023-02-10 00:34:43\"\n" + "            }\n" + "        ],\n" + "    " +
                "    \"addition\": null\n" + "    }\n" + "}";
        // Its 8 bytes exactly fill the DES key, so none of the password is ignored.
        String password = "12345678";
        String encrypted = DesCipher.encryptBase64(protectedString, password);
        System.err.println(encrypted);
        // Decrypting with the same password restores the original text.
        String decrypted = DesCipher.decryptBase64(encrypted, password);
        System.err.println(decrypted);
    }
}
