/*
 * Default factory strategy: CertificateFactory.getInstance(type) picks the most preferred
 * installed provider that supports the type.
 */
package cert;

import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

final class DefaultCertificateFactoryProvider extends CertificateFactoryProvider {


	@Override
	protected final CertificateFactory newFactory(String type) throws CertificateException {
		return CertificateFactory.getInstance(type);
	}
}
