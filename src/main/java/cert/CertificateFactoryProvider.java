/*
 * Abstract source of CertificateFactory objects: callers use the final getFactory, which hands
 * each request to the subclass's newFactory for the requested certificate type.
 */
package cert;

import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

abstract class CertificateFactoryProvider {

	public final CertificateFactory getFactory(String type) throws NoSuchProviderException, CertificateException {
		return newFactory(type);
	}

	protected abstract CertificateFactory newFactory(String type) throws CertificateException, NoSuchProviderException;

}
