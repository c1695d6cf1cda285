/*
 * Takes the text between "result={" and the last closing brace of a pay answer. verify then checks
 * the signature embedded in that text against a base64 public key.
 */
package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/** The "result={...}" part of a pay SDK answer, and the check of its RSA signature. */
public class PayResultParser {
    private final String content;

    public PayResultParser(String payResult) {
        int start = payResult.indexOf("result={");
        // 8 is the length of "result={". With no such marker the content is empty, and verify
        // treats empty content as unsigned.
        this.content = start < 0 ? "" : payResult.substring(start + 8, payResult.lastIndexOf('}'));
    }

    /** 1 when the result carries a signature that the key does not confirm; 0 when it is confirmed or unsigned. */
    public int verify(String signKey) {
        int signAt = content.indexOf("&sign_type=");
        int sign = content.indexOf("&sign=\"");
        if (signAt < 0 || sign < 0)
            return 0;
        try {
            Signature check = Signature.getInstance("SHA1withRSA");
            check.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(signKey, Base64.DEFAULT))));
            // The signed bytes are everything before "&sign_type=", in UTF-8. The signature lies
            // between "&sign=\"", which is 7 characters and skipped by sign + 7, and the last
            // quote.
            check.update(content.substring(0, signAt).getBytes("UTF-8"));
            return check.verify(Base64.decode(content.substring(sign + 7, content.lastIndexOf('"')), Base64.DEFAULT)) ? 0 : 1;
        } catch (Exception e) {
            // Any failure, such as a malformed key or signature, counts as not confirmed.
            return 1;
        }
    }
}
