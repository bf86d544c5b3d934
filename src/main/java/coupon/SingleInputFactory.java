/*
 * Builds CouponActivator objects from a CouponRepository. get fetches the repository from the
 * stored provider, and newInstance passes it to the CouponActivator constructor, so each call
 * yields a new activator. create wraps this factory's constructor.
 */
package coupon;

import coupons.api.CouponRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SingleInputFactory implements Factory<CouponActivator> {
    private final Provider<CouponRepository> provider;

    public SingleInputFactory(Provider<CouponRepository> provider) {
        this.provider = provider;
    }

    public static SingleInputFactory create(Provider<CouponRepository> provider) {
        return new SingleInputFactory(provider);
    }

    public static CouponActivator newInstance(CouponRepository couponsRepository) {
        return new CouponActivator(couponsRepository);
    }

    @Override
    public CouponActivator get() {
        return newInstance(this.provider.get());
    }
}
