/*
 * Builds payment request Intents for an external payment app and checks the results it sends back,
 * through one process-wide instance. Initialization stores the merchant id, an HMAC key (given, or
 * derived from the merchant id), the embedded root certificate, and a country-specific package,
 * country code and currency. createPaymentIntent fills an Intent from these, signs its fields with
 * HMAC-SHA256 and remembers the order id as pending. handleResult reports success only if the
 * returned order id matches that pending id and a CMS signature over the returned fields verifies
 * and chains to the root. It then clears the pending id.
 */
package app.payments2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cms.CMSSignedData;
import org.spongycastle.cms.DefaultCMSSignatureAlgorithmNameGenerator;
import org.spongycastle.cms.SignerInformation;
import org.spongycastle.cms.SignerInformationStore;
import org.spongycastle.cms.SignerInformationVerifier;
import app.paymentmodels.Payment;
import app.paymentmodels.PaymentError;
import app.paymentmodels.PaymentSuccess;
import org.spongycastle.operator.ContentVerifierProvider;
import org.spongycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.spongycastle.operator.DigestCalculatorProvider;
import org.spongycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.spongycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.cms.CMSException;
import org.spongycastle.operator.OperatorCreationException;

/**
 * The MobilePaySdk modules helps to integrate Apps with MobilePay.
 */
public class MobilePaySdk  {
    /**
     * Sent as the sdkversion extra and also part of the HMAC input, so changing it changes every
     * request signature.
     */
    private static final String VERSION = "1.8.1";
    /**
     * Each package name is both the Intent's target package and, with a ".PAYMENT" suffix, its
     * action.
     */
    private static final String PACKAGE_NAME_DANISH = "dk.danskebank.mobilepay";
    private static final String PACKAGE_NAME_NORWEGIAN = "no.danskebank.mobilepay";
    private static final String PACKAGE_NAME_FINNISH = "fi.danskebank.mobilepay";

    /**
     * Sent as the signatureversion extra and also part of the HMAC input in createSignature.
     */
    private static final int SIGNATUREVERSION = 3;
    /**
     * Base64 of the DER certificate that verifySignature uses as its only PKIX trust anchor;
     * initializeWithKey decodes it into certificateBytes.
     */
    private static final String LIVECERT = "MIIEPzCCAyegAwIBAgIEQjoxcjANBgkqhkiG9w0BAQsFADCBmDEQMA4GA1UEAxMHREJHUk9PVDELMAkGA1UEBhMCREsxEzARBgNVBAcTCkNvcGVuaGFnZW4xEDAOBgNVBAgTB0Rlbm1hcmsxGjAYBgNVBAoTEURhbnNrZSBCYW5rIEdyb3VwMRowGAYDVQQLExFEYW5za2UgQmFuayBHcm91cDEYMBYGA1UEBRMPNjExMjYyMjgxMTEwMDAyMB4XDTEwMTAyNzAwMDAwMFoXDTIwMTAyNzAwMDAwMFowgZgxEDAOBgNVBAMTB0RCR1JPT1QxCzAJBgNVBAYTAkRLMRMwEQYDVQQHEwpDb3BlbmhhZ2VuMRAwDgYDVQQIEwdEZW5tYXJrMRowGAYDVQQKExFEYW5za2UgQmFuayBHcm91cDEaMBgGA1UECxMRRGFuc2tlIEJhbmsgR3JvdXAxGDAWBgNVBAUTDzYxMTI2MjI4MTExMDAwMjCCASAwDQYJKoZIhvcNAQEBBQADggENADCCAQgCggEBAKWRtTRCXNEn5Hj+tA0vVg8VKUi/HnFgioZW/eyaF4gWvR4PNXXJJOS31VNHnb2SQHPLt3ac+5icH7vLu/OtS5rvnDiDFMg+TomVDrur6RtlsZNLnihZiaSaooI49+ERTz6vcCjST7xbfhmC03LUhE8eBKI1U70cx/lQ55UQKZvIAIbCVaZEks95VS4uJpwnU4M8glNIVGSvJhIUj/LIkSIcqBiryq/t9FRVtRl1gVhwKdi8A5O9hp4t3dBIdOanaup2UEL4lp7izzgt2rkMeuyQ1ZjHsN7LmDsfjoFcYx/8CID9LBwRCN2p+YCuoWUjuorrdU/2eit2lNh6ypiF6WECAQOjgZAwgY0wHQYDVR0OBBYEFIT65b/ekUlm38WKUsOzt7MgHMdtMA4GA1UdDwEB/wQEAwIBBjASBgNVHRMBAf8ECDAGAQH/AgEBMEgGA1UdHwRBMD8wPaA7oDmGN2h0dHA6Ly9vbmxpbmUuZGFuc2tlYmFuay5jb20vcGtpL0RCR1JPT1RfMTExMTExMDAwMi5jcmwwDQYJKoZIhvcNAQELBQADggEBAFjnBPCos7jMMLc3FqyQUMt/HJGKgJDrhYiPZBo9njGkH52Urryqw1sbT3wXA1NuzbjHE3xTUD+5jNPCncYqML9xqQjSQkBcb9eJfHZ+asiclsO38cSn2qriJPIrCREPOpRVqrGQRbZQhmDiB198hpAdLp38khJon/gXbR7u9e0rN8MIM4sXn+lFuQIWiPuv+3llGSoLlIxJnjiQQ9FDjhwN5U+N1N2aHaLc5AHu4X/qRutLCy7AYUJZMPBoakPLscYceW2Ztvx4VAyOXgHDdvmz0Bd58XWOs1A9bNMZFeYAB14D9yQRCkXYLhr6sm8HuyqaIkGChFpNb+Gf8gcPvtw=";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object.
     */
    private static volatile MobilePaySdk instance = null;

    /**
     * Non-empty only after initializeWithKey; createPaymentIntent treats emptiness here as missing
     * initialization.
     */
    private String merchantid;
    /**
     * Set by initializeWithKey and overwritten by isAppInstalled, so whichever of the two ran last
     * decides which app receives the payment.
     */
    private String packageName;
    /**
     * Used only by buildSignedData, so they fix what the returned signature must cover;
     * isAppInstalled leaves them unchanged.
     */
    private String countryCode;
    private String currency;

    /**
     * Fixed at 1 and 0 by initializeWithKey and forwarded unchanged as Intent extras.
     */
    private int returnSeconds;
    private int timeoutSeconds;
    /**
     * DER bytes of the root certificate, parsed again on each verifySignature call.
     */
    private byte[] certificateBytes;
    /**
     * Key for createSignature; after initialization it is never null, because a missing key is
     * replaced by a derived one.
     */
    private byte[] hmacKey;
    /**
     * Reset to CAPTURE on every initialization; setCaptureType overrides it until the next
     * initialize call.
     */
    private PaymentMode captureType;

    /**
     * Order id of the last Intent built; handleResult compares the returned order id with it and
     * then sets it back to null.
     */
    private String pendingOrderId;

    /**
     * Formats with exactly two fraction digits, '.' as decimal separator and no grouping, whatever
     * the locale's separator; 1234.5 becomes "1234.50" and 0 becomes "0.00". DecimalFormat's
     * default half-even rounding applies beyond two digits, so 2.345 becomes "2.34".
     */
    private static String formatAmount(BigDecimal amount) {
        DecimalFormat df = new DecimalFormat();
        DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        df.setDecimalSeparatorAlwaysShown(true);
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        df.setGroupingUsed(false);
        return df.format(amount);
    }

    /**
     * Joins merchant id, order id, product name, formatted price, receipt message, SDK version,
     * signature version and capture code with '#', ends with "###", and returns the Base64 of its
     * HMAC-SHA256 under key. Null name or message count as empty. Field order and separators are
     * part of the signed bytes, so changing either changes every signature.
     */
    private String createSignature(Payment payment, byte[] key) {
        StringBuilder data = new StringBuilder();
        data.append(merchantid);
        data.append("#");
        data.append(payment.getOrderId());
        data.append("#");
        data.append(payment.getProductName() != null ? payment.getProductName() : "");
        data.append("#");
        data.append(formatAmount(payment.getProductPrice()));
        data.append("#");
        data.append(payment.getReceiptMessage() != null ? payment.getReceiptMessage() : "");
        data.append("#");
        data.append(VERSION);
        data.append("#");
        data.append(SIGNATUREVERSION);
        data.append("#");
        data.append(this.getCaptureTypeCode());
        data.append("###");

        byte[] datafinal;

        // ISO-8859-1 is a charset every Java platform must support, so the fallback is not
        // expected to run; characters outside it are encoded as '?'.
        try{
            byte[] dataBytes = data.toString().getBytes("ISO-8859-1");
            datafinal = dataBytes;
        } catch (UnsupportedEncodingException e) {
            byte[] dataBytes = data.toString().getBytes();
            datafinal = dataBytes;
        }

        datafinal = hmacSha256(key,datafinal);

        // A 32-byte MAC encodes to 44 Base64 characters; NO_WRAP keeps them on one line for the
        // Intent extra.
        return Base64.encodeToString(datafinal, Base64.NO_WRAP);
    }

    /**
     * Validates the certificates carried in the signed data against the given root certificate.
     */
    private static void validateCertificateChain(CMSSignedData signedData, X509Certificate rootCACert)
            throws Exception{

        CertificateFactory cf = CertificateFactory.getInstance("X.509");

        // Every certificate in the CMS structure goes into the path in stored order; PKIX
        // validation expects that order to run from the end entity toward the root.
        Collection<X509CertificateHolder> p7store = signedData.getCertificates().getMatches(null);
        List<X509Certificate> certs = new ArrayList<X509Certificate>();
        for(X509CertificateHolder certHolder: p7store) {
            X509Certificate cert = new JcaX509CertificateConverter().
                    setProvider("BC").getCertificate(certHolder);
            certs.add(cert);
        }

        CertPath cp = cf.generateCertPath(certs);

        TrustAnchor anchor = new TrustAnchor(rootCACert, null);


        final Set<TrustAnchor> hset = new HashSet<TrustAnchor>();
        hset.add(anchor);

        PKIXParameters params = new PKIXParameters(hset);
        params.setRevocationEnabled(false);

        CertPathValidator cpv = CertPathValidator.getInstance("PKIX");
        // Failure is reported only by exception, which verifySignature catches and turns into
        // false.
        cpv.validate(cp, params);
    }

    /**
     * Builds a verifier from the given certificate's public key and default digest providers, then
     * checks this signer's signature with it. Builder failures are rethrown unchecked and become a
     * false result in verifySignature.
     */
    private static boolean verifySignerInfo(SignerInformation signer, X509Certificate cert)
            throws CMSException {
        DefaultCMSSignatureAlgorithmNameGenerator nameGenerator = new DefaultCMSSignatureAlgorithmNameGenerator();
        DefaultSignatureAlgorithmIdentifierFinder algorithmFinder = new DefaultSignatureAlgorithmIdentifierFinder();
        ContentVerifierProvider verifierInfo = null;
        try {
            verifierInfo = new JcaContentVerifierProviderBuilder().build(cert);
        } catch (OperatorCreationException e) {
            throw new RuntimeException(e);
        }
        DigestCalculatorProvider digestAlgorithms = null;
        try {
            digestAlgorithms = new JcaDigestCalculatorProviderBuilder().build();
        } catch (OperatorCreationException e) {
            throw new RuntimeException(e);
        }
        SignerInformationVerifier verifier = new SignerInformationVerifier(
                nameGenerator, algorithmFinder, verifierInfo, digestAlgorithms);
        return signer.verify(verifier);
    }

    /**
     * Returns true only when at least one signer verifies with its own certificate, the embedded
     * certificates chain to the stored root, and the encapsulated content equals data byte for
     * byte. Any exception, such as bad Base64, a signer with no matching certificate or absent
     * content, yields false.
     */
    private boolean verifySignature(String signature, byte[] data) {
        try {
            CMSSignedData signedData = new CMSSignedData(Base64.decode(signature, 0));
            SignerInformationStore signerInfos = signedData.getSignerInfos();

            InputStream in = new ByteArrayInputStream(certificateBytes);

            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // Serves as the trust anchor passed to validateCertificateChain.
            X509Certificate rootCACert = (X509Certificate)
                    cf.generateCertificate(in);

            Collection c = signerInfos.getSigners();
            Iterator i = c.iterator();

            // Verified as soon as one signer has a valid signature
            boolean verified = false;
            while (i.hasNext()) {
                SignerInformation signer = (SignerInformation)i.next();

                // The first certificate matching the signer id is used; if none matches, next()
                // throws and the method returns false.
                Collection certCollection = signedData.getCertificates().
                        getMatches(signer.getSID());
                Iterator certCertIt = certCollection.iterator();
                X509CertificateHolder certificateHolder =
                        (X509CertificateHolder)certCertIt.next();

                X509Certificate cert = new JcaX509CertificateConverter().
                        setProvider("BC").getCertificate(certificateHolder);

                boolean isVerified = verifySignerInfo(signer, cert);

                // Later signers are still checked after one has passed, so an exception from any
                // of them still makes the result false.
                if (!verified && !isVerified) {
                    continue;
                }

                verified = true;
            }

            // Runs even when no signer verified; a chain failure throws and is caught below.
            validateCertificateChain(signedData, rootCACert);

            // The expected bytes come from buildSignedData, so the returned fields are compared
            // exactly as encoded there.
            boolean verifiedContent = Arrays.equals((byte[])signedData.getSignedContent().getContent(), data);

            return verified && verifiedContent;
        }
        catch(Exception e) {
            return false;
        }
    }

    /**
     * Hashes the UTF-8 bytes into 32 bytes; used to turn part of the merchant id into an HMAC key.
     */
    private static byte[] sha256(String data) {
        try {
            MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
            md.update(data.getBytes("UTF8"));
            byte[] digest = md.digest();
            return digest;
        } catch (Exception e) {
            throw new RuntimeException("Error doing sha256", e);
        }
    }

    /**
     * Rebuilds the content the returned signature must cover: order id, merchant id, transaction
     * id, formatted amount, currency and country code, each followed by '#', in UTF-8. Order
     * "1001", merchant "ABCDE12345", transaction "T9", amount 12.5 and Denmark give
     * "1001#ABCDE12345#T9#12.50#DKK#DK#". A null string argument is written as "null".
     */
    private byte[] buildSignedData(String orderId, String transactionId, BigDecimal amount) {
        StringBuilder data = new StringBuilder();
        data.append(orderId);
        data.append("#");
        data.append(merchantid);
        data.append("#");
        data.append(transactionId);
        data.append("#");
        data.append(formatAmount(amount));
        data.append("#");
        data.append(currency);
        data.append("#");
        data.append(countryCode);
        data.append("#");

        byte[] datafinal;

        try{
            byte[] dataBytes = data.toString().getBytes("UTF8");
            datafinal = dataBytes;
        } catch (UnsupportedEncodingException e) {
            byte[] dataBytes = data.toString().getBytes();
            datafinal = dataBytes;
        }

        return datafinal;
    }

    /**
     * Returns the 32-byte HMAC-SHA256 of data; any provider or key error, including a null or
     * empty key, is rethrown unchecked.
     */
    private static byte[] hmacSha256(byte[] key, byte[] data) {
        try {
            Mac sha256_HMAC = Mac.getInstance("hmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(key, "HmacSHA1");
            sha256_HMAC.init(secret_key);
            return sha256_HMAC.doFinal(data);
        } catch (Exception e) {
            throw new RuntimeException("Error doing hmac", e);
        }
    }

    /**
     * Returns the singleton (one-off) instance of the MobilePaySDK object.
     */
    public static MobilePaySdk getInstance() {
        // The unsynchronized first check skips locking once the instance exists; the second check
        // inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (MobilePaySdk.class) {
                if (instance == null) {
                    instance = new MobilePaySdk();
                }
            }
        }
        return instance;
    }

    /**
     * Protected constructor (to ensure only the singleton is used).
     */
    protected MobilePaySdk() {
    }

    /**
     * Creates an Intent, which can be used to launch MobilePay with pre-filled payment
     * information.
     * @param payment The payment object with the payment information
     * @return the Intent object, which can be used to launch MobilePay
     * @throws IllegalArgumentException if the payment object currently is not properly initialized
     * @throws IllegalStateException if the SDK is not initialized correctly (perhaps
     * the MerchantID is not set?)
     */
    public Intent createPaymentIntent(Payment payment)
            throws IllegalArgumentException, IllegalStateException {
        // Checks run in this order, so an uninitialized SDK reports IllegalStateException even
        // when the payment is also invalid.
        if (TextUtils.isEmpty(merchantid)) {
            throw new IllegalStateException(
                    "Init has to be called before creating a payment.");
        } else if (payment == null) {
            throw new IllegalArgumentException("Payment may not be null.");
        } else if (TextUtils.isEmpty(payment.getOrderId())) {
            throw new IllegalArgumentException(
                    "Payment order id may not be null or empty.");
        } else if (payment.getProductPrice() == null) {
            throw new IllegalArgumentException("Payment product price may not be null.");
        } else if (TextUtils.isEmpty(packageName)) {
            throw new IllegalStateException("Package name may not be null or empty.");
        }

        // Null optional fields are replaced with empty strings on the passed Payment itself, so
        // the Intent extras and the signature see the same values.
        if (payment.getProductName() == null) {
            payment.setProductName("");
        }
        if (payment.getReceiptMessage() == null) {
            payment.setReceiptMessage("");
        }
        if (payment.getBulkRef() == null) {
            payment.setBulkRef("");
        }

        Intent i = new Intent(packageName + ".PAYMENT");
        i.setPackage(packageName);
        i.putExtra("orderid", payment.getOrderId());
        i.putExtra("productprice", formatAmount(payment.getProductPrice()));
        i.putExtra("merchantid", merchantid);
        i.putExtra("receiptmessage", payment.getReceiptMessage());
        i.putExtra("productname", payment.getProductName());
        i.putExtra("returnseconds", this.returnSeconds);
        i.putExtra("timeoutseconds", this.timeoutSeconds);
        i.putExtra("signatureversion", SIGNATUREVERSION);
        i.putExtra("sdkversion", VERSION);
        i.putExtra("capturetype", getCaptureTypeCode());
        i.putExtra("bulkref", payment.getBulkRef());

        // Each call replaces the pending id, so only the most recently built order can complete
        // successfully.
        pendingOrderId = payment.getOrderId();

        i.putExtra("hmac", createSignature(payment, this.hmacKey));
        return i;
    }

    /**
     * Handles the result from MobilePay.
     * @param resultCode The result code
     * @param data The returning intent
     * @param listener The listener to invoke on success or error
     */
    public void handleResult(int resultCode, Intent data, PaymentListener listener) {
        // With no listener the method returns before clearing pendingOrderId, so the pending order
        // stays set.
        if (listener == null) {
            return;
        }

        // A successful result without a data Intent invokes no callback but still clears the
        // pending order.
        if (resultCode == Activity.RESULT_OK) { // if Success
            if (data != null) {
                String orderId = data.getStringExtra("orderid");
                String transaction = data.getStringExtra("transactionid");
                String signature = data.getStringExtra("signature");
                // The amount is parsed and reformatted by buildSignedData, so a returned "12.5" is
                // checked as "12.50".
                BigDecimal amount = new BigDecimal(data.getStringExtra("amount"));

                boolean orderIdIsOk = orderId.equals(pendingOrderId);
                byte[] datafinal = buildSignedData(orderId,transaction,amount);
                boolean signatureIsOk = verifySignature(signature, datafinal);

                if (orderIdIsOk && signatureIsOk) {
                    listener.onSuccess(new PaymentSuccess(signature,
                            orderId, transaction, amount));
                } else {
                    // Code 9 covers both a failed signature check and an order id mismatch without
                    // telling them apart.
                    listener.onError(new PaymentError(9,
                            "Signature is not valid, or order ID has changed.",
                            orderId));
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED && data != null) { // Failed
            String orderId = data.getStringExtra("orderid");
            String errMsg = data.getStringExtra("errmessage");
            // A canceled result with data is reported as an error, with code 0 when errcode is
            // absent; without data, or with any other result code, onCancel is called.
            int errCode = data.getIntExtra("errcode", 0);

            listener.onError(new PaymentError(errCode, errMsg, orderId));
        } else { // Canceled
            listener.onCancel();
        }

        pendingOrderId = null;
    }

    /**
     * Initializes the MobilePayAPI with your merchant ID.
     * @param merchantId your unique merchant id to identify the merchant
     */
    public synchronized void initialize(String merchantId, Country country)
            throws IllegalArgumentException {
        // A null key makes initializeWithKey derive the HMAC key from the merchant id.
        this.initializeWithKey(merchantId, null,country);
    }

    /**
     * Initializes the MobilePayAPI with your merchant ID and your key.
     * @param merchantId your unique merchant id to identify the merchant
     * @param key your key used to sign payments
     */
    public synchronized void initializeWithKey(String merchantId, byte[] key,Country country)
            throws IllegalArgumentException {
        if (TextUtils.isEmpty(merchantId)) {
            throw new IllegalArgumentException(
                    "You have to provide a MerchantId to use the MobilePay AppSwitch SDK");
        }

        // The five-character minimum also keeps substring(5) below from throwing.
        if(merchantId.length() < 5){
            throw new IllegalArgumentException(
                    "The MerchantId is invalid.");
        }

        // Each call resets key, timing values, capture type and country settings, so an earlier
        // setCaptureType is lost.
        this.merchantid = merchantId;
        this.hmacKey = key;
        this.returnSeconds = 1;
        this.timeoutSeconds = 0;
        this.captureType = PaymentMode.CAPTURE;

        byte[] pemCert = Base64.decode(LIVECERT, 0);
        this.certificateBytes = pemCert;

        // Without a key, one is derived from the merchant id
        if(this.hmacKey == null){
            // The derived key is the SHA-256 of up to eight characters following the first five;
            // "ABCDE1234567890" uses "12345678".
            String calcKey = merchantId.substring(5);
            if(calcKey.length() > 8){
                calcKey = calcKey.substring(0,8);
            }
            this.hmacKey = sha256(calcKey);
        }

        // Any other country falls back to the Danish package, "DK" and "DKK".
        switch (country){
            case DENMARK:
                this.packageName = PACKAGE_NAME_DANISH;
                this.countryCode = "DK";
                this.currency = "DKK";
                break;
            case NORWAY:
                this.packageName = PACKAGE_NAME_NORWEGIAN;
                this.countryCode = "NO";
                this.currency = "NOK";
                break;
            case FINLAND:
                this.packageName = PACKAGE_NAME_FINNISH;
                this.countryCode = "FI";
                this.currency = "EUR";
                break;
            default:
                this.packageName = PACKAGE_NAME_DANISH;
                this.countryCode = "DK";
                this.currency = "DKK";
        }
    }

    /**
     * Checks if MobilePay is installed on the phone.
     * Also sets the package name used for the given country.
     * @param context the context object.
     * @return true if MobilePay is installed, otherwise false.
     * @throws IllegalArgumentException if you haven't provided a context
     */
    public boolean isAppInstalled(Context context, Country country)
            throws IllegalArgumentException, IllegalStateException {
        if (context == null) {
            throw new IllegalArgumentException("Context may not be null.");
        }

        // Only packageName changes here; countryCode and currency keep the values chosen at
        // initialization.
        switch (country){
            case DENMARK:
                this.packageName = PACKAGE_NAME_DANISH;
                break;
            case NORWAY:
                this.packageName = PACKAGE_NAME_NORWEGIAN;
                break;
            case FINLAND:
                this.packageName = PACKAGE_NAME_FINNISH;
                break;
            default:
                this.packageName = PACKAGE_NAME_DANISH;
        }

        // getApplicationInfo throws when the package is not installed, which is mapped to false.
        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(this.packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The code is sent as the capturetype extra and included in the HMAC input; a value without a
     * case maps to an empty string.
     */
    private String getCaptureTypeCode(){
        switch (captureType){
            case CAPTURE:
                return "Y";
            case RESERVE:
                return "N";
            case PARTIAL_CAPTURE:
                return "P";
            default:
                return "";
        }
    }

    /**
     * Applies to Intents built afterwards, until the next initialization resets it to CAPTURE.
     */
    public void setCaptureType(PaymentMode captureType) {
        this.captureType = captureType;
    }
}
