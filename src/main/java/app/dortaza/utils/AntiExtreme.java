/*
 * Turns any object into Gson JSON, encrypts it with the public key of the embedded certificate
 * under RSA with PKCS#1 padding, and returns Base64. It also decrypts Base64 text that was
 * AES-encrypted in CFB mode, with the IV stored in front of the ciphertext. The two methods share
 * no state.
 */
package app.dortaza.utils;

import com.google.gson.Gson;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AntiExtreme {
    public static String rsaEncrypt(Object obj){
        byte[] processData = new Gson().toJson(obj).getBytes(StandardCharsets.UTF_8);
        try {
            InputStream inputStream = Utils.getCa();
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            X509Certificate x509Certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);
            PublicKey publicKey = x509Certificate.getPublicKey();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] finalData = cipher.doFinal(processData);
            return Base64.getEncoder().encodeToString(finalData);
        } catch (Exception ignored) {
        }
        // Any failure gives an empty string instead of an exception. One such failure is JSON
        // longer than a single RSA block can hold.
        return "";
    }

    public static String aesDecrypt(String key,String content) throws Exception {
        byte[] decodeContent = Base64.getDecoder().decode(content.trim());
        // The key is the UTF-8 bytes of the string, so it must be 16, 24 or 32 bytes long to be a
        // valid AES key.
        SecretKeySpec keySpec=new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8),"AES");
        Cipher cipher=Cipher.getInstance("AES/CFB/NoPadding");
        // The first 16 bytes of the decoded content are the IV
        IvParameterSpec ivParameterSpec=new IvParameterSpec(decodeContent, 0, 16);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
        // Decrypts everything after the 16-byte IV. Decoded content shorter than 16 bytes already
        // fails when the IV is built.
        byte[] originalBytes=cipher.doFinal(decodeContent, 16, decodeContent.length-16);
        return new String(originalBytes, StandardCharsets.UTF_8);
    }
}
