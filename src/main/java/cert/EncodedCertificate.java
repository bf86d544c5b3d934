/*
 * Wraps an X509Certificate as an ItemHolder by passing its encoded form, converted through
 * CertificateData.fromBytes, to the holder's constructor.
 */
package cert;

import app.model.ItemHolder;
import encoding.CertificateData;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public final class EncodedCertificate extends ItemHolder {
	public EncodedCertificate(X509Certificate cert) throws CertificateEncodingException {
		super(CertificateData.fromBytes(cert.getEncoded()));
	}
}
