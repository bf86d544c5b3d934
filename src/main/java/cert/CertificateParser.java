/*
 * Parses the encoded bytes held by an ItemHolder into an X509Certificate. It uses a
 * CertificateFactory from a swappable provider strategy, which starts as the default JCA lookup.
 * Missing-provider and I/O failures are rethrown as private CertificateException subtypes that
 * keep the original cause.
 */
package cert;

import app.model.ItemHolder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;

public class CertificateParser {
	private CertificateFactoryProvider factory = new DefaultCertificateFactoryProvider();
	public CertificateParser() {
		factory = new DefaultCertificateFactoryProvider();
	}

	public final X509Certificate parse(ItemHolder holder) throws CertificateException {
		try {
			final CertificateFactory certificateFactory = factory.getFactory("X.509");
			// generateCertificate is declared to return the general Certificate type, hence the
			// cast.
			return (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(holder.encoded.getEncoded()));
		} catch (IOException ex) {
			throw new CertificateParseException("exception parsing certificate: " + ex.getMessage(), ex);
		} catch (NoSuchProviderException ex) {
			throw new CertificateProviderException("cannot find required provider:" + ex.getMessage(), ex);
		}
	}

	/**
	 * Later parse calls on this instance use the named provider; returning this allows chaining.
	 */
	public CertificateParser setProvider(String string) {
		factory = new NamedCertificateFactoryProvider(string);
		return this;
	}

	private final class CertificateParseException extends CertificateParsingException {
		/**
		 * Kept here and returned by getCause because the constructor passes only the message to
		 * super.
		 */
		private Throwable cause;

		public CertificateParseException(String detail, Throwable cause) {
			super(detail);
			this.cause = cause;
		}

		@Override
		public final Throwable getCause() {
			return cause;
		}
	}

	private final class CertificateProviderException extends CertificateException {
		private Throwable cause;

		public CertificateProviderException(String msg, Throwable cause) {
			super(msg);
			this.cause = cause;
		}

		@Override
		public final Throwable getCause() {
			return cause;
		}
	}
}
