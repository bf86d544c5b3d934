/*
 * Factory strategy that asks one provider, chosen by name, for the factory; getInstance throws
 * NoSuchProviderException when no provider with that name is installed.
 */
package cert;

import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

final class NamedCertificateFactoryProvider extends CertificateFactoryProvider {

	private final String providerName;

	NamedCertificateFactoryProvider(String providerName) {
		this.providerName = providerName;
	}

	@Override
	protected final CertificateFactory newFactory(String type) throws CertificateException, NoSuchProviderException {
		return CertificateFactory.getInstance(type, providerName);
	}
}
